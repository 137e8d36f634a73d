/*
 * Binds a gRPC service with two unary calls, GetOeInfo and SetOeParam, each of which sends and
 * receives a RawMessage. The method descriptors are built lazily, once each, and the client stubs,
 * the server binding and the service descriptor all share them. The client offers three stubs:
 * async, blocking and future. On the server, bindService pairs each descriptor with a
 * MethodHandlers that holds an integer id, and that id routes each call back to the matching
 * OeServiceImplBase method. Schema suppliers tie the descriptors to the protobuf file descriptor,
 * so tools can look up the proto definitions by name.
 */
package com.huawei.wienerchain.proto.nodeservice;

public final class OeServiceGrpc {

  private OeServiceGrpc() {}

  /**
   * Every full method name starts with this name, for example "nodeservice.OeService/GetOeInfo".
   * Peers match calls on it, so changing it stops both sides from finding the methods.
   */
  public static final String SERVICE_NAME = "nodeservice.OeService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetOeInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetOeInfo",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetOeInfoMethod() {
    // This is double-checked locking. The volatile field is read into a local once, so a built
    // descriptor costs one volatile read. The second check inside the lock stops two racing
    // threads from each building a descriptor. The volatile write makes sure other threads see the
    // descriptor only after it is fully built.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetOeInfoMethod;
    if ((getGetOeInfoMethod = OeServiceGrpc.getGetOeInfoMethod) == null) {
      synchronized (OeServiceGrpc.class) {
        if ((getGetOeInfoMethod = OeServiceGrpc.getGetOeInfoMethod) == null) {
          // The built name is "nodeservice.OeService/GetOeInfo". Both marshallers parse bytes
          // through the RawMessage default instance. The supplier lets reflection find the proto
          // method by this same spelling.
          OeServiceGrpc.getGetOeInfoMethod = getGetOeInfoMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetOeInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new OeServiceMethodDescriptorSupplier("GetOeInfo"))
              .build();
        }
      }
    }
    return getGetOeInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getSetOeParamMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SetOeParam",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getSetOeParamMethod() {
    // Uses the same lazy, locked build as GetOeInfo, with its own volatile cache.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getSetOeParamMethod;
    if ((getSetOeParamMethod = OeServiceGrpc.getSetOeParamMethod) == null) {
      synchronized (OeServiceGrpc.class) {
        if ((getSetOeParamMethod = OeServiceGrpc.getSetOeParamMethod) == null) {
          // The full name becomes "nodeservice.OeService/SetOeParam". The string here must match
          // the one passed to the schema supplier, or the method lookup returns nothing.
          OeServiceGrpc.getSetOeParamMethod = getSetOeParamMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SetOeParam"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new OeServiceMethodDescriptorSupplier("SetOeParam"))
              .build();
        }
      }
    }
    return getSetOeParamMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static OeServiceStub newStub(io.grpc.Channel channel) {
    // The stub constructors are private, so this factory is the only way OeServiceStub.newStub can
    // create the first stub on the channel, with default call options.
    io.grpc.stub.AbstractStub.StubFactory<OeServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OeServiceStub>() {
        @java.lang.Override
        public OeServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OeServiceStub(channel, callOptions);
        }
      };
    return OeServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static OeServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // This works the same way as newStub, but returns a stub whose calls block the caller.
    io.grpc.stub.AbstractStub.StubFactory<OeServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OeServiceBlockingStub>() {
        @java.lang.Override
        public OeServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OeServiceBlockingStub(channel, callOptions);
        }
      };
    return OeServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static OeServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // This works the same way as newStub, but each call returns a ListenableFuture instead of
    // taking an observer.
    io.grpc.stub.AbstractStub.StubFactory<OeServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OeServiceFutureStub>() {
        @java.lang.Override
        public OeServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OeServiceFutureStub(channel, callOptions);
        }
      };
    return OeServiceFutureStub.newStub(factory, channel);
  }

  /**
   * A server subclasses this and overrides the calls it supports. A call that is not overridden
   * does not throw: its observer is closed with an UNIMPLEMENTED status.
   */
  public static abstract class OeServiceImplBase implements io.grpc.BindableService {

    public void getOeInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOeInfoMethod(), responseObserver);
    }

    public void setOeParam(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetOeParamMethod(), responseObserver);
    }

    /**
     * This method is final, so every subclass registers both methods in the same way. Each id
     * given to MethodHandlers must match the descriptor added beside it, or requests for one
     * method run the other method's code.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetOeInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_GET_OE_INFO)))
          .addMethod(
            getSetOeParamMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_SET_OE_PARAM)))
          .build();
    }
  }

  /**
   * Calls on this stub return at once, and the reply or error arrives later on the given
   * responseObserver.
   */
  public static final class OeServiceStub extends io.grpc.stub.AbstractAsyncStub<OeServiceStub> {
    private OeServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when methods such as withDeadline derive a copy with changed call
     * options, so the copy keeps this concrete type.
     */
    @java.lang.Override
    protected OeServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OeServiceStub(channel, callOptions);
    }

    public void getOeInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Each invocation opens a new ClientCall that carries this stub's current call options, so a
      // stub can be reused for many calls.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOeInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void setOeParam(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSetOeParamMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each call holds the calling thread until the reply arrives. A failed call is thrown as a
   * StatusRuntimeException.
   */
  public static final class OeServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<OeServiceBlockingStub> {
    private OeServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected OeServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OeServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocking calls pass the channel and options directly, and ClientCalls creates the call
     * itself.
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getOeInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOeInfoMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage setOeParam(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSetOeParamMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each call starts at once and returns a future that completes with the reply, or fails with the
   * call's status.
   */
  public static final class OeServiceFutureStub extends io.grpc.stub.AbstractFutureStub<OeServiceFutureStub> {
    private OeServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected OeServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OeServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getOeInfo(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOeInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> setOeParam(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetOeParamMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids connect bindService to the switch in MethodHandlers. They must stay distinct and
   * match the case labels there.
   */
  private static final int METHODID_GET_OE_INFO = 0;
  private static final int METHODID_SET_OE_PARAM = 1;

  /**
   * The class implements all four handler shapes so one type can serve any kind of call. Here,
   * only the unary path is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final OeServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(OeServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, id 1 casts the request and observer to RawMessage types and calls setOeParam.
      // The casts hold because both descriptors use RawMessage on each side. An unknown id throws
      // AssertionError.
      switch (methodId) {
        case METHODID_GET_OE_INFO:
          serviceImpl.getOeInfo((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_SET_OE_PARAM:
          serviceImpl.setOeParam((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This overload serves streaming calls. No streaming method is bound, so every id falls to
      // the default case and throws AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * The suppliers let gRPC reflection read the schema. The file descriptor comes from
   * OeServiceOuterClass, and the service is looked up inside it by its short name.
   */
  private static abstract class OeServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    OeServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.huawei.wienerchain.proto.nodeservice.OeServiceOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Protobuf's findServiceByName returns null when no service has this name, so "OeService"
      // must match the proto exactly.
      return getFileDescriptor().findServiceByName("OeService");
    }
  }

  /**
   * This supplier is attached to the service descriptor as a whole, and reuses the base lookups
   * without change.
   */
  private static final class OeServiceFileDescriptorSupplier
      extends OeServiceBaseDescriptorSupplier {
    OeServiceFileDescriptorSupplier() {}
  }

  /**
   * Each method descriptor gets its own supplier, which holds the method's proto name.
   */
  private static final class OeServiceMethodDescriptorSupplier
      extends OeServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    OeServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // findMethodByName returns null when the name is absent, so the stored name must match the
      // proto spelling.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * This caches the service descriptor. It is volatile for the same double-checked read used by
   * the method getters.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Building the descriptor calls both method getters, which builds them too if needed. Those
   * getters take the same class lock, and Java locks are reentrant, so the nested locking cannot
   * deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (OeServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new OeServiceFileDescriptorSupplier())
              .addMethod(getGetOeInfoMethod())
              .addMethod(getSetOeParamMethod())
              .build();
        }
      }
    }
    return result;
  }
}
