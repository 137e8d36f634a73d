/*
 * Describes the gRPC service "nodeservice.Contract" with seven calls: six unary and one
 * bidirectional stream (InvokeStream), every one sending and receiving Message.RawMessage. Each
 * call's MethodDescriptor is built on first use and cached in a volatile static field. The async,
 * blocking and future client stubs hand those descriptors to channel calls. On the server side,
 * ContractImplBase registers the same descriptors with MethodHandlers, which route each incoming
 * call by an integer id back to the overridable method. getServiceDescriptor gathers all seven
 * descriptors with a schema supplier that resolves the proto definitions through
 * ContractOuterClass.
 */
package com.huawei.wienerchain.proto.nodeservice;

import com.huawei.wienerchain.proto.common.Message;

/**
 * Holder for static descriptors, stub factories and nested types only; since every call uses
 * RawMessage for both request and response, these types say nothing about payload layout, which is
 * left to the code that fills the message.
 */
public final class ContractGrpc {

  /**
   * Private so the holder cannot be instantiated; every entry point is static or a nested class.
   */
  private ContractGrpc() {}

  /**
   * Used by the RpcMethod annotations and by getServiceDescriptor, while the descriptor builders
   * repeat the literal "nodeservice.Contract", so a rename has to touch both places or the
   * registered names and the annotations will disagree.
   */
  public static final String SERVICE_NAME = "nodeservice.Contract";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getInvokeMethod;

