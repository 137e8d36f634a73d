/*
 * Declares the client and server bindings for a gRPC service whose five calls all exchange
 * RawMessage values: four server-streaming registrations and one bidirectional RegisterTxEvent
 * stream. Each call's MethodDescriptor is built lazily on first use and cached in a volatile
 * static field. getServiceDescriptor gathers all five descriptors under the same class lock.
 * Clients get an async, blocking or future stub over a Channel. Servers subclass
 * EventServiceImplBase, override the handlers they support and register the result of bindService,
 * which routes each incoming call through MethodHandlers by a numeric method id to the matching
 * override.
 */
package com.huawei.wienerchain.proto.nodeservice;

public final class EventServiceGrpc {

    private EventServiceGrpc() {
    }

    /**
     * The wire path of each method is this name, a slash and the method name, for example
     * nodeservice.EventService/RegisterBlockEvent. The descriptor builders below repeat the same
     * literal instead of using this constant, so a rename must change both.
     */
    public static final String SERVICE_NAME = "nodeservice.EventService";

    // Static method descriptors that strictly reflect the proto.
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterBlockEventMethod;

    /**
     * Returns the server-streaming RegisterBlockEvent descriptor, creating it on first use. The
     * annotation states the same full name, message types and call type as the builder, and the
     * two have to stay in agreement.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "RegisterBlockEvent",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterBlockEventMethod() {
        // Reading the volatile field once into a local means the usual, already-initialised path
        // costs one volatile read and returns exactly the value it just tested.
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterBlockEventMethod;
        // First check without the lock: once the descriptor exists, every later call returns from
        // here and never contends for the class monitor.
        if ((getRegisterBlockEventMethod = EventServiceGrpc.getRegisterBlockEventMethod) == null) {
            synchronized (EventServiceGrpc.class) {
                // Second check under the lock: another thread may have built the descriptor
                // between the first check and acquiring the monitor, and re-checking keeps a
                // single shared instance.
                if ((getRegisterBlockEventMethod = EventServiceGrpc.getRegisterBlockEventMethod) == null) {
                    // Stores into the volatile field and the local in one expression, so any
                    // thread that later sees the field non-null also sees a fully built
                    // descriptor. Both directions use the protobuf marshaller for RawMessage, and
                    // the schema supplier looks the proto method up by name only when asked.
                    EventServiceGrpc.getRegisterBlockEventMethod = getRegisterBlockEventMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "nodeservice.EventService", "RegisterBlockEvent"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("RegisterBlockEvent"))
                                    .build();
                }
            }
        }
        return getRegisterBlockEventMethod;
    }

    /**
     * Cache for the RegisterResultEvent descriptor, filled by the getter below with the same
     * double-checked locking.
     */
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterResultEventMethod;

    /**
     * Same lazy, locked construction as getRegisterBlockEventMethod, for the server-streaming
     * RegisterResultEvent call.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "RegisterResultEvent",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterResultEventMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterResultEventMethod;
        if ((getRegisterResultEventMethod = EventServiceGrpc.getRegisterResultEventMethod) == null) {
            synchronized (EventServiceGrpc.class) {
                if ((getRegisterResultEventMethod = EventServiceGrpc.getRegisterResultEventMethod) == null) {
                    EventServiceGrpc.getRegisterResultEventMethod = getRegisterResultEventMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "nodeservice.EventService", "RegisterResultEvent"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("RegisterResultEvent"))
                                    .build();
                }
            }
        }
        return getRegisterResultEventMethod;
    }

    /**
     * Cache for the RegisterBlockAndResultEvent descriptor, published through the volatile write
     * in its getter.
     */
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterBlockAndResultEventMethod;

