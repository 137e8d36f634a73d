/*
 * Defines the client and server bindings for a gRPC service whose two methods both carry
 * `RawMessage` in each direction: a unary send and a bidirectional streaming send. Both method
 * descriptors and the service descriptor are built lazily on first request and cached in volatile
 * static fields under the class lock, so every stub and the server binding share the same
 * instances. Clients wrap a `Channel` in an async callback, blocking or future stub, and each call
 * opens a new call on that channel with a cached descriptor and the stub's `CallOptions`. Servers
 * subclass the abstract base, override its handlers, and register `bindService()`, which routes
 * incoming calls through `MethodHandlers` by an integer method id. Schema suppliers link the
 * descriptors to the protobuf file descriptor from `Transaction` so the service and its methods
 * can be found by name.
 */
package com.huawei.wienerchain.proto.nodeservice;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

import com.huawei.wienerchain.proto.common.Message;

/**
 * <pre>
 *
 *交易上链服务
 * </pre>
 */
public final class TransactionSenderGrpc {

  /**
   * The private constructor stops instantiation, because every member of the holder is static.
   */
  private TransactionSenderGrpc() {}

  /**
   * The annotations and `getServiceDescriptor` use this constant, but the descriptor builders
   * repeat the same literal, so a rename must change both places to keep the full method names
   * consistent.
   */
  public static final String SERVICE_NAME = "nodeservice.TransactionSender";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getSendTransactionMethod;

  /**
   * The annotation records the same full name, message types and UNARY kind as the descriptor
   * built below, so tooling can read them without calling the getter.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendTransaction",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getSendTransactionMethod() {
    // The local copy means the fast path reads the volatile field only once.
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getSendTransactionMethod;
    // Double-checked locking: the unlocked test skips the lock once the descriptor exists, and the
    // volatile field makes sure other threads see a fully built object.
    if ((getSendTransactionMethod = TransactionSenderGrpc.getSendTransactionMethod) == null) {
      synchronized (TransactionSenderGrpc.class) {
        // The second test runs under the lock, so when two threads both pass the first test, only
        // one of them builds the descriptor.
        if ((getSendTransactionMethod = TransactionSenderGrpc.getSendTransactionMethod) == null) {
          // Assigning the field and the local together lets this call return the new descriptor.
          // Both marshallers parse and serialize through `RawMessage`'s default instance, and the
          // supplier carries "SendTransaction" so the protobuf method can be looked up later.
          TransactionSenderGrpc.getSendTransactionMethod = getSendTransactionMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.TransactionSender", "SendTransaction"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new TransactionSenderMethodDescriptorSupplier("SendTransaction"))
              .build();
        }
      }
    }
    // After the first build, every caller gets this same cached instance.
    return getSendTransactionMethod;
  }

  /**
   * The bidirectional descriptor is cached here with the same lazy, locked scheme as the unary
   * one.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getSendTransactionStreamMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendTransactionStream",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getSendTransactionStreamMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getSendTransactionStreamMethod;
    // This is the same double-checked pattern as the unary getter, applied to the streaming field.
    if ((getSendTransactionStreamMethod = TransactionSenderGrpc.getSendTransactionStreamMethod) == null) {
      synchronized (TransactionSenderGrpc.class) {
        if ((getSendTransactionStreamMethod = TransactionSenderGrpc.getSendTransactionStreamMethod) == null) {
          // BIDI_STREAMING lets both sides send any number of `RawMessage`s on one call,
          // independently of each other.
          TransactionSenderGrpc.getSendTransactionStreamMethod = getSendTransactionStreamMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.TransactionSender", "SendTransactionStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new TransactionSenderMethodDescriptorSupplier("SendTransactionStream"))
              .build();
        }
      }
    }
    return getSendTransactionStreamMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TransactionSenderStub newStub(io.grpc.Channel channel) {
    // The factory tells the library's stub machinery how to build this concrete stub type from a
    // channel and call options.
    io.grpc.stub.AbstractStub.StubFactory<TransactionSenderStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TransactionSenderStub>() {
        @Override
        public TransactionSenderStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TransactionSenderStub(channel, callOptions);
        }
      };
    // The library's static `newStub` invokes the factory with the given channel and default call
    // options.
    return TransactionSenderStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TransactionSenderBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<TransactionSenderBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TransactionSenderBlockingStub>() {
        @Override
        public TransactionSenderBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TransactionSenderBlockingStub(channel, callOptions);
        }
      };
    // As with the async stub, the factory is invoked with the channel and default call options.
    return TransactionSenderBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TransactionSenderFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<TransactionSenderFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TransactionSenderFutureStub>() {
        @Override
        public TransactionSenderFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TransactionSenderFutureStub(channel, callOptions);
        }
      };
    // As with the async stub, the factory is invoked with the channel and default call options.
    return TransactionSenderFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   *
   *交易上链服务
   * </pre>
   */
  public static abstract class TransactionSenderImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     *
     *同步上传交易
     * </pre>
     */
    public void sendTransaction(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Unless a subclass overrides this, the call finishes with an UNIMPLEMENTED status.
      asyncUnimplementedUnaryCall(getSendTransactionMethod(), responseObserver);
    }

