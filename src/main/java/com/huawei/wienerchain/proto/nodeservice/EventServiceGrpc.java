/*
 * Client and server wiring for the gRPC service "nodeservice.EventService": eight remote methods,
 * each taking and returning Message.RawMessage. Each method's MethodDescriptor is built lazily
 * once and kept in a volatile static field. The client stubs, the server binding and the combined
 * ServiceDescriptor all use these same descriptor instances. On the server, a subclass of
 * EventServiceImplBase is bound through bindService, which routes each incoming call through a
 * MethodHandlers object holding an integer method id. On the client, newStub, newBlockingStub and
 * newFutureStub wrap a Channel and open calls with those descriptors. The descriptor suppliers
 * link each descriptor back to the Events proto file so reflection tools can find the schema.
 */
package com.huawei.wienerchain.proto.nodeservice;

import static io.grpc.MethodDescriptor.generateFullMethodName;

import com.huawei.wienerchain.proto.common.Message;

/**
 * A static-only holder: every descriptor, factory and nested type hangs off this class, and its
 * Class object is the lock used by every lazy initializer below.
 */
public final class EventServiceGrpc {

  /**
   * The private constructor stops instantiation, since all state and behaviour here is static.
   */
  private EventServiceGrpc() {}

  /**
   * Prefix for every full method name. For example, generateFullMethodName(SERVICE_NAME,
   * "GetEvent") gives "nodeservice.EventService/GetEvent", and client and server must agree on
   * that exact string for a call to be routed.
   */
  public static final String SERVICE_NAME = "nodeservice.EventService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterBlockEventMethod;