    /**
     * Same lazy, locked construction as the other getters, for the server-streaming
     * RegisterBlockAndResultEvent call.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "RegisterBlockAndResultEvent",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterBlockAndResultEventMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterBlockAndResultEventMethod;
        if ((getRegisterBlockAndResultEventMethod = EventServiceGrpc.getRegisterBlockAndResultEventMethod) == null) {
            synchronized (EventServiceGrpc.class) {
                if ((getRegisterBlockAndResultEventMethod = EventServiceGrpc.getRegisterBlockAndResultEventMethod) == null) {
                    EventServiceGrpc.getRegisterBlockAndResultEventMethod = getRegisterBlockAndResultEventMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "nodeservice.EventService", "RegisterBlockAndResultEvent"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("RegisterBlockAndResultEvent"))
                                    .build();
                }
            }
        }
        return getRegisterBlockAndResultEventMethod;
    }

    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterBlockNumEventMethod;

    /**
     * Same lazy, locked construction, for the server-streaming RegisterBlockNumEvent call.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "RegisterBlockNumEvent",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterBlockNumEventMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterBlockNumEventMethod;
        if ((getRegisterBlockNumEventMethod = EventServiceGrpc.getRegisterBlockNumEventMethod) == null) {
            synchronized (EventServiceGrpc.class) {
                if ((getRegisterBlockNumEventMethod = EventServiceGrpc.getRegisterBlockNumEventMethod) == null) {
                    EventServiceGrpc.getRegisterBlockNumEventMethod = getRegisterBlockNumEventMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "nodeservice.EventService", "RegisterBlockNumEvent"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("RegisterBlockNumEvent"))
                                    .build();
                }
            }
        }
        return getRegisterBlockNumEventMethod;
    }

    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterTxEventMethod;

    /**
     * Unlike the other four calls, RegisterTxEvent is bidirectional streaming: the client writes a
     * stream of requests and reads a stream of responses. Because of this, it has no blocking-stub
     * method and is dispatched through the one-argument MethodHandlers.invoke.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "RegisterTxEvent",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterTxEventMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterTxEventMethod;
        if ((getRegisterTxEventMethod = EventServiceGrpc.getRegisterTxEventMethod) == null) {
            synchronized (EventServiceGrpc.class) {
                if ((getRegisterTxEventMethod = EventServiceGrpc.getRegisterTxEventMethod) == null) {
                    EventServiceGrpc.getRegisterTxEventMethod = getRegisterTxEventMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "nodeservice.EventService", "RegisterTxEvent"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("RegisterTxEvent"))
                                    .build();
                }
            }
        }
        return getRegisterTxEventMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static EventServiceStub newStub(io.grpc.Channel channel) {
        // The factory lets the stub base class create the first stub on this channel with default
        // call options. The stub's own build method produces later copies with changed options.
        io.grpc.stub.AbstractStub.StubFactory<EventServiceStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<EventServiceStub>() {
                    @Override
                    public EventServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new EventServiceStub(channel, callOptions);
                    }
                };
        return EventServiceStub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static EventServiceBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Same factory pattern, producing the blocking stub.
        io.grpc.stub.AbstractStub.StubFactory<EventServiceBlockingStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<EventServiceBlockingStub>() {
                    @Override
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
        // Same factory pattern, producing the future stub, which exposes no calls for this
        // service.
        io.grpc.stub.AbstractStub.StubFactory<EventServiceFutureStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<EventServiceFutureStub>() {
                    @Override
                    public EventServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new EventServiceFutureStub(channel, callOptions);
                    }
                };
        return EventServiceFutureStub.newStub(factory, channel);
    }

    /**
     * Server-side base class. Every handler defaults to failing the call with an UNIMPLEMENTED
     * status, so a subclass overrides only the calls it serves.
     */
    public static abstract class EventServiceImplBase implements io.grpc.BindableService {

        public void registerBlockEvent(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                       io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            // Only reports UNIMPLEMENTED on responseObserver. The helper's Unary name does not
            // matter here, which is why it also serves the server-streaming calls.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterBlockEventMethod(), responseObserver);
        }

        public void registerResultEvent(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterResultEventMethod(), responseObserver);
        }

