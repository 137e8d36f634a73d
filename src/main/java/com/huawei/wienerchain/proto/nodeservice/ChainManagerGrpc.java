/*
 * Declares the client and server wiring for the gRPC service nodeservice.ChainManager, whose five
 * calls all take and return RawMessage. Each call's MethodDescriptor is built lazily, once, behind
 * a volatile field and double-checked locking, and the same instance is shared by the client
 * stubs, the server binding and the service descriptor. Clients get an async, blocking or future
 * stub from a Channel, and each stub method opens a call on that channel with the stub's
 * CallOptions. On the server, a subclass of ChainManagerImplBase overrides the handlers, and
 * bindService routes each descriptor through MethodHandlers, which dispatches by integer id back
 * to the override. JoinChainWithSnapshot is server-streaming and the other four calls are unary.
 */
package com.huawei.wienerchain.proto.nodeservice;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncServerStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingServerStreamingCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncServerStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Final holder for static descriptor accessors, stub factories and nested stub and server types;
 * it carries no instance state.
 */
public final class ChainManagerGrpc {

  /**
   * The private constructor blocks instantiation, so everything is reached through static members
   * or nested classes.
   */
  private ChainManagerGrpc() {}

  /**
   * The same text is also written out literally in every generateFullMethodName call below, so
   * renaming the service means changing both places or the full method names will stop matching
   * the service descriptor built from this constant.
   */
  public static final String SERVICE_NAME = "nodeservice.ChainManager";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getCreateChainMethod;

