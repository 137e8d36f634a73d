/*
 * Defines the client and server bindings for a gRPC service with four unary calls, each taking and
 * returning a Message.RawMessage. Each call has a descriptor that is built on first use and cached
 * in a static volatile field. The three client stubs pass these descriptors to ClientCalls. The
 * server base class binds the same descriptors to MethodHandlers, which dispatches by an integer
 * method id back to the overridable methods. getServiceDescriptor gathers all four descriptors,
 * plus a schema supplier that finds the service in ShardServiceOuterClass's file descriptor. Every
 * lazy field is guarded by the one lock on the class object, so each method has a single shared
 * descriptor instance.
 */
package com.huawei.wienerchain.proto.nodeservice;

import com.huawei.wienerchain.proto.common.Message;

public final class ShardServiceGrpc {

  private ShardServiceGrpc() {}

  /**
   * Fully qualified service name. Each method's full name is this plus '/' and the method name,
   * for example nodeservice.ShardService/ScaleInfo, and it must match what the server registers
   * for calls to reach it.
   */
  public static final String SERVICE_NAME = "nodeservice.ShardService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetShardRouterInfoMethod;

  /**
   * Returns the GetShardRouterInfo descriptor, building it on first use with double-checked
   * locking. Once the volatile field is set, the first unlocked read skips the lock. The second
   * read, under the lock, keeps two racing threads from each building and publishing their own
   * instance. Both marshallers parse incoming bytes with RawMessage's default instance as the
   * prototype.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetShardRouterInfo",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetShardRouterInfoMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getGetShardRouterInfoMethod;
    if ((getGetShardRouterInfoMethod = ShardServiceGrpc.getGetShardRouterInfoMethod) == null) {
      synchronized (ShardServiceGrpc.class) {
        if ((getGetShardRouterInfoMethod = ShardServiceGrpc.getGetShardRouterInfoMethod) == null) {
          // Sets the static field and the local in one step, so this call returns exactly the
          // instance it just published.
          ShardServiceGrpc.getGetShardRouterInfoMethod = getGetShardRouterInfoMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetShardRouterInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardServiceMethodDescriptorSupplier("GetShardRouterInfo"))
              .build();
        }
      }
    }
    return getGetShardRouterInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetShardPolicyMethod;

  /**
   * Same lazy, double-checked construction as the GetShardRouterInfo descriptor, here for
   * GetShardPolicy. The name string must agree in the annotation, the full method name and the
   * schema supplier, or the supplier's lookup by name finds nothing.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetShardPolicy",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetShardPolicyMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getGetShardPolicyMethod;
    if ((getGetShardPolicyMethod = ShardServiceGrpc.getGetShardPolicyMethod) == null) {
      synchronized (ShardServiceGrpc.class) {
        if ((getGetShardPolicyMethod = ShardServiceGrpc.getGetShardPolicyMethod) == null) {
          ShardServiceGrpc.getGetShardPolicyMethod = getGetShardPolicyMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetShardPolicy"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardServiceMethodDescriptorSupplier("GetShardPolicy"))
              .build();
        }
      }
    }
    return getGetShardPolicyMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getScaleStatusMethod;

  /**
   * Lazily built descriptor for ScaleStatus, following the same locking pattern and the same
   * RawMessage marshallers as the other three.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ScaleStatus",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getScaleStatusMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getScaleStatusMethod;
    if ((getScaleStatusMethod = ShardServiceGrpc.getScaleStatusMethod) == null) {
      synchronized (ShardServiceGrpc.class) {
        if ((getScaleStatusMethod = ShardServiceGrpc.getScaleStatusMethod) == null) {
          ShardServiceGrpc.getScaleStatusMethod = getScaleStatusMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ScaleStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardServiceMethodDescriptorSupplier("ScaleStatus"))
              .build();
        }
      }
    }
    return getScaleStatusMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getScaleInfoMethod;

  /**
   * Lazily built descriptor for ScaleInfo; all four getters share the class lock with
   * getServiceDescriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ScaleInfo",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getScaleInfoMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getScaleInfoMethod;
    if ((getScaleInfoMethod = ShardServiceGrpc.getScaleInfoMethod) == null) {
      synchronized (ShardServiceGrpc.class) {
        if ((getScaleInfoMethod = ShardServiceGrpc.getScaleInfoMethod) == null) {
          ShardServiceGrpc.getScaleInfoMethod = getScaleInfoMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ScaleInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardServiceMethodDescriptorSupplier("ScaleInfo"))
              .build();
        }
      }
    }
    return getScaleInfoMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ShardServiceStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub constructs the stub through this factory because the stub's constructor
    // is private. The new stub starts with default call options.
    io.grpc.stub.AbstractStub.StubFactory<ShardServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ShardServiceStub>() {
        @java.lang.Override
        public ShardServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ShardServiceStub(channel, callOptions);
        }
      };
    return ShardServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static ShardServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing a blocking stub on the given channel.
    io.grpc.stub.AbstractStub.StubFactory<ShardServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ShardServiceBlockingStub>() {
        @java.lang.Override
        public ShardServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ShardServiceBlockingStub(channel, callOptions);
        }
      };
    return ShardServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ShardServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing a future-returning stub on the given channel.
    io.grpc.stub.AbstractStub.StubFactory<ShardServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ShardServiceFutureStub>() {
        @java.lang.Override
        public ShardServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ShardServiceFutureStub(channel, callOptions);
        }
      };
    return ShardServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base class: an implementation subclasses it and overrides the calls it supports.
   * Any call left as is answers the client with UNIMPLEMENTED status through
   * asyncUnimplementedUnaryCall, so the service can still be bound with only some calls handled.
   */
  public static abstract class ShardServiceImplBase implements io.grpc.BindableService {