        public void registerBlockAndResultEvent(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                                io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterBlockAndResultEventMethod(), responseObserver);
        }

        public void registerBlockNumEvent(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                          io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterBlockNumEventMethod(), responseObserver);
        }

        public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> registerTxEvent(
                io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            // After signalling UNIMPLEMENTED, returns an observer that discards whatever the
            // client sends on this bidirectional call.
            return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getRegisterTxEventMethod(), responseObserver);
        }

        /**
         * Final, so subclasses cannot change the routing. Each descriptor is paired with a
         * MethodHandlers that carries its METHODID constant. The first four use the
         * server-streaming adapter, which calls the two-argument invoke; RegisterTxEvent uses the
         * bidi adapter, which calls the one-argument invoke. Pairing an id with the wrong adapter
         * ends in the AssertionError branch.
         */
        @Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // The method set added here must match getServiceDescriptor exactly, because the
            // definition builder checks the two against each other when build runs.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getRegisterBlockEventMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_REGISTER_BLOCK_EVENT)))
                    .addMethod(
                            getRegisterResultEventMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_REGISTER_RESULT_EVENT)))
                    .addMethod(
                            getRegisterBlockAndResultEventMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_REGISTER_BLOCK_AND_RESULT_EVENT)))
                    .addMethod(
                            getRegisterBlockNumEventMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_REGISTER_BLOCK_NUM_EVENT)))
                    .addMethod(
                            getRegisterTxEventMethod(),
                            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_REGISTER_TX_EVENT)))
                    .build();
        }
    }

    /**
     * Non-blocking client. Each call returns at once, and server messages arrive on the
     * StreamObserver that the caller supplies.
     */
    public static final class EventServiceStub extends io.grpc.stub.AbstractAsyncStub<EventServiceStub> {
        /**
         * Private, so instances come only from newStub or from build. The base class calls build
         * when deriving a copy with altered call options, such as a deadline.
         */
        private EventServiceStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the base class for every withXxx variant; it must return this concrete type so
         * the options carry over.
         */
        @Override
        protected EventServiceStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new EventServiceStub(channel, callOptions);
        }

        public void registerBlockEvent(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                       io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            // Opens a new ClientCall with this stub's current options, sends the single request
            // and half-closes. Each server message then goes to responseObserver.onNext until
            // onCompleted or onError.
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(getRegisterBlockEventMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Same server-streaming call pattern, for RegisterResultEvent.
         */
        public void registerResultEvent(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(getRegisterResultEventMethod(), getCallOptions()), request, responseObserver);
        }

        public void registerBlockAndResultEvent(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                                io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            // Same server-streaming call pattern, for RegisterBlockAndResultEvent.
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(getRegisterBlockAndResultEventMethod(), getCallOptions()), request, responseObserver);
        }

        public void registerBlockNumEvent(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                          io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            // Same server-streaming call pattern, for RegisterBlockNumEvent.
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(getRegisterBlockNumEventMethod(), getCallOptions()), request, responseObserver);
        }

        public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> registerTxEvent(
                io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            // Returns the observer the caller writes requests into, while responses for the same
            // call arrive on responseObserver. The caller ends its side by calling onCompleted or
            // onError on the returned observer.
            return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
                    getChannel().newCall(getRegisterTxEventMethod(), getCallOptions()), responseObserver);
        }
    }

    /**
     * Blocking client. It offers only the four server-streaming calls, each returning an Iterator;
     * the bidirectional RegisterTxEvent exists only on EventServiceStub.
     */
    public static final class EventServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<EventServiceBlockingStub> {
        private EventServiceBlockingStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected EventServiceBlockingStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new EventServiceBlockingStub(channel, callOptions);
        }

        public java.util.Iterator<com.huawei.wienerchain.proto.common.Message.RawMessage> registerBlockEvent(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            // The returned iterator's hasNext and next block until the next server message arrives
            // or the stream ends. A failed call surfaces as a StatusRuntimeException thrown from
            // the iterator.
            return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
                    getChannel(), getRegisterBlockEventMethod(), getCallOptions(), request);
        }

        public java.util.Iterator<com.huawei.wienerchain.proto.common.Message.RawMessage> registerResultEvent(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
                    getChannel(), getRegisterResultEventMethod(), getCallOptions(), request);
        }

        public java.util.Iterator<com.huawei.wienerchain.proto.common.Message.RawMessage> registerBlockAndResultEvent(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
                    getChannel(), getRegisterBlockAndResultEventMethod(), getCallOptions(), request);
        }

        public java.util.Iterator<com.huawei.wienerchain.proto.common.Message.RawMessage> registerBlockNumEvent(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
                    getChannel(), getRegisterBlockNumEventMethod(), getCallOptions(), request);
        }
    }

    /**
     * ListenableFuture-style client. It declares no calls, because every method of this service
     * streams.
     */
    public static final class EventServiceFutureStub extends io.grpc.stub.AbstractFutureStub<EventServiceFutureStub> {
        private EventServiceFutureStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected EventServiceFutureStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new EventServiceFutureStub(channel, callOptions);
        }
    }

    /**
     * Dispatch keys shared by bindService and MethodHandlers. Values 0 to 3 are the
     * server-streaming calls handled by the two-argument invoke, and 4 is the bidirectional call
     * handled by the one-argument invoke.
     */
    private static final int METHODID_REGISTER_BLOCK_EVENT = 0;
    private static final int METHODID_REGISTER_RESULT_EVENT = 1;
    private static final int METHODID_REGISTER_BLOCK_AND_RESULT_EVENT = 2;
    private static final int METHODID_REGISTER_BLOCK_NUM_EVENT = 3;
    private static final int METHODID_REGISTER_TX_EVENT = 4;

    /**
     * One adapter type covers every call shape. The ServerCalls adapter that bindService wraps it
     * in decides which invoke overload gRPC calls, and methodId decides which EventServiceImplBase
     * override runs.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The service instance whose overrides receive the calls; it is fixed at binding time.
         */
        private final EventServiceImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(EventServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Reached for the server-streaming ids. The casts are unchecked because Req and Resp are
         * erased, and they hold because bindService builds these handlers with RawMessage for
         * both.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_REGISTER_BLOCK_EVENT:
                    serviceImpl.registerBlockEvent((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                case METHODID_REGISTER_RESULT_EVENT:
                    serviceImpl.registerResultEvent((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                case METHODID_REGISTER_BLOCK_AND_RESULT_EVENT:
                    serviceImpl.registerBlockAndResultEvent((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                case METHODID_REGISTER_BLOCK_NUM_EVENT:
                    serviceImpl.registerBlockNumEvent((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                // Any id not listed, including METHODID_REGISTER_TX_EVENT routed to this overload,
                // means the binding and the ids disagree.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Reached only for the bidirectional call. It hands back the request observer from
         * registerTxEvent, so gRPC can feed it each client message.
         */
        @Override
        @SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_REGISTER_TX_EVENT:
                    return (io.grpc.stub.StreamObserver<Req>) serviceImpl.registerTxEvent(
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                // A server-streaming id arriving here would mean it was bound with the bidi
                // adapter by mistake.
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Supplies the protobuf schema behind this service, for tools such as server reflection. The
     * file descriptor comes from Events, and the service is looked up in it by the name
     * EventService; the lookup returns null if no service has that name.
     */
    private static abstract class EventServiceBaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
        EventServiceBaseDescriptorSupplier() {
        }

        @Override
        public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
            return Events.getDescriptor();
        }

        @Override
        public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
            return getFileDescriptor().findServiceByName("EventService");
        }
    }

    /**
     * Attached to the whole service descriptor; it adds nothing to the base lookups.
     */
    private static final class EventServiceFileDescriptorSupplier
            extends EventServiceBaseDescriptorSupplier {
        EventServiceFileDescriptorSupplier() {
        }
    }

    /**
     * Attached to each method descriptor, so the schema of one call can be found from the call
     * itself.
     */
    private static final class EventServiceMethodDescriptorSupplier
            extends EventServiceBaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
        private final String methodName;

        EventServiceMethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @Override
        public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
            // Resolves the bare method name, for example RegisterTxEvent, inside the service found
            // by the base class. The result is null if the name is not in that service.
            return getServiceDescriptor().findMethodByName(methodName);
        }
    }

    /**
     * Cached service descriptor, published through this volatile field with the same
     * double-checked pattern as the method descriptors.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            // Locks the same class monitor as the method getters. Java monitors are reentrant, so
            // the getter calls nested inside this block do not deadlock.
            synchronized (EventServiceGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // Lists all five method descriptors. A new method must be added here and in
                    // bindService, because the definition builder rejects any mismatch between the
                    // two.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .setSchemaDescriptor(new EventServiceFileDescriptorSupplier())
                            .addMethod(getRegisterBlockEventMethod())
                            .addMethod(getRegisterResultEventMethod())
                            .addMethod(getRegisterBlockAndResultEventMethod())
                            .addMethod(getRegisterBlockNumEventMethod())
                            .addMethod(getRegisterTxEventMethod())
                            .build();
                }
            }
        }
        return result;
    }
}