  /**
   * The annotation records the full name, message types and UNARY kind for tooling; the getter
   * below returns the one shared descriptor for CreateChain and builds it on first use.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateChain",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getCreateChainMethod() {
    // The volatile field is read once into this local, so the later checks and the return all see
    // the same reference without extra volatile reads.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getCreateChainMethod;
    // Fast path: once the descriptor is published, callers return without taking the class lock.
    if ((getCreateChainMethod = ChainManagerGrpc.getCreateChainMethod) == null) {
      // Locks on the class object, which getServiceDescriptor and every other descriptor getter
      // also use, so only one thread at a time builds any of them.
      synchronized (ChainManagerGrpc.class) {
        // Re-checks under the lock, because another thread may have built and stored the
        // descriptor between the first check and acquiring the lock; without this, two different
        // descriptor instances could be handed out.
        if ((getCreateChainMethod = ChainManagerGrpc.getCreateChainMethod) == null) {
          // Assigns the volatile field only after build() returns, so other threads never see a
          // partly built descriptor. The request and response marshallers use RawMessage's default
          // instance for parsing, and the schema supplier resolves the proto method by the name
          // "CreateChain".
          ChainManagerGrpc.getCreateChainMethod = getCreateChainMethod = 
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.ChainManager", "CreateChain"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ChainManagerMethodDescriptorSupplier("CreateChain"))
              .build();
        }
      }
    }
    // Returns the local, which is non-null either from the fast path or from the locked build.
    return getCreateChainMethod;
  }

  /**
   * Cached descriptor for JoinChainWithSnapshot, null until its getter first runs; volatile so
   * that the publication in the getter is seen by threads that skip the lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getJoinChainWithSnapshotMethod;

  /**
   * Marked SERVER_STREAMING: one request, then any number of RawMessage responses, which is why
   * the stubs and bindService use the streaming call helpers for this method.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "JoinChainWithSnapshot",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getJoinChainWithSnapshotMethod() {
    // Same single-read, double-checked pattern as the CreateChain getter.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getJoinChainWithSnapshotMethod;
    if ((getJoinChainWithSnapshotMethod = ChainManagerGrpc.getJoinChainWithSnapshotMethod) == null) {
      synchronized (ChainManagerGrpc.class) {
        if ((getJoinChainWithSnapshotMethod = ChainManagerGrpc.getJoinChainWithSnapshotMethod) == null) {
          // The SERVER_STREAMING type set here must agree with asyncServerStreamingCall in
          // bindService and with the stub helpers; a mismatch would make gRPC reject or misroute
          // the call.
          ChainManagerGrpc.getJoinChainWithSnapshotMethod = getJoinChainWithSnapshotMethod = 
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.ChainManager", "JoinChainWithSnapshot"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ChainManagerMethodDescriptorSupplier("JoinChainWithSnapshot"))
              .build();
        }
      }
    }
    // Returns the shared streaming descriptor.
    return getJoinChainWithSnapshotMethod;
  }

  /**
   * Cached unary descriptor for DeleteChain, filled on first call of its getter.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDeleteChainMethod;

  /**
   * Unary DeleteChain: one RawMessage in, one RawMessage out; the getter uses the same lazy,
   * locked construction.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DeleteChain",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDeleteChainMethod() {
    // Local copy so the volatile field is read once per check.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getDeleteChainMethod;
    if ((getDeleteChainMethod = ChainManagerGrpc.getDeleteChainMethod) == null) {
      synchronized (ChainManagerGrpc.class) {
        if ((getDeleteChainMethod = ChainManagerGrpc.getDeleteChainMethod) == null) {
          // Built and published under the class lock; the schema supplier looks the method up as
          // "DeleteChain".
          ChainManagerGrpc.getDeleteChainMethod = getDeleteChainMethod = 
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.ChainManager", "DeleteChain"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ChainManagerMethodDescriptorSupplier("DeleteChain"))
              .build();
        }
      }
    }
    return getDeleteChainMethod;
  }

  /**
   * Cached unary descriptor for QueryChainInfo, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryChainInfoMethod;

  /**
   * Unary QueryChainInfo accessor; it builds the descriptor once and returns the same instance on
   * every later call.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "QueryChainInfo",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryChainInfoMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryChainInfoMethod;
    if ((getQueryChainInfoMethod = ChainManagerGrpc.getQueryChainInfoMethod) == null) {
      synchronized (ChainManagerGrpc.class) {
        if ((getQueryChainInfoMethod = ChainManagerGrpc.getQueryChainInfoMethod) == null) {
          // The builder is reached only by the thread that still finds the field null while
          // holding the lock.
          ChainManagerGrpc.getQueryChainInfoMethod = getQueryChainInfoMethod = 
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.ChainManager", "QueryChainInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ChainManagerMethodDescriptorSupplier("QueryChainInfo"))
              .build();
        }
      }
    }
    return getQueryChainInfoMethod;
  }

  /**
   * Cached unary descriptor for QueryAllChainInfos, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryAllChainInfosMethod;

  /**
   * Unary QueryAllChainInfos accessor, built the same way as the others; its proto name must match
   * an rpc in the ChainManager service for the schema lookup to succeed.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "QueryAllChainInfos",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryAllChainInfosMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryAllChainInfosMethod;
    if ((getQueryAllChainInfosMethod = ChainManagerGrpc.getQueryAllChainInfosMethod) == null) {
      synchronized (ChainManagerGrpc.class) {
        if ((getQueryAllChainInfosMethod = ChainManagerGrpc.getQueryAllChainInfosMethod) == null) {
          // Publishes the built descriptor both to the static field and to the local that is
          // returned.
          ChainManagerGrpc.getQueryAllChainInfosMethod = getQueryAllChainInfosMethod = 
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.ChainManager", "QueryAllChainInfos"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ChainManagerMethodDescriptorSupplier("QueryAllChainInfos"))
              .build();
        }
      }
    }
    return getQueryAllChainInfosMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ChainManagerStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the library's AbstractStub.newStub create the stub through the
    // private constructor with default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<ChainManagerStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainManagerStub>() {
        @java.lang.Override
        public ChainManagerStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainManagerStub(channel, callOptions);
        }
      };
    // The returned stub is bound to this channel; per-call settings such as deadlines come from
    // the stub's CallOptions.
    return ChainManagerStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ChainManagerBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub; it has the same shape as the async one but yields
    // ChainManagerBlockingStub.
    io.grpc.stub.AbstractStub.StubFactory<ChainManagerBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainManagerBlockingStub>() {
        @java.lang.Override
        public ChainManagerBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainManagerBlockingStub(channel, callOptions);
        }
      };
    // Each blocking stub method ties up the calling thread until the reply arrives, or, for the
    // streaming call, until the returned iterator is drained.
    return ChainManagerBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ChainManagerFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub, which is limited to unary calls.
    io.grpc.stub.AbstractStub.StubFactory<ChainManagerFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainManagerFutureStub>() {
        @java.lang.Override
        public ChainManagerFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainManagerFutureStub(channel, callOptions);
        }
      };
    // The resulting stub returns ListenableFuture results, so callers can attach callbacks instead
    // of blocking.
    return ChainManagerFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base: a service implements calls by subclassing this and overriding handlers; any
   * handler left as is fails at call time instead of compile time.
   */
  public static abstract class ChainManagerImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * return the envelope for an CreateChain request
     * </pre>
     */
    public void createChain(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // The default reply is an UNIMPLEMENTED status sent to responseObserver; the request is
      // ignored.
      asyncUnimplementedUnaryCall(getCreateChainMethod(), responseObserver);
    }

