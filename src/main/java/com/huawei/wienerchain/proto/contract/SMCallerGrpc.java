/*
 * Defines the gRPC client and server wiring for the contract.SMCaller service. Its one method,
 * CallSM, is a bidirectional stream of ContractMsgsWrap messages in both directions.
 * getCallSMMethod builds the method descriptor on first use, and getServiceDescriptor wraps that
 * descriptor in a service descriptor; each caches its result in a volatile field guarded by the
 * class lock. Clients get a stub from one of three factory methods and call callSM on the async
 * stub. Servers extend SMCallerImplBase, whose bindService sends incoming calls through
 * MethodHandlers, by method id, to the overridden callSM.
 */
package com.huawei.wienerchain.proto.contract;

/**
 * <pre>
 * SMCaller service defines the interface for smart contract caller.
 * </pre>
 */
public final class SMCallerGrpc {

  /**
   * The private constructor keeps this holder from being instantiated, since every member is
   * static.
   */
  private SMCallerGrpc() {}

  /**
   * Joined with "CallSM", this gives the path "contract.SMCaller/CallSM" that both stubs and
   * server bindings use, so it must match the proto package and service name.
   */
  public static final String SERVICE_NAME = "contract.SMCaller";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap,
      com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap> getCallSMMethod;

  /**
   * Returns the shared CallSM descriptor, building it on first use with double-checked locking.
   * The volatile field is read into a local, and only if that is null is the class lock taken and
   * the field read again, so concurrent first callers build one instance and later calls skip the
   * lock. The descriptor is BIDI_STREAMING, samples to local tracing, and marshals both request
   * and response from the ContractMsgsWrap default instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CallSM",
      requestType = com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap.class,
      responseType = com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap,
      com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap> getCallSMMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap, com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap> getCallSMMethod;
    if ((getCallSMMethod = SMCallerGrpc.getCallSMMethod) == null) {
      synchronized (SMCallerGrpc.class) {
        if ((getCallSMMethod = SMCallerGrpc.getCallSMMethod) == null) {
          // Assigning the local and the static field in one expression returns the same object
          // that later readers see.
          SMCallerGrpc.getCallSMMethod = getCallSMMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap, com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CallSM"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap.getDefaultInstance()))
              .setSchemaDescriptor(new SMCallerMethodDescriptorSupplier("CallSM"))
              .build();
        }
      }
    }
    return getCallSMMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static SMCallerStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the gRPC stub base class create an SMCallerStub bound to the
    // channel with default call options; copies with changed options go through build.
    io.grpc.stub.AbstractStub.StubFactory<SMCallerStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SMCallerStub>() {
        @java.lang.Override
        public SMCallerStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SMCallerStub(channel, callOptions);
        }
      };
    return SMCallerStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static SMCallerBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // This stub class declares no call methods, since the service's only method streams both ways,
    // so it carries just a channel and options.
    io.grpc.stub.AbstractStub.StubFactory<SMCallerBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SMCallerBlockingStub>() {
        @java.lang.Override
        public SMCallerBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SMCallerBlockingStub(channel, callOptions);
        }
      };
    return SMCallerBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static SMCallerFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Like the blocking stub, this class declares no call methods, because future-style stubs
    // cover only unary calls.
    io.grpc.stub.AbstractStub.StubFactory<SMCallerFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SMCallerFutureStub>() {
        @java.lang.Override
        public SMCallerFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SMCallerFutureStub(channel, callOptions);
        }
      };
    return SMCallerFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * SMCaller service defines the interface for smart contract caller.
   * </pre>
   */
  public static abstract class SMCallerImplBase implements io.grpc.BindableService {

    /**
     * Unless overridden, this answers every CallSM stream with an UNIMPLEMENTED status on the
     * response observer. Overrides return the observer that receives client messages and write
     * replies to responseObserver.
     */
    public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap> callSM(
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getCallSMMethod(), responseObserver);
    }

    /**
     * This is final so the wiring cannot change. It registers CallSM with a bidi-streaming handler
     * that holds this instance and METHODID_CALL_SM, so incoming calls come back to this object's
     * callSM.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCallSMMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap,
                com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap>(
                  this, METHODID_CALL_SM)))
          .build();
    }
  }

  /**
   * <pre>
   * SMCaller service defines the interface for smart contract caller.
   * </pre>
   */
  public static final class SMCallerStub extends io.grpc.stub.AbstractAsyncStub<SMCallerStub> {
    private SMCallerStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SMCallerStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SMCallerStub(channel, callOptions);
    }

    /**
     * Opens a new call on the stub's channel with its current call options and returns the request
     * observer. The client sends messages through it and completes it, while responses, errors and
     * completion arrive on responseObserver.
     */
    public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap> callSM(
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getCallSMMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * <pre>
   * SMCaller service defines the interface for smart contract caller.
   * </pre>
   */
  public static final class SMCallerBlockingStub extends io.grpc.stub.AbstractBlockingStub<SMCallerBlockingStub> {
    private SMCallerBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SMCallerBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SMCallerBlockingStub(channel, callOptions);
    }
  }

  /**
   * <pre>
   * SMCaller service defines the interface for smart contract caller.
   * </pre>
   */
  public static final class SMCallerFutureStub extends io.grpc.stub.AbstractFutureStub<SMCallerFutureStub> {
    private SMCallerFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SMCallerFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SMCallerFutureStub(channel, callOptions);
    }
  }

  /**
   * The dispatch id for CallSM in the MethodHandlers switches; it is the only id defined.
   */
  private static final int METHODID_CALL_SM = 0;

  /**
   * One handler class implements all four gRPC server call shapes, so a single type can serve any
   * method; the stored methodId picks the service method to invoke.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final SMCallerImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(SMCallerImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This request-plus-observer form serves unary and server-streaming calls; the service has
      // neither, so every id here ends in AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // In the streaming form, id 0 forwards to callSM. The casts to ContractMsgsWrap observers
      // hold because bindService pairs this id with the CallSM descriptor.
      switch (methodId) {
        case METHODID_CALL_SM:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.callSM(
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.contract.Contract.ContractMsgsWrap>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf reflection data: the file descriptor comes from the Contract outer class,
   * and the service descriptor is found there by the name "SMCaller", with a null result if that
   * name is absent.
   */
  private static abstract class SMCallerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    SMCallerBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.huawei.wienerchain.proto.contract.Contract.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("SMCaller");
    }
  }

  /**
   * Serves as the service descriptor's schema and adds nothing beyond the base lookups.
   */
  private static final class SMCallerFileDescriptorSupplier
      extends SMCallerBaseDescriptorSupplier {
    SMCallerFileDescriptorSupplier() {}
  }

  private static final class SMCallerMethodDescriptorSupplier
      extends SMCallerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The proto method name, looked up in the service descriptor on demand; "CallSM" is the only
     * value passed.
     */
    private final String methodName;

    SMCallerMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * The cached gRPC service descriptor, published by the volatile write in getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once, with the same double-checked locking as getCallSMMethod.
   * Calling getCallSMMethod inside the locked block does not deadlock, because both methods lock
   * the reentrant SMCallerGrpc class monitor.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (SMCallerGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new SMCallerFileDescriptorSupplier())
              .addMethod(getCallSMMethod())
              .build();
        }
      }
    }
    return result;
  }
}
