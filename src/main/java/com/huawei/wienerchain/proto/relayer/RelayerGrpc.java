/*
 * Describes the relayer.Relayer gRPC service, which has three RPCs, and connects it to client and
 * server code. Each RPC has a method descriptor that is built lazily once and cached; it holds the
 * full method name, the call type and protobuf marshallers for RawMessage or Replay. Clients get
 * an async, a blocking or a future stub from a Channel, and each stub opens calls with these
 * descriptors. On the server, a subclass of RelayerImplBase is registered through bindService.
 * That method links each descriptor to a MethodHandlers instance, which routes incoming calls back
 * to the subclass by an integer id.
 */
package com.huawei.wienerchain.proto.relayer;

public final class RelayerGrpc {

  private RelayerGrpc() {}

  /**
   * Every full method name is this value, a slash and the RPC name, so RegisterConfig is sent as
   * "relayer.Relayer/RegisterConfig"; changing it breaks compatibility with peers.
   */
  public static final String SERVICE_NAME = "relayer.Relayer";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage,
      com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> getRegisterConfigMethod;

  /**
   * Unary RPC: one RawMessage request yields one RawMessage response. The descriptor is created on
   * first use and reused by stubs, bindService and getServiceDescriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterConfig",
      requestType = com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage,
      com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> getRegisterConfigMethod() {
    // Reads the volatile field into a local, so the common path after initialisation costs one
    // volatile read.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage, com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> getRegisterConfigMethod;
    // Double-checked locking. The second check inside the lock stops two racing threads from
    // building two different descriptor objects.
    if ((getRegisterConfigMethod = RelayerGrpc.getRegisterConfigMethod) == null) {
      synchronized (RelayerGrpc.class) {
        if ((getRegisterConfigMethod = RelayerGrpc.getRegisterConfigMethod) == null) {
          // Writes the field and the local together, so the value returned is the one published to
          // other threads.
          RelayerGrpc.getRegisterConfigMethod = getRegisterConfigMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage, com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RegisterConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new RelayerMethodDescriptorSupplier("RegisterConfig"))
              .build();
        }
      }
    }
    return getRegisterConfigMethod;
  }

  /**
   * Volatile is needed for the double-checked locking below, so a thread that sees a non-null
   * descriptor also sees it fully built.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage,
      com.huawei.wienerchain.proto.relayer.RelayerOuterClass.Replay> getProcessCrossMsgMethod;

  /**
   * Client-streaming RPC: the client sends any number of RawMessage values and the server answers
   * once with a Replay when the stream ends.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ProcessCrossMsg",
      requestType = com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.relayer.RelayerOuterClass.Replay.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage,
      com.huawei.wienerchain.proto.relayer.RelayerOuterClass.Replay> getProcessCrossMsgMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage, com.huawei.wienerchain.proto.relayer.RelayerOuterClass.Replay> getProcessCrossMsgMethod;
    // Same lazy, lock-guarded initialisation as RegisterConfig, but this one uses the
    // CLIENT_STREAMING type and a Replay response marshaller.
    if ((getProcessCrossMsgMethod = RelayerGrpc.getProcessCrossMsgMethod) == null) {
      synchronized (RelayerGrpc.class) {
        if ((getProcessCrossMsgMethod = RelayerGrpc.getProcessCrossMsgMethod) == null) {
          RelayerGrpc.getProcessCrossMsgMethod = getProcessCrossMsgMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage, com.huawei.wienerchain.proto.relayer.RelayerOuterClass.Replay>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ProcessCrossMsg"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.relayer.RelayerOuterClass.Replay.getDefaultInstance()))
              .setSchemaDescriptor(new RelayerMethodDescriptorSupplier("ProcessCrossMsg"))
              .build();
        }
      }
    }
    return getProcessCrossMsgMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage,
      com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> getQueryConfigMethod;

  /**
   * Unary RPC with the same RawMessage request and response types as RegisterConfig; only the
   * method name tells the two apart on the wire.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "QueryConfig",
      requestType = com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage,
      com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> getQueryConfigMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage, com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> getQueryConfigMethod;
    // Same double-checked pattern; it shares the RelayerGrpc.class lock with the other descriptor
    // getters and getServiceDescriptor.
    if ((getQueryConfigMethod = RelayerGrpc.getQueryConfigMethod) == null) {
      synchronized (RelayerGrpc.class) {
        if ((getQueryConfigMethod = RelayerGrpc.getQueryConfigMethod) == null) {
          RelayerGrpc.getQueryConfigMethod = getQueryConfigMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage, com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "QueryConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new RelayerMethodDescriptorSupplier("QueryConfig"))
              .build();
        }
      }
    }
    return getQueryConfigMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static RelayerStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub calls this factory with the channel and default CallOptions, so the
    // private stub constructor stays hidden.
    io.grpc.stub.AbstractStub.StubFactory<RelayerStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RelayerStub>() {
        @java.lang.Override
        public RelayerStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new RelayerStub(channel, callOptions);
        }
      };
    // The returned stub carries default call options; deadlines or credentials are added
    // afterwards through the stub's with* methods.
    return RelayerStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static RelayerBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The factory reaches the private constructor of RelayerBlockingStub, just as in newStub.
    io.grpc.stub.AbstractStub.StubFactory<RelayerBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RelayerBlockingStub>() {
        @java.lang.Override
        public RelayerBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new RelayerBlockingStub(channel, callOptions);
        }
      };
    // The blocking stub has only the two unary calls, because the client-streaming ProcessCrossMsg
    // needs an async observer.
    return RelayerBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static RelayerFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Builds the future stub through the same factory pattern.
    io.grpc.stub.AbstractStub.StubFactory<RelayerFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RelayerFutureStub>() {
        @java.lang.Override
        public RelayerFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new RelayerFutureStub(channel, callOptions);
        }
      };
    // Like the blocking stub, this stub has only RegisterConfig and QueryConfig.
    return RelayerFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base class. A service overrides the RPC methods it serves, and any method left as
   * is answers with an UNIMPLEMENTED status.
   */
  public static abstract class RelayerImplBase implements io.grpc.BindableService {