    /**
     * <pre>
     *
     *多次上传交易
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Message.RawMessage> sendTransactionStream(
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Unless a subclass overrides this, the returned observer ignores requests and the call
      // fails with UNIMPLEMENTED.
      return asyncUnimplementedStreamingCall(getSendTransactionStreamMethod(), responseObserver);
    }

    /**
     * Declared final so subclasses only supply handlers. Each descriptor is paired with a
     * `MethodHandlers` that carries its id, and `asyncUnaryCall` or `asyncBidiStreamingCall`
     * adapts the handler to that call kind.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getSendTransactionMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_SEND_TRANSACTION)))
          .addMethod(
            getSendTransactionStreamMethod(),
            asyncBidiStreamingCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_SEND_TRANSACTION_STREAM)))
          .build();
    }
  }

  /**
   * <pre>
   *
   *交易上链服务
   * </pre>
   */
  public static final class TransactionSenderStub extends io.grpc.stub.AbstractAsyncStub<TransactionSenderStub> {
    private TransactionSenderStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected TransactionSenderStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // `with*` methods such as a deadline change call this to get a copy with new options,
      // leaving the original stub unchanged.
      return new TransactionSenderStub(channel, callOptions);
    }

    /**
     * <pre>
     *
     *同步上传交易
     * </pre>
     */
    public void sendTransaction(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Returns without waiting; the single response, or the error, is delivered later to
      // `responseObserver`.
      asyncUnaryCall(
          getChannel().newCall(getSendTransactionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *
     *多次上传交易
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Message.RawMessage> sendTransactionStream(
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // The returned observer is the request side: each `onNext` sends one message, and
      // `onCompleted` ends the client half. Responses arrive separately on `responseObserver`.
      return asyncBidiStreamingCall(
          getChannel().newCall(getSendTransactionStreamMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * <pre>
   *
   *交易上链服务
   * </pre>
   */
  public static final class TransactionSenderBlockingStub extends io.grpc.stub.AbstractBlockingStub<TransactionSenderBlockingStub> {
    private TransactionSenderBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected TransactionSenderBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TransactionSenderBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     *
     *同步上传交易
     * </pre>
     */
    public Message.RawMessage sendTransaction(Message.RawMessage request) {
      // Blocks the calling thread until the response arrives; a failed call surfaces as a
      // `StatusRuntimeException`.
      return blockingUnaryCall(
          getChannel(), getSendTransactionMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   *
   *交易上链服务
   * </pre>
   */
  public static final class TransactionSenderFutureStub extends io.grpc.stub.AbstractFutureStub<TransactionSenderFutureStub> {
    private TransactionSenderFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected TransactionSenderFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TransactionSenderFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     *
     *同步上传交易
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> sendTransaction(
        Message.RawMessage request) {
      // The returned future completes with the single response, or fails with the call's status.
      return futureUnaryCall(
          getChannel().newCall(getSendTransactionMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids select the branch in the `MethodHandlers` switches and must match the ids passed in
   * `bindService`.
   */
  private static final int METHODID_SEND_TRANSACTION = 0;
  private static final int METHODID_SEND_TRANSACTION_STREAM = 1;

  /**
   * One class implements all four handler interfaces so a single type can serve any call kind; the
   * stored `methodId` decides which service method runs.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final TransactionSenderImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(TransactionSenderImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unary-form `invoke` is reached only through `asyncUnaryCall`, which is bound with id
      // 0, so any other id means the binding and the ids disagree.
      switch (methodId) {
        case METHODID_SEND_TRANSACTION:
          serviceImpl.sendTransaction((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The streaming-form `invoke` is reached only through `asyncBidiStreamingCall`, which is
      // bound with id 1. The observer that the implementation returns receives the client's
      // requests.
      switch (methodId) {
        case METHODID_SEND_TRANSACTION_STREAM:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.sendTransactionStream(
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  private static abstract class TransactionSenderBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    TransactionSenderBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // The file descriptor comes from `Transaction`, the protobuf outer class in this package
      // that declares the service.
      return Transaction.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // `findServiceByName` returns null if the file declares no service with this name.
      return getFileDescriptor().findServiceByName("TransactionSender");
    }
  }

  private static final class TransactionSenderFileDescriptorSupplier
      extends TransactionSenderBaseDescriptorSupplier {
    /**
     * This supplier is attached to the service descriptor as its schema, giving file-level and
     * service-level lookup only.
     */
    TransactionSenderFileDescriptorSupplier() {}
  }

  private static final class TransactionSenderMethodDescriptorSupplier
      extends TransactionSenderBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    TransactionSenderMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the method named at construction, for example "SendTransactionStream", within the
      // service found above.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * The service descriptor is cached lazily, guarded by the same class lock as the method
   * descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The volatile field is read once into a local so the common path avoids the lock.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TransactionSenderGrpc.class) {
        result = serviceDescriptor;
        // Rechecked under the lock so that only one thread builds the descriptor.
        if (result == null) {
          // Adds both cached method descriptors. Calling their getters here can take the class
          // lock again, which is allowed because Java monitors are reentrant.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new TransactionSenderFileDescriptorSupplier())
              .addMethod(getSendTransactionMethod())
              .addMethod(getSendTransactionStreamMethod())
              .build();
        }
      }
    }
    return result;
  }
}