  /**
   * The annotation only records metadata for tooling; the descriptor actually used at runtime is
   * the one the method body builds.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Invoke",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getInvokeMethod() {
    // Reads the volatile field once into a local so the fast path costs one volatile read and
    // returns a fully built descriptor.
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getInvokeMethod;
    // Double-checked locking: the unsynchronized check skips the lock once the descriptor exists,
    // and the volatile field guarantees other threads see a completely constructed object.
    if ((getInvokeMethod = ContractGrpc.getInvokeMethod) == null) {
      synchronized (ContractGrpc.class) {
        // Re-checks under the class lock because another thread may have built and published the
        // descriptor between the first check and acquiring the lock; without this, two distinct
        // descriptors could be created.
        if ((getInvokeMethod = ContractGrpc.getInvokeMethod) == null) {
          // Builds a unary descriptor whose full name is "nodeservice.Contract/Invoke"; both
          // marshallers parse and serialize through RawMessage's default instance, and the schema
          // supplier resolves the proto method named "Invoke" only when reflection asks for it.
          ContractGrpc.getInvokeMethod = getInvokeMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "nodeservice.Contract", "Invoke"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("Invoke"))
              .build();
        }
      }
    }
    // Returns the local copy rather than re-reading the field, avoiding a second volatile read.
    return getInvokeMethod;
  }

  /**
   * Cached descriptor for Query, filled once by getQueryMethod.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getQueryMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Query",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getQueryMethod() {
    // Same double-checked pattern as getInvokeMethod; the local shadows the static field of the
    // same name, so the assignments below must stay qualified with ContractGrpc.
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getQueryMethod;
    if ((getQueryMethod = ContractGrpc.getQueryMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getQueryMethod = ContractGrpc.getQueryMethod) == null) {
          // Full name becomes "nodeservice.Contract/Query"; the supplier's string has to match the
          // proto method name, or findMethodByName yields null for reflection users.
          ContractGrpc.getQueryMethod = getQueryMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "nodeservice.Contract", "Query"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("Query"))
              .build();
        }
      }
    }
    return getQueryMethod;
  }

  /**
   * Cached descriptor for Import, filled once by getImportMethod.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getImportMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Import",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getImportMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getImportMethod;
    if ((getImportMethod = ContractGrpc.getImportMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getImportMethod = ContractGrpc.getImportMethod) == null) {
          // Full name "nodeservice.Contract/Import"; the Java handler is import_ only because
          // import is a reserved word, while the wire name keeps the proto spelling.
          ContractGrpc.getImportMethod = getImportMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "nodeservice.Contract", "Import"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("Import"))
              .build();
        }
      }
    }
    return getImportMethod;
  }

  /**
   * Cached descriptor for UnImport, filled once by getUnImportMethod.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getUnImportMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UnImport",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getUnImportMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getUnImportMethod;
    if ((getUnImportMethod = ContractGrpc.getUnImportMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getUnImportMethod = ContractGrpc.getUnImportMethod) == null) {
          // Full name "nodeservice.Contract/UnImport", unary, using the same RawMessage
          // marshalling as every other call here.
          ContractGrpc.getUnImportMethod = getUnImportMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "nodeservice.Contract", "UnImport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("UnImport"))
              .build();
        }
      }
    }
    return getUnImportMethod;
  }

  /**
   * Cached descriptor for QueryState, filled once by getQueryStateMethod.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getQueryStateMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "QueryState",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getQueryStateMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getQueryStateMethod;
    if ((getQueryStateMethod = ContractGrpc.getQueryStateMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getQueryStateMethod = ContractGrpc.getQueryStateMethod) == null) {
          // Full name "nodeservice.Contract/QueryState"; the lock is the ContractGrpc class
          // object, the same one every other getter and getServiceDescriptor use, so
          // initialization across descriptors is serialized.
          ContractGrpc.getQueryStateMethod = getQueryStateMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "nodeservice.Contract", "QueryState"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("QueryState"))
              .build();
        }
      }
    }
    return getQueryStateMethod;
  }

  /**
   * Cached descriptor for InvokeStream, the only streaming call in this service.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getInvokeStreamMethod;

  /**
   * Declared BIDI_STREAMING in both the annotation and the builder; the two must agree with the
   * ServerCalls adapter chosen in bindService and the ClientCalls helper in ContractStub.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "InvokeStream",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getInvokeStreamMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getInvokeStreamMethod;
    if ((getInvokeStreamMethod = ContractGrpc.getInvokeStreamMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getInvokeStreamMethod = ContractGrpc.getInvokeStreamMethod) == null) {
          // Because the type is BIDI_STREAMING, either side may send any number of RawMessages;
          // the blocking and future stubs therefore offer no invokeStream method.
          ContractGrpc.getInvokeStreamMethod = getInvokeStreamMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "nodeservice.Contract", "InvokeStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("InvokeStream"))
              .build();
        }
      }
    }
    return getInvokeStreamMethod;
  }

  /**
   * Cached descriptor for GetTeePubKey, filled once by getGetTeePubKeyMethod.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetTeePubKeyMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTeePubKey",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetTeePubKeyMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getGetTeePubKeyMethod;
    if ((getGetTeePubKeyMethod = ContractGrpc.getGetTeePubKeyMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getGetTeePubKeyMethod = ContractGrpc.getGetTeePubKeyMethod) == null) {
          // Full name "nodeservice.Contract/GetTeePubKey", unary, with RawMessage as both request
          // and response like the rest.
          ContractGrpc.getGetTeePubKeyMethod = getGetTeePubKeyMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "nodeservice.Contract", "GetTeePubKey"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("GetTeePubKey"))
              .build();
        }
      }
    }
    return getGetTeePubKeyMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ContractStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub.newStub construct the stub through the private constructor
    // with default CallOptions; later with-style configuration calls go through build instead.
    io.grpc.stub.AbstractStub.StubFactory<ContractStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ContractStub>() {
        @java.lang.Override
        public ContractStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ContractStub(channel, callOptions);
        }
      };
    // Each call returns a fresh stub bound to the given channel; stubs hold no per-call state, so
    // one instance can serve many calls.
    return ContractStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ContractBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, here producing the blocking variant.
    io.grpc.stub.AbstractStub.StubFactory<ContractBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ContractBlockingStub>() {
        @java.lang.Override
        public ContractBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ContractBlockingStub(channel, callOptions);
        }
      };
    return ContractBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ContractFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing the future variant that returns ListenableFuture for unary
    // calls.
    io.grpc.stub.AbstractStub.StubFactory<ContractFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ContractFutureStub>() {
        @java.lang.Override
        public ContractFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ContractFutureStub(channel, callOptions);
        }
      };
    return ContractFutureStub.newStub(factory, channel);
  }

  /**
   * Server base class: each default method answers with an UNIMPLEMENTED status, so a subclass
   * overrides only the calls it supports and clients get a clear error for the rest.
   */
  public static abstract class ContractImplBase implements io.grpc.BindableService {

