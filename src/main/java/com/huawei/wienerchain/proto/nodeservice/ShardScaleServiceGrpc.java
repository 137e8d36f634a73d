/*
 * Provides the gRPC client and server bindings for the service nodeservice.ShardScaleService,
 * whose three methods all exchange Message.RawMessage: Migrate streams many responses for one
 * request, while PrepareVoteSeq and LatestBatchSeq return exactly one. Each method descriptor and
 * the service descriptor are built lazily on first use, under double-checked locking on the class
 * monitor, and cached in volatile static fields. Clients obtain async, blocking or future stubs
 * from a Channel, and every stub call builds a new call from those cached descriptors. Servers
 * subclass ShardScaleServiceImplBase, and its bindService sends each incoming call through
 * MethodHandlers, which picks the overridden handler by an integer id. Descriptor suppliers link
 * the descriptors to the protobuf schema returned by ShardScale.getDescriptor().
 */
package com.huawei.wienerchain.proto.nodeservice;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Descriptors;
import com.huawei.wienerchain.proto.common.Message;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.ProtoFileDescriptorSupplier;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.annotations.RpcMethod;

import java.util.Iterator;

public final class ShardScaleServiceGrpc {

    /**
     * Used as the prefix of every full method name, giving for example
     * "nodeservice.ShardScaleService/Migrate", and as the name of the service descriptor built in
     * getServiceDescriptor.
     */
    public static final String SERVICE_NAME = "nodeservice.ShardScaleService";
    /**
     * MethodHandlers switches on these ids to choose which ImplBase handler receives a call. Each
     * id must be distinct and must match the id passed for the same method in bindService.
     */
    private static final int METHODID_MIGRATE = 0;
    private static final int METHODID_PREPARE_VOTE_SEQ = 1;
    private static final int METHODID_LATEST_BATCH_SEQ = 2;
    /**
     * Each cached descriptor stays null until it is first requested. The field is volatile so that
     * a thread seeing a non-null value on the unlocked read also sees a fully built descriptor.
     */
    private static volatile MethodDescriptor<Message.RawMessage,
            Message.RawMessage> getMigrateMethod;
    private static volatile MethodDescriptor<Message.RawMessage,
            Message.RawMessage> getPrepareVoteSeqMethod;
    private static volatile MethodDescriptor<Message.RawMessage,
            Message.RawMessage> getLatestBatchSeqMethod;
    /**
     * Built lazily and published in the same way as the method descriptors, but only after all
     * three of them exist.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * The class holds only static members and nested types, so it is never instantiated.
     */
    private ShardScaleServiceGrpc() {}

    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "Migrate",
            requestType = Message.RawMessage.class,
            responseType = Message.RawMessage.class,
            methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
    public static MethodDescriptor<Message.RawMessage,
            Message.RawMessage> getMigrateMethod() {
        // The volatile field is read once into a local. The class lock is taken and the field
        // checked again only when that read gives null. Concurrent first callers therefore build
        // one descriptor at most, and later calls never lock.
        MethodDescriptor<Message.RawMessage, Message.RawMessage> getMigrateMethod;
        if ((getMigrateMethod = ShardScaleServiceGrpc.getMigrateMethod) == null) {
            synchronized (ShardScaleServiceGrpc.class) {
                if ((getMigrateMethod = ShardScaleServiceGrpc.getMigrateMethod) == null) {
                    // The chained assignment fills both the field and the local, so the return
                    // does not read the volatile field again. Both marshallers use the RawMessage
                    // default instance as the prototype for parsing.
                    ShardScaleServiceGrpc.getMigrateMethod = getMigrateMethod =
                            MethodDescriptor.<Message.RawMessage, Message.RawMessage> newBuilder()
                                    .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "nodeservice.ShardScaleService", "Migrate"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(
                                            new ShardScaleServiceMethodDescriptorSupplier(
                                                    "Migrate"))
                                    .build();
                }
            }
        }
        return getMigrateMethod;
    }

    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "PrepareVoteSeq",
            requestType = Message.RawMessage.class,
            responseType = Message.RawMessage.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Message.RawMessage,
            Message.RawMessage> getPrepareVoteSeqMethod() {
        MethodDescriptor<Message.RawMessage, Message.RawMessage> getPrepareVoteSeqMethod;
        if ((getPrepareVoteSeqMethod = ShardScaleServiceGrpc.getPrepareVoteSeqMethod) == null) {
            synchronized (ShardScaleServiceGrpc.class) {
                if ((getPrepareVoteSeqMethod = ShardScaleServiceGrpc.getPrepareVoteSeqMethod)
                        == null) {
                    // Follows the same pattern as getMigrateMethod, but the type is UNARY, so each
                    // request gets one response.
                    ShardScaleServiceGrpc.getPrepareVoteSeqMethod = getPrepareVoteSeqMethod =
                            MethodDescriptor.<Message.RawMessage, Message.RawMessage> newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "nodeservice.ShardScaleService", "PrepareVoteSeq"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(
                                            new ShardScaleServiceMethodDescriptorSupplier(
                                                    "PrepareVoteSeq"))
                                    .build();
                }
            }
        }
        return getPrepareVoteSeqMethod;
    }

    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "LatestBatchSeq",
            requestType = Message.RawMessage.class,
            responseType = Message.RawMessage.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Message.RawMessage,
            Message.RawMessage> getLatestBatchSeqMethod() {
        MethodDescriptor<Message.RawMessage, Message.RawMessage> getLatestBatchSeqMethod;
        if ((getLatestBatchSeqMethod = ShardScaleServiceGrpc.getLatestBatchSeqMethod) == null) {
            synchronized (ShardScaleServiceGrpc.class) {
                if ((getLatestBatchSeqMethod = ShardScaleServiceGrpc.getLatestBatchSeqMethod)
                        == null) {
                    // The supplier is keyed by the name "LatestBatchSeq". That name must match the
                    // method name in the protobuf schema, or findMethodByName on the service will
                    // not resolve it.
                    ShardScaleServiceGrpc.getLatestBatchSeqMethod = getLatestBatchSeqMethod =
                            MethodDescriptor.<Message.RawMessage, Message.RawMessage> newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "nodeservice.ShardScaleService", "LatestBatchSeq"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(
                                            new ShardScaleServiceMethodDescriptorSupplier(
                                                    "LatestBatchSeq"))
                                    .build();
                }
            }
        }
        return getLatestBatchSeqMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static ShardScaleServiceStub newStub(Channel channel) {
        // AbstractStub uses the factory only to create the first stub. Stubs derived later with
        // changed options come from the build override of each stub class.
        AbstractStub.StubFactory<ShardScaleServiceStub> factory =
                new AbstractStub.StubFactory<ShardScaleServiceStub>() {
                    @java.lang.Override
                    public ShardScaleServiceStub newStub(Channel channel, CallOptions callOptions) {
                        return new ShardScaleServiceStub(channel, callOptions);
                    }
                };
        return ShardScaleServiceStub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the
     * service
     */
    public static ShardScaleServiceBlockingStub newBlockingStub(Channel channel) {
        // A blocking stub runs unary calls on the calling thread and returns a server-streaming
        // result as an Iterator.
        AbstractStub.StubFactory<ShardScaleServiceBlockingStub> factory =
                new AbstractStub.StubFactory<ShardScaleServiceBlockingStub>() {
                    @java.lang.Override
                    public ShardScaleServiceBlockingStub newStub(Channel channel,
                            CallOptions callOptions) {
                        return new ShardScaleServiceBlockingStub(channel, callOptions);
                    }
                };
        return ShardScaleServiceBlockingStub.newStub(factory, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static ShardScaleServiceFutureStub newFutureStub(Channel channel) {
        // A ListenableFuture holds a single value, so the future stub offers only the two unary
        // methods.
        AbstractStub.StubFactory<ShardScaleServiceFutureStub> factory =
                new AbstractStub.StubFactory<ShardScaleServiceFutureStub>() {
                    @java.lang.Override
                    public ShardScaleServiceFutureStub newStub(Channel channel,
                            CallOptions callOptions) {
                        return new ShardScaleServiceFutureStub(channel, callOptions);
                    }
                };
        return ShardScaleServiceFutureStub.newStub(factory, channel);
    }

    /**
     * Servers extend this class and override the handlers they support. A handler that is not
     * overridden makes the call end with UNIMPLEMENTED status.
     */
    public static abstract class ShardScaleServiceImplBase implements BindableService {

        public void migrate(Message.RawMessage request,
                StreamObserver<Message.RawMessage> responseObserver) {
            // The call on responseObserver is closed with UNIMPLEMENTED status for the Migrate
            // descriptor, and no message is sent first.
            ServerCalls.asyncUnimplementedUnaryCall(getMigrateMethod(), responseObserver);
        }

        public void prepareVoteSeq(Message.RawMessage request,
                StreamObserver<Message.RawMessage> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getPrepareVoteSeqMethod(), responseObserver);
        }

        public void latestBatchSeq(Message.RawMessage request,
                StreamObserver<Message.RawMessage> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getLatestBatchSeqMethod(), responseObserver);
        }

        /**
         * The method is final, so subclasses cannot change how calls are routed. Each descriptor
         * is paired with a ServerCalls adapter of matching shape and a MethodHandlers holding that
         * method's id. For example, a PrepareVoteSeq call is adapted as unary and reaches
         * MethodHandlers with id 1, which then calls prepareVoteSeq on this instance. The methods
         * added here must match those in getServiceDescriptor, because ServerServiceDefinition
         * checks the two against each other when it builds.
         */
        @java.lang.Override
        public final ServerServiceDefinition bindService() {
            return ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(getMigrateMethod(),
                            ServerCalls.asyncServerStreamingCall(
                                    new MethodHandlers<Message.RawMessage, Message.RawMessage>(
                                            this, METHODID_MIGRATE)))
                    .addMethod(getPrepareVoteSeqMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<Message.RawMessage, Message.RawMessage>(
                                            this, METHODID_PREPARE_VOTE_SEQ)))
                    .addMethod(getLatestBatchSeqMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<Message.RawMessage, Message.RawMessage>(
                                            this, METHODID_LATEST_BATCH_SEQ)))
                    .build();
        }
    }

