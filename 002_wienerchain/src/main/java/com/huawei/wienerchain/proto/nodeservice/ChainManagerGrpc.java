/*
 * Provides the client and server gRPC bindings for a service with four unary calls (CreateChain,
 * DeleteChain, QueryChainInfo, QueryAllChainInfos), each taking one RawMessage and returning one
 * RawMessage. Each call's MethodDescriptor is built lazily on first use and cached in a volatile
 * static field through double-checked locking on the class object, and getServiceDescriptor
 * gathers all four into one service descriptor. Clients turn a Channel into an async, blocking or
 * future stub, and each stub method starts a call with the matching descriptor and the stub's call
 * options. On the server, a subclass of ChainManagerImplBase overrides the handlers, and
 * bindService routes each incoming call by integer id through MethodHandlers to the matching
 * override. Descriptor suppliers expose protobuf schema data by looking up the service and its
 * methods by name in ChainMgmt's file descriptor.
 */
package com.huawei.wienerchain.proto.nodeservice;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * <pre>
 * chain manager service
 * interact with clients
 * </pre>
 */
public final class ChainManagerGrpc {

  /**
   * The private constructor keeps the outer class from being instantiated, since it only holds
   * static members and nested types.
   */
  private ChainManagerGrpc() {}

  /**
   * Every getter passes generateFullMethodName the literal "nodeservice.ChainManager" rather than
   * this constant, but the annotations and getServiceDescriptor use this constant, so the two
   * spellings must stay identical. For example, "CreateChain" becomes
   * "nodeservice.ChainManager/CreateChain".
   */
  public static final String SERVICE_NAME = "nodeservice.ChainManager";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getCreateChainMethod;

  /**
   * The annotation records the full name, message types and call kind for tools that read it, and
   * it must agree with what the builder below sets.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateChain",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getCreateChainMethod() {
    // The volatile field is read into a local once, so once the descriptor exists the fast path
    // costs a single volatile read and no lock.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getCreateChainMethod;
    // This first check runs without a lock. Any call after the first finds the field non-null and
    // returns at once.
    if ((getCreateChainMethod = ChainManagerGrpc.getCreateChainMethod) == null) {
      // The lock is the class object, the same lock the other three getters and
      // getServiceDescriptor use, so only one descriptor is ever built at a time.
      synchronized (ChainManagerGrpc.class) {
        // The field is checked again under the lock because another thread may have built and
        // published the descriptor between the first check and taking the lock. Without this
        // check, two distinct descriptor instances could be created.
        if ((getCreateChainMethod = ChainManagerGrpc.getCreateChainMethod) == null) {
          // The descriptor is assigned to the field and the local in one statement, so the
          // volatile write publishes the fully built object. The protobuf marshallers come from
          // RawMessage's default instance and encode and decode both the request and the response.
          // The schema supplier resolves "CreateChain" only when asked.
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
    // After the first build, every call returns the same cached instance.
    return getCreateChainMethod;
  }

  /**
   * Caches the DeleteChain descriptor. It stays null until getDeleteChainMethod first runs, and it
   * is volatile so other threads see the fully built object.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDeleteChainMethod;

  /**
   * The annotation must match the name and types the builder sets for DeleteChain.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DeleteChain",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDeleteChainMethod() {
    // The volatile field is read into a local once, so the hot path makes a single volatile read.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getDeleteChainMethod;
    // This uses the same double-checked pattern as CreateChain, and only the method name passed to
    // the name generator and schema supplier differs.
    if ((getDeleteChainMethod = ChainManagerGrpc.getDeleteChainMethod) == null) {
      synchronized (ChainManagerGrpc.class) {
        if ((getDeleteChainMethod = ChainManagerGrpc.getDeleteChainMethod) == null) {
          // The descriptor is published through the volatile field only after build() has produced
          // the complete object.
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
    // Later calls return this same instance, so callers may compare descriptors by identity.
    return getDeleteChainMethod;
  }

  /**
   * Caches the QueryChainInfo descriptor. It stays null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryChainInfoMethod;

  /**
   * The annotation metadata must stay aligned with the QueryChainInfo builder below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "QueryChainInfo",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryChainInfoMethod() {
    // The volatile read is copied into a local so the common path takes no lock.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryChainInfoMethod;
    // The unlocked check returns fast once the descriptor has been built.
    if ((getQueryChainInfoMethod = ChainManagerGrpc.getQueryChainInfoMethod) == null) {
      synchronized (ChainManagerGrpc.class) {
        // The check is repeated under the shared class lock to stop a second build by a racing
        // thread.
        if ((getQueryChainInfoMethod = ChainManagerGrpc.getQueryChainInfoMethod) == null) {
          // The descriptor is published through the volatile field after it is fully built, with
          // RawMessage marshallers in both directions.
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
    // This returns either the cached instance or the one just built.
    return getQueryChainInfoMethod;
  }

  /**
   * Caches the QueryAllChainInfos descriptor. It stays null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryAllChainInfosMethod;

  /**
   * The annotation metadata must stay aligned with the QueryAllChainInfos builder below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "QueryAllChainInfos",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryAllChainInfosMethod() {
    // The volatile field is read once into a local.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getQueryAllChainInfosMethod;
    // The unlocked fast path skips synchronization after the first build.
    if ((getQueryAllChainInfosMethod = ChainManagerGrpc.getQueryAllChainInfosMethod) == null) {
      synchronized (ChainManagerGrpc.class) {
        // The check is repeated under the class lock, which every descriptor getter shares.
        if ((getQueryAllChainInfosMethod = ChainManagerGrpc.getQueryAllChainInfosMethod) == null) {
          // The descriptor is published through the volatile field after it is fully built.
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
    // Every caller after the first gets this same cached descriptor.
    return getQueryAllChainInfosMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ChainManagerStub newStub(io.grpc.Channel channel) {
    // The anonymous factory tells AbstractStub how to create a ChainManagerStub, because the
    // stub's constructor is private and only reachable from inside this class.
    io.grpc.stub.AbstractStub.StubFactory<ChainManagerStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainManagerStub>() {
        @java.lang.Override
        public ChainManagerStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainManagerStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub calls the factory with the channel and default call options. Settings
    // such as deadlines are then added with the stub's with* methods, which produce copies through
    // build.
    return ChainManagerStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ChainManagerBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // A factory is needed here for the same reason as in newStub: the blocking stub's constructor
    // is private.
    io.grpc.stub.AbstractStub.StubFactory<ChainManagerBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainManagerBlockingStub>() {
        @java.lang.Override
        public ChainManagerBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainManagerBlockingStub(channel, callOptions);
        }
      };
    // The returned stub has default call options, and each call through it blocks the calling
    // thread until the server replies.
    return ChainManagerBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ChainManagerFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The factory gives AbstractStub access to the private future-stub constructor.
    io.grpc.stub.AbstractStub.StubFactory<ChainManagerFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainManagerFutureStub>() {
        @java.lang.Override
        public ChainManagerFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainManagerFutureStub(channel, callOptions);
        }
      };
    // The returned stub has default call options, and its methods return a ListenableFuture
    // without blocking.
    return ChainManagerFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * chain manager service
   * interact with clients
   * </pre>
   */
  public static abstract class ChainManagerImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * create chain
     * </pre>
     */
    public void createChain(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // asyncUnimplementedUnaryCall fails the call with UNIMPLEMENTED status. A server subclass
      // must override this method for createChain to do anything.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateChainMethod(), responseObserver);
    }