    public void getShardRouterInfo(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetShardRouterInfoMethod(), responseObserver);
    }

    public void getShardPolicy(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetShardPolicyMethod(), responseObserver);
    }

    public void scaleStatus(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getScaleStatusMethod(), responseObserver);
    }

    public void scaleInfo(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getScaleInfoMethod(), responseObserver);
    }

    /**
     * Pairs each descriptor with a MethodHandlers that holds this instance and a METHODID
     * constant. The method is final, so subclasses cannot alter this wiring. Each id given here
     * must match its case in MethodHandlers.invoke, or requests would reach the wrong override.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetShardRouterInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_GET_SHARD_ROUTER_INFO)))
          .addMethod(
            getGetShardPolicyMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_GET_SHARD_POLICY)))
          .addMethod(
            getScaleStatusMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_SCALE_STATUS)))
          .addMethod(
            getScaleInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_SCALE_INFO)))
          .build();
    }
  }

  /**
   * Asynchronous client. Each call opens a new ClientCall with the stub's current CallOptions and
   * returns at once. The single reply, or the error, is delivered to the given StreamObserver.
   */
  public static final class ShardServiceStub extends io.grpc.stub.AbstractAsyncStub<ShardServiceStub> {
    private ShardServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when an option is changed, for example with withDeadlineAfter, to
     * return a new stub on the same channel. The current stub keeps its old options.
     */
    @java.lang.Override
    protected ShardServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ShardServiceStub(channel, callOptions);
    }

    /**
     * Starts GetShardRouterInfo without blocking. The request is sent once and the observer
     * receives one onNext followed by onCompleted, or a single onError.
     */
    public void getShardRouterInfo(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetShardRouterInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void getShardPolicy(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetShardPolicyMethod(), getCallOptions()), request, responseObserver);
    }

    public void scaleStatus(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getScaleStatusMethod(), getCallOptions()), request, responseObserver);
    }

    public void scaleInfo(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getScaleInfoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client. Each call waits on the calling thread for the reply and returns it. A failed
   * call surfaces as a StatusRuntimeException thrown by blockingUnaryCall.
   */
  public static final class ShardServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<ShardServiceBlockingStub> {
    private ShardServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ShardServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ShardServiceBlockingStub(channel, callOptions);
    }

    /**
     * Sends the request and returns the decoded RawMessage reply. This blocks for as long as the
     * call options allow, with no limit unless a deadline was set.
     */
    public Message.RawMessage getShardRouterInfo(Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetShardRouterInfoMethod(), getCallOptions(), request);
    }

    public Message.RawMessage getShardPolicy(Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetShardPolicyMethod(), getCallOptions(), request);
    }

    public Message.RawMessage scaleStatus(Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getScaleStatusMethod(), getCallOptions(), request);
    }

    public Message.RawMessage scaleInfo(Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getScaleInfoMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-returning client. Each call returns a ListenableFuture that completes with the reply or
   * fails with the call's error status. Cancelling the future cancels the underlying call.
   */
  public static final class ShardServiceFutureStub extends io.grpc.stub.AbstractFutureStub<ShardServiceFutureStub> {
    private ShardServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ShardServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ShardServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> getShardRouterInfo(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetShardRouterInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> getShardPolicy(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetShardPolicyMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> scaleStatus(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getScaleStatusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> scaleInfo(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getScaleInfoMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids shared by bindService and MethodHandlers.invoke. They only need to be distinct,
   * and each must appear once in both places.
   */
  private static final int METHODID_GET_SHARD_ROUTER_INFO = 0;
  private static final int METHODID_GET_SHARD_POLICY = 1;
  private static final int METHODID_SCALE_STATUS = 2;
  private static final int METHODID_SCALE_INFO = 3;

  /**
   * Adapter that gRPC's ServerCalls invokes for each incoming call. It implements all four handler
   * interfaces, but bindService registers it only through asyncUnaryCall, so only the unary invoke
   * is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final ShardServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(ShardServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because every id is bound to a descriptor typed RawMessage to
      // RawMessage. For example, a ScaleStatus request is bound with methodId 2, so it lands in
      // the case that calls serviceImpl.scaleStatus.
      switch (methodId) {
        case METHODID_GET_SHARD_ROUTER_INFO:
          serviceImpl.getShardRouterInfo((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_SHARD_POLICY:
          serviceImpl.getShardPolicy((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_SCALE_STATUS:
          serviceImpl.scaleStatus((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_SCALE_INFO:
          serviceImpl.scaleInfo((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        default:
          // An id without a case means bindService and this switch disagree, so the call fails
          // loudly instead of being dropped.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Streaming entry point. No id has a case here, so reaching it throws AssertionError; the
      // four bound methods are unary and enter through the other invoke.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf reflection data: the file descriptor from ShardServiceOuterClass and, within
   * it, the service named ShardService. findServiceByName returns null if no service has that
   * name.
   */
  private static abstract class ShardServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ShardServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return ShardServiceOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("ShardService");
    }
  }

  /**
   * Service-level schema, attached once in getServiceDescriptor.
   */
  private static final class ShardServiceFileDescriptorSupplier
      extends ShardServiceBaseDescriptorSupplier {
    ShardServiceFileDescriptorSupplier() {}
  }

  /**
   * Method-level schema attached to each MethodDescriptor. It looks up its method by name within
   * the service every time getMethodDescriptor is called.
   */
  private static final class ShardServiceMethodDescriptorSupplier
      extends ShardServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    ShardServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, guarded by the same class lock as the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the descriptor on first use with double-checked locking. Inside the lock it calls the
   * four method getters, which take the same class lock again; this works because Java monitors
   * are reentrant. A ServerServiceDefinition built from this descriptor must register exactly
   * these methods, which bindService does.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ShardServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ShardServiceFileDescriptorSupplier())
              .addMethod(getGetShardRouterInfoMethod())
              .addMethod(getGetShardPolicyMethod())
              .addMethod(getScaleStatusMethod())
              .addMethod(getScaleInfoMethod())
              .build();
        }
      }
    }
    return result;
  }
}