    /**
     * Each call on this async stub returns at once, and results arrive later on the StreamObserver
     * the caller supplies.
     */
    public static final class ShardScaleServiceStub extends
            AbstractAsyncStub<ShardScaleServiceStub> {

        private ShardScaleServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this when options such as a deadline change. It returns a new stub
         * over the given channel and options and leaves the original stub as it was.
         */
        @java.lang.Override
        protected ShardScaleServiceStub build(Channel channel, CallOptions callOptions) {
            return new ShardScaleServiceStub(channel, callOptions);
        }

        public void migrate(Message.RawMessage request,
                StreamObserver<Message.RawMessage> responseObserver) {
            // Each invocation creates a new ClientCall with the stub's current options. The
            // observer may receive onNext several times, then ends with onCompleted or onError.
            ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(getMigrateMethod(), getCallOptions()),
                    request, responseObserver);
        }

        public void prepareVoteSeq(Message.RawMessage request,
                StreamObserver<Message.RawMessage> responseObserver) {
            // For a unary call the observer receives one onNext followed by onCompleted, or
            // receives only onError.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getPrepareVoteSeqMethod(), getCallOptions()),
                    request, responseObserver);
        }

        public void latestBatchSeq(Message.RawMessage request,
                StreamObserver<Message.RawMessage> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getLatestBatchSeqMethod(), getCallOptions()),
                    request, responseObserver);
        }
    }

    /**
     * The calls on this stub block the calling thread until a result or an error is available.
     */
    public static final class ShardScaleServiceBlockingStub extends
            AbstractBlockingStub<ShardScaleServiceBlockingStub> {

        private ShardScaleServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected ShardScaleServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return new ShardScaleServiceBlockingStub(channel, callOptions);
        }

        /**
         * Calls to hasNext or next on the returned Iterator block until the next streamed message
         * arrives. A failed call surfaces during iteration as a StatusRuntimeException.
         */
        public Iterator<Message.RawMessage> migrate(Message.RawMessage request) {
            return ClientCalls.blockingServerStreamingCall(getChannel(), getMigrateMethod(),
                    getCallOptions(), request);
        }

        /**
         * The method waits for the single response. A failed call is thrown as a
         * StatusRuntimeException rather than returned.
         */
        public Message.RawMessage prepareVoteSeq(Message.RawMessage request) {
            return ClientCalls.blockingUnaryCall(getChannel(), getPrepareVoteSeqMethod(),
                    getCallOptions(), request);
        }

        public Message.RawMessage latestBatchSeq(Message.RawMessage request) {
            return ClientCalls.blockingUnaryCall(getChannel(), getLatestBatchSeqMethod(),
                    getCallOptions(), request);
        }
    }

    /**
     * Each unary call returns at once with a future that completes with the response or fails with
     * the call's status.
     */
    public static final class ShardScaleServiceFutureStub extends
            AbstractFutureStub<ShardScaleServiceFutureStub> {

        private ShardScaleServiceFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected ShardScaleServiceFutureStub build(Channel channel, CallOptions callOptions) {
            return new ShardScaleServiceFutureStub(channel, callOptions);
        }

        /**
         * The future fails with the RPC's status if the server replies with an error, for example
         * UNIMPLEMENTED when the handler is not overridden.
         */
        public ListenableFuture<Message.RawMessage> prepareVoteSeq(Message.RawMessage request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getPrepareVoteSeqMethod(), getCallOptions()), request);
        }

        public ListenableFuture<Message.RawMessage> latestBatchSeq(Message.RawMessage request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getLatestBatchSeqMethod(), getCallOptions()), request);
        }
    }

    /**
     * Connects the ServerCalls callback interfaces to the typed ImplBase methods. bindService
     * creates one instance per method, and its id stays fixed from then on.
     */
    private static final class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {

        private final ShardScaleServiceImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(ShardScaleServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // The unchecked casts hold because bindService pairs each id with a descriptor whose
            // marshallers produce RawMessage.
            switch (methodId) {
                case METHODID_MIGRATE:
                    serviceImpl.migrate((Message.RawMessage) request,
                            (StreamObserver<Message.RawMessage>) responseObserver);
                    break;
                case METHODID_PREPARE_VOTE_SEQ:
                    serviceImpl.prepareVoteSeq((Message.RawMessage) request,
                            (StreamObserver<Message.RawMessage>) responseObserver);
                    break;
                case METHODID_LATEST_BATCH_SEQ:
                    serviceImpl.latestBatchSeq((Message.RawMessage) request,
                            (StreamObserver<Message.RawMessage>) responseObserver);
                    break;
                // This branch is reached only for an id without a unary or server-streaming
                // handler, and bindService never passes such an id.
                default:
                    throw new AssertionError();
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Gives access to the protobuf schema behind the service. The file descriptor comes from
     * ShardScale.getDescriptor(), and the service descriptor is looked up by name in that file.
     */
    private static abstract class ShardScaleServiceBaseDescriptorSupplier implements
            ProtoFileDescriptorSupplier, ProtoServiceDescriptorSupplier {

        ShardScaleServiceBaseDescriptorSupplier() {}

        @java.lang.Override
        public Descriptors.FileDescriptor getFileDescriptor() {
            return ShardScale.getDescriptor();
        }

        @java.lang.Override
        public Descriptors.ServiceDescriptor getServiceDescriptor() {
            // Protobuf's findServiceByName returns null if the file declares no service with this
            // name.
            return getFileDescriptor().findServiceByName("ShardScaleService");
        }
    }

    /**
     * Set as the schema descriptor of the ServiceDescriptor. It adds nothing to the base supplier.
     */
    private static final class ShardScaleServiceFileDescriptorSupplier extends
            ShardScaleServiceBaseDescriptorSupplier {

        ShardScaleServiceFileDescriptorSupplier() {}
    }

    /**
     * Each MethodDescriptor gets one of these as its schema descriptor. It stores the method name,
     * so the protobuf method can be looked up when it is needed.
     */
    private static final class ShardScaleServiceMethodDescriptorSupplier extends
            ShardScaleServiceBaseDescriptorSupplier implements ProtoMethodDescriptorSupplier {

        private final String methodName;

        ShardScaleServiceMethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @java.lang.Override
        public Descriptors.MethodDescriptor getMethodDescriptor() {
            // The lookup runs again on every call and is not cached. It returns null if the
            // service has no method with that name.
            return getServiceDescriptor().findMethodByName(methodName);
        }
    }

    /**
     * Lazily builds the service descriptor with all of its methods.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        // Uses the same double-checked locking as the method getters. The local result ensures the
        // volatile field is read only once on the fast path.
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (ShardScaleServiceGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // The build runs while holding the class lock and calls the three method
                    // getters, which lock the same monitor. Java monitors are reentrant, so the
                    // nested locking does not deadlock.
                    serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .setSchemaDescriptor(new ShardScaleServiceFileDescriptorSupplier())
                            .addMethod(getMigrateMethod())
                            .addMethod(getPrepareVoteSeqMethod())
                            .addMethod(getLatestBatchSeqMethod())
                            .build();
                }
            }
        }
        return result;
    }
}