    /**
     * <pre>
     * join a chain with a snapshot
     * </pre>
     */
    public void joinChainWithSnapshot(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // The unimplemented helper is also used for this streaming call: the stream is closed with
      // UNIMPLEMENTED before any message is sent.
      asyncUnimplementedUnaryCall(getJoinChainWithSnapshotMethod(), responseObserver);
    }

    /**
     * <pre>
     * return the envelope for a DeleteChain request
     * </pre>
     */
    public void deleteChain(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unoverridden DeleteChain answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getDeleteChainMethod(), responseObserver);
    }

    /**
     * <pre>
     * query a chain's info
     * </pre>
     */
    public void queryChainInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unoverridden QueryChainInfo answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getQueryChainInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * query all chain infos
     * </pre>
     */
    public void queryAllChainInfos(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unoverridden QueryAllChainInfos answers UNIMPLEMENTED.
      asyncUnimplementedUnaryCall(getQueryAllChainInfosMethod(), responseObserver);
    }

    /**
     * Final so that subclasses cannot change the routing. Each descriptor is paired with a
     * MethodHandlers carrying its METHODID constant, and the call helper kind matches the
     * descriptor type (unary or server-streaming). If the id and descriptor pairing drifts,
     * requests reach the wrong override.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCreateChainMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_CREATE_CHAIN)))
          .addMethod(
            getJoinChainWithSnapshotMethod(),
            asyncServerStreamingCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_JOIN_CHAIN_WITH_SNAPSHOT)))
          .addMethod(
            getDeleteChainMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_DELETE_CHAIN)))
          .addMethod(
            getQueryChainInfoMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_QUERY_CHAIN_INFO)))
          .addMethod(
            getQueryAllChainInfosMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_QUERY_ALL_CHAIN_INFOS)))
          .build();
    }
  }

  /**
   * Async client stub: every method returns immediately, and results, completion and errors all
   * arrive on the supplied StreamObserver.
   */
  public static final class ChainManagerStub extends io.grpc.stub.AbstractAsyncStub<ChainManagerStub> {
    /**
     * Private, so instances come only from newStub or build.
     */
    private ChainManagerStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The library calls build when a stub is copied with new options (for example a deadline),
     * producing a new stub on the same channel instead of changing this one.
     */
    @java.lang.Override
    protected ChainManagerStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChainManagerStub(channel, callOptions);
    }

    /**
     * <pre>
     * return the envelope for an CreateChain request
     * </pre>
     */
    public void createChain(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // A fresh ClientCall is made per invocation from the channel, using this stub's options, and
      // the single request is sent.
      asyncUnaryCall(
          getChannel().newCall(getCreateChainMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * join a chain with a snapshot
     * </pre>
     */
    public void joinChainWithSnapshot(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Server-streaming: onNext may be called on the observer once per message, then onCompleted
      // or onError ends the stream.
      asyncServerStreamingCall(
          getChannel().newCall(getJoinChainWithSnapshotMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * return the envelope for a DeleteChain request
     * </pre>
     */
    public void deleteChain(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unary DeleteChain, delivered to the observer without blocking.
      asyncUnaryCall(
          getChannel().newCall(getDeleteChainMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * query a chain's info
     * </pre>
     */
    public void queryChainInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unary QueryChainInfo; the observer gets one response or an error.
      asyncUnaryCall(
          getChannel().newCall(getQueryChainInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * query all chain infos
     * </pre>
     */
    public void queryAllChainInfos(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unary QueryAllChainInfos; the observer gets one response or an error.
      asyncUnaryCall(
          getChannel().newCall(getQueryAllChainInfosMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: unary methods return the response directly, and failures surface as a
   * thrown StatusRuntimeException.
   */
  public static final class ChainManagerBlockingStub extends io.grpc.stub.AbstractBlockingStub<ChainManagerBlockingStub> {
    /**
     * Private; created through newBlockingStub or build.
     */
    private ChainManagerBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Yields a copy bound to new CallOptions, leaving this stub unchanged.
     */
    @java.lang.Override
    protected ChainManagerBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChainManagerBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * return the envelope for an CreateChain request
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage createChain(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocks the caller until the server replies or the call fails.
      return blockingUnaryCall(
          getChannel(), getCreateChainMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * join a chain with a snapshot
     * </pre>
     */
    public java.util.Iterator<com.huawei.wienerchain.proto.common.Message.RawMessage> joinChainWithSnapshot(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Returns at once with an iterator; each hasNext or next call blocks until the next message
      // or the end of the stream, and a server error is thrown during iteration.
      return blockingServerStreamingCall(
          getChannel(), getJoinChainWithSnapshotMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * return the envelope for a DeleteChain request
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage deleteChain(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocks until the DeleteChain reply arrives.
      return blockingUnaryCall(
          getChannel(), getDeleteChainMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * query a chain's info
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage queryChainInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocks until the QueryChainInfo reply arrives.
      return blockingUnaryCall(
          getChannel(), getQueryChainInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * query all chain infos
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage queryAllChainInfos(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocks until the QueryAllChainInfos reply arrives.
      return blockingUnaryCall(
          getChannel(), getQueryAllChainInfosMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: it offers only the four unary calls, since a single future cannot hold a response
   * stream, so JoinChainWithSnapshot has no method here.
   */
  public static final class ChainManagerFutureStub extends io.grpc.stub.AbstractFutureStub<ChainManagerFutureStub> {
    /**
     * Private; created through newFutureStub or build.
     */
    private ChainManagerFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Copies this stub onto new CallOptions.
     */
    @java.lang.Override
    protected ChainManagerFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChainManagerFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * return the envelope for an CreateChain request
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> createChain(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The future completes with the reply, or fails with the call's status error.
      return futureUnaryCall(
          getChannel().newCall(getCreateChainMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * return the envelope for a DeleteChain request
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> deleteChain(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The future completes with the DeleteChain reply or its error.
      return futureUnaryCall(
          getChannel().newCall(getDeleteChainMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * query a chain's info
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> queryChainInfo(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The future completes with the QueryChainInfo reply or its error.
      return futureUnaryCall(
          getChannel().newCall(getQueryChainInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * query all chain infos
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> queryAllChainInfos(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The future completes with the QueryAllChainInfos reply or its error.
      return futureUnaryCall(
          getChannel().newCall(getQueryAllChainInfosMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids used by bindService and MethodHandlers; they must stay distinct and match the
   * switch cases, or a request would run the wrong handler or hit the AssertionError.
   */
  private static final int METHODID_CREATE_CHAIN = 0;
  private static final int METHODID_JOIN_CHAIN_WITH_SNAPSHOT = 1;
  private static final int METHODID_DELETE_CHAIN = 2;
  private static final int METHODID_QUERY_CHAIN_INFO = 3;
  private static final int METHODID_QUERY_ALL_CHAIN_INFOS = 4;

  /**
   * One adapter type serves every call kind: bindService creates an instance per method with a
   * fixed id, and the library calls whichever invoke matches the registered helper.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service whose overridden handlers receive the calls.
     */
    private final ChainManagerImplBase serviceImpl;
    /**
     * Chosen at bind time from the METHODID constants; it decides which handler invoke calls.
     */
    private final int methodId;

    MethodHandlers(ChainManagerImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Used for both unary and server-streaming methods, since both take one request and a response
     * observer. The unchecked casts hold because bindService binds each id only to a descriptor
     * whose request and response types are RawMessage.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Example: a handler built with id 1 sends every request to joinChainWithSnapshot.
      switch (methodId) {
        case METHODID_CREATE_CHAIN:
          serviceImpl.createChain((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_JOIN_CHAIN_WITH_SNAPSHOT:
          serviceImpl.joinChainWithSnapshot((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_DELETE_CHAIN:
          serviceImpl.deleteChain((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_QUERY_CHAIN_INFO:
          serviceImpl.queryChainInfo((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_QUERY_ALL_CHAIN_INFOS:
          serviceImpl.queryAllChainInfos((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        // Only ids 0 to 4 are bound, so any other value means the wiring is inconsistent.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls; the service has neither, so no id
     * has a case and every call throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Shared link from the gRPC descriptors back to the protobuf schema: the file descriptor comes
   * from ChainMgmt and the service is found inside it by name.
   */
  private static abstract class ChainManagerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ChainManagerBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Every supplier returns the same protobuf file descriptor object from ChainMgmt.
      return ChainMgmt.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Protobuf returns null here if the file defines no service named "ChainManager", so this
      // literal must match the proto service name.
      return getFileDescriptor().findServiceByName("ChainManager");
    }
  }

  /**
   * Schema supplier attached to the whole service descriptor; it adds nothing to the base lookups.
   */
  private static final class ChainManagerFileDescriptorSupplier
      extends ChainManagerBaseDescriptorSupplier {
    ChainManagerFileDescriptorSupplier() {}
  }

  /**
   * Per-method schema supplier; each method descriptor getter passes in its own proto method name.
   */
  private static final class ChainManagerMethodDescriptorSupplier
      extends ChainManagerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The proto method name as written in the schema, such as "CreateChain".
     */
    private final String methodName;

    ChainManagerMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the method within the service found by the base class; the result is null if the
      // name is absent from the service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, null until getServiceDescriptor first builds it; bindService relies
   * on it.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once, listing all five method descriptors, with the same locking
   * pattern as the method getters.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once for the fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ChainManagerGrpc.class) {
        // Re-read under the lock so that a descriptor another thread already published is reused.
        result = serviceDescriptor;
        if (result == null) {
          // The method getters called here take the same class lock again, which is allowed
          // because Java monitors are reentrant. Every method passed in must carry the
          // SERVICE_NAME prefix, or the ServiceDescriptor builder rejects it.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ChainManagerFileDescriptorSupplier())
              .addMethod(getCreateChainMethod())
              .addMethod(getJoinChainWithSnapshotMethod())
              .addMethod(getDeleteChainMethod())
              .addMethod(getQueryChainInfoMethod())
              .addMethod(getQueryAllChainInfosMethod())
              .build();
        }
      }
    }
    // Returns the one shared descriptor, which is also what bindService passes to
    // ServerServiceDefinition.builder.
    return result;
  }
}