    /**
     * <pre>
     * delete chain
     * </pre>
     */
    public void deleteChain(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Without an override, deleteChain answers with UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteChainMethod(), responseObserver);
    }

    /**
     * <pre>
     * query chain info
     * </pre>
     */
    public void queryChainInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Without an override, queryChainInfo answers with UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryChainInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * query all chain info
     * </pre>
     */
    public void queryAllChainInfos(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Without an override, queryAllChainInfos answers with UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryAllChainInfosMethod(), responseObserver);
    }

    /**
     * The method is final so subclasses cannot change the routing. Each descriptor is paired with
     * a MethodHandlers that holds the id for that call. Each id must match the case in
     * MethodHandlers.invoke that calls the same-named override, or calls would reach the wrong
     * handler.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCreateChainMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_CREATE_CHAIN)))
          .addMethod(
            getDeleteChainMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_DELETE_CHAIN)))
          .addMethod(
            getQueryChainInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_QUERY_CHAIN_INFO)))
          .addMethod(
            getQueryAllChainInfosMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_QUERY_ALL_CHAIN_INFOS)))
          .build();
    }
  }

  /**
   * <pre>
   * chain manager service
   * interact with clients
   * </pre>
   */
  public static final class ChainManagerStub extends io.grpc.stub.AbstractAsyncStub<ChainManagerStub> {
    /**
     * The constructor is private, so instances come only from ChainManagerGrpc.newStub or from
     * build.
     */
    private ChainManagerStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with* method changes call options. The result is a new
     * stub on the same channel, and the original is left untouched.
     */
    @java.lang.Override
    protected ChainManagerStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChainManagerStub(channel, callOptions);
    }

    /**
     * <pre>
     * create chain
     * </pre>
     */
    public void createChain(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // asyncUnaryCall starts the call and returns at once. The single response, or an error
      // status, arrives later on responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateChainMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * delete chain
     * </pre>
     */
    public void deleteChain(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // A new call is created for each invocation from the stub's current channel and call
      // options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteChainMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * query chain info
     * </pre>
     */
    public void queryChainInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // The response or failure arrives asynchronously on responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryChainInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * query all chain info
     * </pre>
     */
    public void queryAllChainInfos(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // The call starts immediately, and the outcome is delivered to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryAllChainInfosMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * chain manager service
   * interact with clients
   * </pre>
   */
  public static final class ChainManagerBlockingStub extends io.grpc.stub.AbstractBlockingStub<ChainManagerBlockingStub> {
    /**
     * The constructor is private, so instances come only from newBlockingStub or from build.
     */
    private ChainManagerBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * build returns a new blocking stub carrying the changed call options.
     */
    @java.lang.Override
    protected ChainManagerBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChainManagerBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * create chain
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage createChain(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // blockingUnaryCall waits for the reply and returns it. If the call fails, it throws a
      // StatusRuntimeException instead of returning.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateChainMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * delete chain
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage deleteChain(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The calling thread waits for the reply, and a non-OK status surfaces as an exception.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteChainMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * query chain info
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage queryChainInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The calling thread waits for the reply, and a non-OK status surfaces as an exception.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryChainInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * query all chain info
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage queryAllChainInfos(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The calling thread waits for the reply, and a non-OK status surfaces as an exception.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryAllChainInfosMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * chain manager service
   * interact with clients
   * </pre>
   */
  public static final class ChainManagerFutureStub extends io.grpc.stub.AbstractFutureStub<ChainManagerFutureStub> {
    /**
     * The constructor is private, so instances come only from newFutureStub or from build.
     */
    private ChainManagerFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * build returns a new future stub carrying the changed call options.
     */
    @java.lang.Override
    protected ChainManagerFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChainManagerFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * create chain
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> createChain(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // futureUnaryCall starts the call and returns a future. The future completes with the
      // response, or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateChainMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * delete chain
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> deleteChain(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The future completes with the reply, or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteChainMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * query chain info
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> queryChainInfo(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The future completes with the reply, or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryChainInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * query all chain info
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> queryAllChainInfos(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The future completes with the reply, or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryAllChainInfosMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids select the case in MethodHandlers.invoke. They must stay distinct and match the ids
   * passed in bindService.
   */
  private static final int METHODID_CREATE_CHAIN = 0;
  private static final int METHODID_DELETE_CHAIN = 1;
  private static final int METHODID_QUERY_CHAIN_INFO = 2;
  private static final int METHODID_QUERY_ALL_CHAIN_INFOS = 3;

  /**
   * One class implements every server handler interface so a single type can serve any call kind.
   * This service is all unary, so only the first invoke is ever used for a real call.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * This is the user's service implementation, and it receives every dispatched call.
     */
    private final ChainManagerImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(ChainManagerImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService pairs each id with a descriptor whose request
     * and response types are RawMessage.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CREATE_CHAIN:
          serviceImpl.createChain((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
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
        default:
          // Reaching this line means an id was bound in bindService without a matching case here.
          throw new AssertionError();
      }
    }

    /**
     * This is the entry point for client-streaming and bidirectional calls. None of the four calls
     * stream, so every id reaches the default branch.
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
   * The shared base supplies the protobuf file descriptor from ChainMgmt and finds the service in
   * it by name.
   */
  private static abstract class ChainManagerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ChainManagerBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // The file descriptor comes from ChainMgmt, the class that holds the compiled schema for
      // this service.
      return com.huawei.wienerchain.proto.nodeservice.ChainMgmt.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName returns null if no service named "ChainManager" exists in that file, so
      // this name must match the schema.
      return getFileDescriptor().findServiceByName("ChainManager");
    }
  }

  /**
   * The file-level supplier adds nothing to the base. It is attached to the service descriptor as
   * its schema source.
   */
  private static final class ChainManagerFileDescriptorSupplier
      extends ChainManagerBaseDescriptorSupplier {
    ChainManagerFileDescriptorSupplier() {}
  }

  /**
   * The per-method supplier stores only a name and resolves it against the service descriptor on
   * demand.
   */
  private static final class ChainManagerMethodDescriptorSupplier
      extends ChainManagerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    ChainManagerMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // findMethodByName returns null unless methodName exactly matches a method declared in the
      // service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Caches the service descriptor. It stays null until getServiceDescriptor first runs.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The volatile field is copied into a local so the fast path reads it once.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // This takes the same class lock as the method getters. The getters called inside it lock
      // the same object again, which Java's reentrant monitors allow from the same thread.
      synchronized (ChainManagerGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The descriptor lists all four methods, so adding a call means changing this list,
          // bindService, the method ids and the invoke switch together.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ChainManagerFileDescriptorSupplier())
              .addMethod(getCreateChainMethod())
              .addMethod(getDeleteChainMethod())
              .addMethod(getQueryChainInfoMethod())
              .addMethod(getQueryAllChainInfosMethod())
              .build();
        }
      }
    }
    // Later calls return the same cached descriptor.
    return result;
  }
}