  /**
   * Returns the shared descriptor for RegisterBlockEvent, a server-streaming call: the client
   * sends one request and the server sends back zero or more messages. It uses double-checked
   * locking on the volatile field, so the descriptor is built at most once and every later call
   * returns the same instance without taking the lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterBlockEvent",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterBlockEventMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getRegisterBlockEventMethod;
    // The volatile field is read only once into the local. On the fast path, after initialization,
    // no lock is taken.
    if ((getRegisterBlockEventMethod = EventServiceGrpc.getRegisterBlockEventMethod) == null) {
      synchronized (EventServiceGrpc.class) {
        // This second check runs under the class lock because another thread may have built and
        // stored the descriptor after the first check saw null. Without it, two different
        // descriptor instances could escape.
        if ((getRegisterBlockEventMethod = EventServiceGrpc.getRegisterBlockEventMethod) == null) {
          // Assigns the field and the local together so the return reads the local and skips
          // another volatile read. Volatile publication means other threads see a fully built
          // descriptor. Both marshallers use the RawMessage default instance as the parser
          // prototype, so bytes on the wire are always parsed as RawMessage.
          EventServiceGrpc.getRegisterBlockEventMethod = getRegisterBlockEventMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegisterBlockEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("RegisterBlockEvent"))
              .build();
        }
      }
    }
    // Never null here: either an earlier read or the locked block filled the local.
    return getRegisterBlockEventMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterResultEventMethod;

  /**
   * Same lazy pattern for RegisterResultEvent, also server-streaming with one request and a stream
   * of replies.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterResultEvent",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterResultEventMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getRegisterResultEventMethod;
    if ((getRegisterResultEventMethod = EventServiceGrpc.getRegisterResultEventMethod) == null) {
      synchronized (EventServiceGrpc.class) {
        if ((getRegisterResultEventMethod = EventServiceGrpc.getRegisterResultEventMethod) == null) {
          EventServiceGrpc.getRegisterResultEventMethod = getRegisterResultEventMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegisterResultEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("RegisterResultEvent"))
              .build();
        }
      }
    }
    return getRegisterResultEventMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterBlockAndResultEventMethod;

  /**
   * Same lazy pattern for RegisterBlockAndResultEvent, server-streaming. The supplier name passed
   * below must match the proto method name, or the schema lookup for reflection finds nothing.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterBlockAndResultEvent",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterBlockAndResultEventMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getRegisterBlockAndResultEventMethod;
    if ((getRegisterBlockAndResultEventMethod = EventServiceGrpc.getRegisterBlockAndResultEventMethod) == null) {
      synchronized (EventServiceGrpc.class) {
        if ((getRegisterBlockAndResultEventMethod = EventServiceGrpc.getRegisterBlockAndResultEventMethod) == null) {
          EventServiceGrpc.getRegisterBlockAndResultEventMethod = getRegisterBlockAndResultEventMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegisterBlockAndResultEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("RegisterBlockAndResultEvent"))
              .build();
        }
      }
    }
    return getRegisterBlockAndResultEventMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterBlockNumEventMethod;

  /**
   * Same lazy pattern for RegisterBlockNumEvent, server-streaming with RawMessage on both sides.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterBlockNumEvent",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterBlockNumEventMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getRegisterBlockNumEventMethod;
    if ((getRegisterBlockNumEventMethod = EventServiceGrpc.getRegisterBlockNumEventMethod) == null) {
      synchronized (EventServiceGrpc.class) {
        if ((getRegisterBlockNumEventMethod = EventServiceGrpc.getRegisterBlockNumEventMethod) == null) {
          EventServiceGrpc.getRegisterBlockNumEventMethod = getRegisterBlockNumEventMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegisterBlockNumEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("RegisterBlockNumEvent"))
              .build();
        }
      }
    }
    return getRegisterBlockNumEventMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterTxEventMethod;

  /**
   * Descriptor for RegisterTxEvent, the only bidirectional-streaming method: both sides send
   * message streams independently. This is why the async stub returns a request observer for it
   * and the blocking and future stubs do not offer it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterTxEvent",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterTxEventMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getRegisterTxEventMethod;
    if ((getRegisterTxEventMethod = EventServiceGrpc.getRegisterTxEventMethod) == null) {
      synchronized (EventServiceGrpc.class) {
        if ((getRegisterTxEventMethod = EventServiceGrpc.getRegisterTxEventMethod) == null) {
          EventServiceGrpc.getRegisterTxEventMethod = getRegisterTxEventMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegisterTxEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("RegisterTxEvent"))
              .build();
        }
      }
    }
    return getRegisterTxEventMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterEventMethod;

  /**
   * Same lazy pattern for RegisterEvent, server-streaming.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterEvent",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRegisterEventMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getRegisterEventMethod;
    if ((getRegisterEventMethod = EventServiceGrpc.getRegisterEventMethod) == null) {
      synchronized (EventServiceGrpc.class) {
        if ((getRegisterEventMethod = EventServiceGrpc.getRegisterEventMethod) == null) {
          EventServiceGrpc.getRegisterEventMethod = getRegisterEventMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegisterEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("RegisterEvent"))
              .build();
        }
      }
    }
    return getRegisterEventMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getIterEventMethod;

  /**
   * Same lazy pattern for IterEvent, server-streaming. The client receives a sequence of
   * RawMessage replies to its single request.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "IterEvent",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getIterEventMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getIterEventMethod;
    if ((getIterEventMethod = EventServiceGrpc.getIterEventMethod) == null) {
      synchronized (EventServiceGrpc.class) {
        if ((getIterEventMethod = EventServiceGrpc.getIterEventMethod) == null) {
          EventServiceGrpc.getIterEventMethod = getIterEventMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "IterEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("IterEvent"))
              .build();
        }
      }
    }
    return getIterEventMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetEventMethod;

  /**
   * Descriptor for GetEvent, the only unary method: one request and one response. It is therefore
   * the one method the future stub exposes.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetEvent",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetEventMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getGetEventMethod;
    if ((getGetEventMethod = EventServiceGrpc.getGetEventMethod) == null) {
      synchronized (EventServiceGrpc.class) {
        if ((getGetEventMethod = EventServiceGrpc.getGetEventMethod) == null) {
          EventServiceGrpc.getGetEventMethod = getGetEventMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("GetEvent"))
              .build();
        }
      }
    }
    return getGetEventMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EventServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub create the first stub with default call
    // options. Later withDeadline-style calls copy the stub through build instead of mutating it.
    io.grpc.stub.AbstractStub.StubFactory<EventServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EventServiceStub>() {
        @java.lang.Override
        public EventServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EventServiceStub(channel, callOptions);
        }
      };
    return EventServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static EventServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory approach for the blocking stub, whose calls hold the calling thread until
    // results arrive.
    io.grpc.stub.AbstractStub.StubFactory<EventServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EventServiceBlockingStub>() {
        @java.lang.Override
        public EventServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EventServiceBlockingStub(channel, callOptions);
        }
      };
    return EventServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EventServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory approach for the future stub; only GetEvent is reachable through it.
    io.grpc.stub.AbstractStub.StubFactory<EventServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EventServiceFutureStub>() {
        @java.lang.Override
        public EventServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EventServiceFutureStub(channel, callOptions);
        }
      };
    return EventServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Base class for the server implementation. Each method not overridden answers the client with
   * an UNIMPLEMENTED status, so a subclass overrides only the calls it supports. bindService is
   * final, so the method-to-handler mapping cannot be changed by subclasses.
   */
  public static abstract class EventServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * register block event
     * </pre>
     */
    public void registerBlockEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // The default sends an UNIMPLEMENTED error to the client and never calls onNext. An override
      // must end the stream itself with onCompleted or onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterBlockEventMethod(), responseObserver);
    }

    /**
     * <pre>
     * register result event
     * </pre>
     */
    public void registerResultEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterResultEventMethod(), responseObserver);
    }

    /**
     * <pre>
     * register block and result event
     * </pre>
     */
    public void registerBlockAndResultEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterBlockAndResultEventMethod(), responseObserver);
    }

    /**
     * <pre>
     * register block num event
     * </pre>
     */
    public void registerBlockNumEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterBlockNumEventMethod(), responseObserver);
    }

    /**
     * <pre>
     * register tx event
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Message.RawMessage> registerTxEvent(
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // For the bidirectional call, the returned observer receives the client's messages. The
      // default returns one that reports UNIMPLEMENTED on responseObserver and discards whatever
      // the client sends.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getRegisterTxEventMethod(), responseObserver);
    }

    /**
     * <pre>
     * register event
     * </pre>
     */
    public void registerEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterEventMethod(), responseObserver);
    }

    /**
     * <pre>
     * iter event
     * </pre>
     */
    public void iterEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getIterEventMethod(), responseObserver);
    }

    /**
     * <pre>
     * get event
     * </pre>
     */
    public void getEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetEventMethod(), responseObserver);
    }

    /**
     * Builds the server definition. Each descriptor is paired with a ServerCalls adapter whose
     * kind must match the descriptor's method type: server-streaming, bidirectional or unary. Each
     * adapter holds a MethodHandlers carrying the id that selects the target method in invoke.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Uses getServiceDescriptor so the definition declares exactly the eight methods listed
      // there. The server definition builder expects every added method to belong to that
      // descriptor.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getRegisterBlockEventMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_REGISTER_BLOCK_EVENT)))
          .addMethod(
            getRegisterResultEventMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_REGISTER_RESULT_EVENT)))
          .addMethod(
            getRegisterBlockAndResultEventMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_REGISTER_BLOCK_AND_RESULT_EVENT)))
          .addMethod(
            getRegisterBlockNumEventMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_REGISTER_BLOCK_NUM_EVENT)))
          .addMethod(
            getRegisterTxEventMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_REGISTER_TX_EVENT)))
          .addMethod(
            getRegisterEventMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_REGISTER_EVENT)))
          .addMethod(
            getIterEventMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_ITER_EVENT)))
          .addMethod(
            getGetEventMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_GET_EVENT)))
          .build();
    }
  }

  /**
   * Asynchronous stub: each call returns at once and results arrive through the StreamObserver
   * callbacks on gRPC's threads. Instances are immutable and carry their Channel and CallOptions.
   */
  public static final class EventServiceStub extends io.grpc.stub.AbstractAsyncStub<EventServiceStub> {
    private EventServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the inherited with-style methods to make a copy with changed options. It must
     * return the same concrete type so chained calls keep the stub's methods.
     */
    @java.lang.Override
    protected EventServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EventServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * register block event
     * </pre>
     */
    public void registerBlockEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Opens a fresh ClientCall with this stub's options, sends the single request and
      // half-closes. Each server message then goes to onNext, followed by exactly one onCompleted
      // or onError.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getRegisterBlockEventMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * register result event
     * </pre>
     */
    public void registerResultEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getRegisterResultEventMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * register block and result event
     * </pre>
     */
    public void registerBlockAndResultEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getRegisterBlockAndResultEventMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * register block num event
     * </pre>
     */
    public void registerBlockNumEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getRegisterBlockNumEventMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * register tx event
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Message.RawMessage> registerTxEvent(
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Returns the observer used to send requests. The caller pushes messages with onNext and
      // must call onCompleted, or onError, to finish its side. Replies arrive independently on
      // responseObserver.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getRegisterTxEventMethod(), getCallOptions()), responseObserver);
    }

    /**
     * <pre>
     * register event
     * </pre>
     */
    public void registerEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getRegisterEventMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * iter event
     * </pre>
     */
    public void iterEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getIterEventMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get event
     * </pre>
     */
    public void getEvent(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Unary call: on success the observer gets a single onNext and then onCompleted; on failure
      // it gets only onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetEventMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: streaming replies come back as an Iterator and the unary reply as a return
   * value. There is no RegisterTxEvent here because a bidirectional call cannot be driven this
   * way.
   */
  public static final class EventServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<EventServiceBlockingStub> {
    private EventServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EventServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EventServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * register block event
     * </pre>
     */
    public java.util.Iterator<Message.RawMessage> registerBlockEvent(
        Message.RawMessage request) {
      // The iterator's hasNext and next block until the next server message or the end of the
      // stream. A failed call surfaces as a StatusRuntimeException thrown from them.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getRegisterBlockEventMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * register result event
     * </pre>
     */
    public java.util.Iterator<Message.RawMessage> registerResultEvent(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getRegisterResultEventMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * register block and result event
     * </pre>
     */
    public java.util.Iterator<Message.RawMessage> registerBlockAndResultEvent(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getRegisterBlockAndResultEventMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * register block num event
     * </pre>
     */
    public java.util.Iterator<Message.RawMessage> registerBlockNumEvent(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getRegisterBlockNumEventMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * register event
     * </pre>
     */
    public java.util.Iterator<Message.RawMessage> registerEvent(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getRegisterEventMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * iter event
     * </pre>
     */
    public java.util.Iterator<Message.RawMessage> iterEvent(
        Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getIterEventMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get event
     * </pre>
     */
    public Message.RawMessage getEvent(Message.RawMessage request) {
      // Blocks until the single response arrives. A non-OK status is thrown as
      // StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetEventMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub, limited to the unary GetEvent because a single future can only hold one reply.
   */
  public static final class EventServiceFutureStub extends io.grpc.stub.AbstractFutureStub<EventServiceFutureStub> {
    private EventServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EventServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EventServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * get event
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> getEvent(
        Message.RawMessage request) {
      // The ListenableFuture completes with the response, or fails with the call's error status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetEventMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids exist only to route calls inside MethodHandlers and must be distinct.
   * RegisterTxEvent gets the last id, 7, and is handled by the streaming invoke. For example,
   * bindService passes 6 for GetEvent, and the request-taking invoke reaches case 6 and calls
   * serviceImpl.getEvent.
   */
  private static final int METHODID_REGISTER_BLOCK_EVENT = 0;
  private static final int METHODID_REGISTER_RESULT_EVENT = 1;
  private static final int METHODID_REGISTER_BLOCK_AND_RESULT_EVENT = 2;
  private static final int METHODID_REGISTER_BLOCK_NUM_EVENT = 3;
  private static final int METHODID_REGISTER_EVENT = 4;
  private static final int METHODID_ITER_EVENT = 5;
  private static final int METHODID_GET_EVENT = 6;
  private static final int METHODID_REGISTER_TX_EVENT = 7;

  /**
   * One handler type covers all four ServerCalls method kinds. The adapter chosen in bindService
   * decides which invoke runs: unary and server-streaming adapters call the request-taking one,
   * and the bidirectional adapter calls the observer-returning one.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final EventServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(EventServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Dispatches unary and server-streaming calls by methodId. The unchecked casts hold because
     * every method here uses RawMessage for both request and response. An id not listed, such as
     * 7, reaches the AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_REGISTER_BLOCK_EVENT:
          serviceImpl.registerBlockEvent((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_REGISTER_RESULT_EVENT:
          serviceImpl.registerResultEvent((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_REGISTER_BLOCK_AND_RESULT_EVENT:
          serviceImpl.registerBlockAndResultEvent((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_REGISTER_BLOCK_NUM_EVENT:
          serviceImpl.registerBlockNumEvent((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_REGISTER_EVENT:
          serviceImpl.registerEvent((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_ITER_EVENT:
          serviceImpl.iterEvent((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_EVENT:
          serviceImpl.getEvent((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * Dispatches client-streaming and bidirectional calls. Only RegisterTxEvent is bound to this
     * path, and the implementation's request observer is handed back for gRPC to feed incoming
     * messages into.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_REGISTER_TX_EVENT:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.registerTxEvent(
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Base for the schema suppliers. The file descriptor comes from Events, and the service is
   * looked up by the simple name "EventService", which must match the service name in that proto
   * file.
   */
  private static abstract class EventServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    EventServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Events.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName returns null when no service with that name is declared in the file.
      return getFileDescriptor().findServiceByName("EventService");
    }
  }

  /**
   * Attached to the whole ServiceDescriptor so reflection can reach the Events file and its
   * service.
   */
  private static final class EventServiceFileDescriptorSupplier
      extends EventServiceBaseDescriptorSupplier {
    EventServiceFileDescriptorSupplier() {}
  }

  /**
   * Attached to each MethodDescriptor, keyed by the proto method name passed in by the lazy
   * getters above.
   */
  private static final class EventServiceMethodDescriptorSupplier
      extends EventServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    EventServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // The lookup runs on each call rather than being cached. A name with no matching method in
      // the service gives null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Holds the combined service descriptor once built. It uses the same volatile, double-checked
   * scheme as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into result so the common path after initialization takes no
    // lock.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (EventServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Builds the descriptor from all eight method getters while holding the class lock.
          // Those getters lock the same monitor, and Java monitors are reentrant, so the nested
          // locking cannot deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new EventServiceFileDescriptorSupplier())
              .addMethod(getRegisterBlockEventMethod())
              .addMethod(getRegisterResultEventMethod())
              .addMethod(getRegisterBlockAndResultEventMethod())
              .addMethod(getRegisterBlockNumEventMethod())
              .addMethod(getRegisterTxEventMethod())
              .addMethod(getRegisterEventMethod())
              .addMethod(getIterEventMethod())
              .addMethod(getGetEventMethod())
              .build();
        }
      }
    }
    // The same instance is returned on every call once built, which keeps the server binding and
    // any reflection views consistent.
    return result;
  }
}