    public void invoke(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Fetches the descriptor so the UNIMPLEMENTED status names the exact method; the request is
      // ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInvokeMethod(), responseObserver);
    }

    public void query(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryMethod(), responseObserver);
    }

    /**
     * Trailing underscore because import is a Java keyword; MethodHandlers dispatches
     * METHODID_IMPORT here.
     */
    public void import_(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getImportMethod(), responseObserver);
    }

    public void unImport(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUnImportMethod(), responseObserver);
    }

    public void queryState(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryStateMethod(), responseObserver);
    }

    /**
     * Unlike the unary defaults, this returns the observer that will receive client messages; the
     * default rejects the stream with UNIMPLEMENTED.
     */
    public io.grpc.stub.StreamObserver<Message.RawMessage> invokeStream(
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getInvokeStreamMethod(), responseObserver);
    }

    public void getTeePubKey(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTeePubKeyMethod(), responseObserver);
    }

    /**
     * Final so subclasses cannot change the routing; each descriptor is paired with a
     * MethodHandlers carrying its id, and the id must match a case in the matching
     * MethodHandlers.invoke overload, or the call fails with AssertionError when it arrives.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getInvokeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_INVOKE)))
          .addMethod(
            getQueryMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_QUERY)))
          .addMethod(
            getImportMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_IMPORT)))
          .addMethod(
            getUnImportMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_UN_IMPORT)))
          .addMethod(
            getQueryStateMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_QUERY_STATE)))
          .addMethod(
            getInvokeStreamMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_INVOKE_STREAM)))
          .addMethod(
            getGetTeePubKeyMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_GET_TEE_PUB_KEY)))
          .build();
    }
  }

  /**
   * Async stub: every call returns immediately, and results arrive through the supplied
   * StreamObserver on a gRPC thread.
   */
  public static final class ContractStub extends io.grpc.stub.AbstractAsyncStub<ContractStub> {
    private ContractStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the AbstractStub with-methods (for example a deadline or interceptors) to produce
     * a reconfigured copy that shares the channel.
     */
    @java.lang.Override
    protected ContractStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ContractStub(channel, callOptions);
    }

    public void invoke(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Opens a new ClientCall per invocation with the stub's current CallOptions, then sends the
      // single request and half-closes.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInvokeMethod(), getCallOptions()), request, responseObserver);
    }

    public void query(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryMethod(), getCallOptions()), request, responseObserver);
    }

    public void import_(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getImportMethod(), getCallOptions()), request, responseObserver);
    }

    public void unImport(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnImportMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryState(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryStateMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Returns the request-side observer: the caller sends with onNext and must call onCompleted to
     * end its half, while server replies and final status go to responseObserver.
     */
    public io.grpc.stub.StreamObserver<Message.RawMessage> invokeStream(
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getInvokeStreamMethod(), getCallOptions()), responseObserver);
    }

    public void getTeePubKey(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTeePubKeyMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: covers only the six unary calls, since a bidirectional stream cannot be
   * expressed as a single blocking call.
   */
  public static final class ContractBlockingStub extends io.grpc.stub.AbstractBlockingStub<ContractBlockingStub> {
    private ContractBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ContractBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ContractBlockingStub(channel, callOptions);
    }

    public Message.RawMessage invoke(Message.RawMessage request) {
      // Blocks the calling thread until the reply arrives; a non-OK status is thrown as
      // StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInvokeMethod(), getCallOptions(), request);
    }

    public Message.RawMessage query(Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMethod(), getCallOptions(), request);
    }

    public Message.RawMessage import_(Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getImportMethod(), getCallOptions(), request);
    }

    public Message.RawMessage unImport(Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUnImportMethod(), getCallOptions(), request);
    }

    public Message.RawMessage queryState(Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryStateMethod(), getCallOptions(), request);
    }

    public Message.RawMessage getTeePubKey(Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTeePubKeyMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each unary call returns a ListenableFuture that completes with the reply, or
   * fails with the call's status.
   */
  public static final class ContractFutureStub extends io.grpc.stub.AbstractFutureStub<ContractFutureStub> {
    private ContractFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ContractFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ContractFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> invoke(
        Message.RawMessage request) {
      // The call starts immediately; cancelling the returned future cancels the underlying RPC.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInvokeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> query(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> import_(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getImportMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> unImport(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUnImportMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> queryState(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryStateMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> getTeePubKey(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTeePubKeyMethod(), getCallOptions()), request);
    }
  }

  /**
   * Internal routing keys used only by bindService and MethodHandlers; they need to be distinct
   * but follow no wire meaning, so InvokeStream gets 6 although it is declared before
   * GetTeePubKey.
   */
  private static final int METHODID_INVOKE = 0;
  private static final int METHODID_QUERY = 1;
  private static final int METHODID_IMPORT = 2;
  private static final int METHODID_UN_IMPORT = 3;
  private static final int METHODID_QUERY_STATE = 4;
  private static final int METHODID_GET_TEE_PUB_KEY = 5;
  private static final int METHODID_INVOKE_STREAM = 6;

  /**
   * One handler type implements all four ServerCalls interfaces so a single class can be passed to
   * any ServerCalls adapter; here only the unary and bidi paths are ever reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Target implementation that every routed call is forwarded to.
     */
    private final ContractImplBase serviceImpl;
    /**
     * Selects which service method the dispatch switch calls; fixed at construction in
     * bindService.
     */
    private final int methodId;

    MethodHandlers(ContractImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point used by asyncUnaryCall; the unchecked casts hold because every unary id
     * was registered with RawMessage descriptors.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_INVOKE:
          serviceImpl.invoke((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_QUERY:
          serviceImpl.query((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_IMPORT:
          serviceImpl.import_((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_UN_IMPORT:
          serviceImpl.unImport((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_QUERY_STATE:
          serviceImpl.queryState((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_TEE_PUB_KEY:
          serviceImpl.getTeePubKey((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        // Reached only if an id without a unary case arrives here, such as METHODID_INVOKE_STREAM,
        // which would mean bindService paired an id with the wrong adapter.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point shared by the client-streaming and bidi interfaces, since both have
     * this signature; asyncBidiStreamingCall lands here for InvokeStream.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_INVOKE_STREAM:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.invokeStream(
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
        // Any unary id reaching the streaming path is a registration mismatch and fails loudly.
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf reflection data by reading the file descriptor from ContractOuterClass; the
   * subclasses differ only in whether they can also name a method.
   */
  private static abstract class ContractBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ContractBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return ContractOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its short name within the proto file; a name mismatch yields null
      // rather than an exception.
      return getFileDescriptor().findServiceByName("Contract");
    }
  }

  /**
   * Attached to the service descriptor as a whole, so it needs no method name.
   */
  private static final class ContractFileDescriptorSupplier
      extends ContractBaseDescriptorSupplier {
    ContractFileDescriptorSupplier() {}
  }

  /**
   * Attached to each method descriptor; it stores the proto method name so the lookup can be
   * deferred until reflection asks.
   */
  private static final class ContractMethodDescriptorSupplier
      extends ContractBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    ContractMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves lazily through the file and service descriptors, for example "Query" gives the
      // Query method of service Contract.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor built on first request by getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked lazy build like the method getters; calling every getter inside the lock is
   * fine because the lock is reentrant on the same class object.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ContractGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all seven method descriptors under SERVICE_NAME; a call added to the service
          // must also be added here and in bindService, or the server definition and service
          // descriptor will disagree.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ContractFileDescriptorSupplier())
              .addMethod(getInvokeMethod())
              .addMethod(getQueryMethod())
              .addMethod(getImportMethod())
              .addMethod(getUnImportMethod())
              .addMethod(getQueryStateMethod())
              .addMethod(getInvokeStreamMethod())
              .addMethod(getGetTeePubKeyMethod())
              .build();
        }
      }
    }
    return result;
  }
}