    public void registerConfig(com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> responseObserver) {
      // Closes the call at once with UNIMPLEMENTED; the request is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterConfigMethod(), responseObserver);
    }

    public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> processCrossMsg(
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.Replay> responseObserver) {
      // Closes the call with UNIMPLEMENTED and returns an observer that discards any RawMessage
      // the client still sends.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getProcessCrossMsgMethod(), responseObserver);
    }

    public void queryConfig(com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryConfigMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the wiring. Each descriptor is paired with a
     * MethodHandlers whose id must match the case in MethodHandlers.invoke. ProcessCrossMsg goes
     * through asyncClientStreamingCall and so reaches the observer-returning invoke overload.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getRegisterConfigMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage,
                com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage>(
                  this, METHODID_REGISTER_CONFIG)))
          .addMethod(
            getProcessCrossMsgMethod(),
            io.grpc.stub.ServerCalls.asyncClientStreamingCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage,
                com.huawei.wienerchain.proto.relayer.RelayerOuterClass.Replay>(
                  this, METHODID_PROCESS_CROSS_MSG)))
          .addMethod(
            getQueryConfigMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage,
                com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage>(
                  this, METHODID_QUERY_CONFIG)))
          .build();
    }
  }

  /**
   * Non-blocking client. Results are delivered on the StreamObserver supplied by the caller, on
   * gRPC's executor threads.
   */
  public static final class RelayerStub extends io.grpc.stub.AbstractAsyncStub<RelayerStub> {
    private RelayerStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected RelayerStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Called by AbstractStub's with* methods to make a copy that has the changed CallOptions, so
      // the original stub is not modified.
      return new RelayerStub(channel, callOptions);
    }

    public void registerConfig(com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> responseObserver) {
      // Starts the call and returns at once; responseObserver receives one onNext and then
      // onCompleted, or a single onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterConfigMethod(), getCallOptions()), request, responseObserver);
    }

    public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> processCrossMsg(
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.Replay> responseObserver) {
      // Returns the request side of the stream: the caller sends messages with onNext and must
      // call onCompleted before the server's single Replay arrives on responseObserver.
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getProcessCrossMsgMethod(), getCallOptions()), responseObserver);
    }

    public void queryConfig(com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryConfigMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each call blocks the calling thread until the response arrives, and throws
   * StatusRuntimeException if the call fails.
   */
  public static final class RelayerBlockingStub extends io.grpc.stub.AbstractBlockingStub<RelayerBlockingStub> {
    private RelayerBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected RelayerBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new RelayerBlockingStub(channel, callOptions);
    }

    public com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage registerConfig(com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage request) {
      // Uses the channel and options of this stub, so a deadline set with withDeadlineAfter
      // applies here.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterConfigMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage queryConfig(com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryConfigMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each call returns a ListenableFuture that completes with the response or fails with the call's
   * status.
   */
  public static final class RelayerFutureStub extends io.grpc.stub.AbstractFutureStub<RelayerFutureStub> {
    private RelayerFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected RelayerFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new RelayerFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> registerConfig(
        com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage request) {
      // A new call is opened for each invocation; cancelling the returned future cancels that
      // call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterConfigMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage> queryConfig(
        com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryConfigMethod(), getCallOptions()), request);
    }
  }

  /**
   * The three ids serve only as switch keys in MethodHandlers. They must be distinct, but their
   * order need not follow the declaration order of the RPCs.
   */
  private static final int METHODID_REGISTER_CONFIG = 0;
  private static final int METHODID_QUERY_CONFIG = 1;
  private static final int METHODID_PROCESS_CROSS_MSG = 2;

  /**
   * One adapter class serves every call shape. Only the unary invoke (RegisterConfig, QueryConfig)
   * and the observer-returning invoke (ProcessCrossMsg) are reached through bindService.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final RelayerImplBase serviceImpl;
    /**
     * Chosen in bindService and never changed; it selects which RelayerImplBase method this
     * handler calls.
     */
    private final int methodId;

    MethodHandlers(RelayerImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts are sound because bindService pairs each id with a descriptor of the
      // matching RawMessage types.
      switch (methodId) {
        case METHODID_REGISTER_CONFIG:
          serviceImpl.registerConfig((com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage>) responseObserver);
          break;
        case METHODID_QUERY_CONFIG:
          serviceImpl.queryConfig((com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.RawMessage>) responseObserver);
          break;
        default:
          // Reached if a non-unary id arrives here, for example METHODID_PROCESS_CROSS_MSG, which
          // would mean a wiring mismatch in bindService.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Streaming-side dispatch: it returns the implementation's request observer, into which gRPC
      // feeds each incoming RawMessage.
      switch (methodId) {
        case METHODID_PROCESS_CROSS_MSG:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.processCrossMsg(
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.relayer.RelayerOuterClass.Replay>) responseObserver);
        default:
          // Any id other than METHODID_PROCESS_CROSS_MSG fails here.
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf descriptors for the schema, so tools such as server reflection can describe
   * the service and its messages.
   */
  private static abstract class RelayerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    RelayerBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.huawei.wienerchain.proto.relayer.RelayerOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short name "Relayer" in the file descriptor; findServiceByName
      // returns null if no service has that name.
      return getFileDescriptor().findServiceByName("Relayer");
    }
  }

  private static final class RelayerFileDescriptorSupplier
      extends RelayerBaseDescriptorSupplier {
    /**
     * Attached to the service descriptor as its schema; it adds nothing to the base lookups.
     */
    RelayerFileDescriptorSupplier() {}
  }

  private static final class RelayerMethodDescriptorSupplier
      extends RelayerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    RelayerMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the named RPC inside the service descriptor, for example "QueryConfig"; each
      // method descriptor gets its own instance holding that name.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached with the same volatile, double-checked scheme as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    // A null value means the descriptor is not yet built; the check repeats under the class lock
    // so only one instance is ever published.
    if (result == null) {
      synchronized (RelayerGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Calls each method getter in turn, so building the service descriptor also builds the
          // three method descriptors. This is safe under the lock because Java monitors are
          // reentrant.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new RelayerFileDescriptorSupplier())
              .addMethod(getRegisterConfigMethod())
              .addMethod(getProcessCrossMsgMethod())
              .addMethod(getQueryConfigMethod())
              .build();
        }
      }
    }
    return result;
  }
}
