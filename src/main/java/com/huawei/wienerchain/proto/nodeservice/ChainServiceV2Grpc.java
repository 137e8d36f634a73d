/*
 * Declares the client and server bindings for the nodeservice.ChainServiceV2 gRPC service, whose
 * nine RPCs all use RawMessage for both request and reply. Each RPC has a descriptor getter that
 * builds a MethodDescriptor once and caches it. The three client stubs and the server base class
 * all go through these getters, so both sides agree on the full method name, call type and
 * marshallers. A server extends ChainServiceV2ImplBase and overrides the RPCs it serves. Its
 * bindService pairs each descriptor with a MethodHandlers instance, which dispatches by integer id
 * back to the overridden method. Eight RPCs are unary, and GetStateOfChain is bidirectional
 * streaming, which only the async stub exposes.
 */
package com.huawei.wienerchain.proto.nodeservice;

import static io.grpc.MethodDescriptor.generateFullMethodName;

import io.grpc.CallOptions;

/**
 * Holds only static members and nested classes. Callers use the descriptor getters, the three stub
 * factories and ChainServiceV2ImplBase, and never create an instance.
 */
public final class ChainServiceV2Grpc {

    /**
     * Private so the holder class cannot be instantiated; everything a caller needs is static.
     */
    private ChainServiceV2Grpc() {}

    /**
     * Prefix of every full method name. generateFullMethodName joins it to a method name with a
     * slash, so GetBlockByNum is addressed as nodeservice.ChainServiceV2/GetBlockByNum. Clients
     * and servers route calls by this exact string, so it must match the package and service
     * declared in the proto.
     */
    public static final String SERVICE_NAME = "nodeservice.ChainServiceV2";

    // Static method descriptors that strictly reflect the proto.
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetLatestChainStateMethod;

    /**
     * Returns the descriptor for the unary GetLatestChainState RPC, building it on first use and
     * returning the same instance afterwards. The annotation restates the name, request and
     * response types and call type, and these must agree with the builder below.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetLatestChainState",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetLatestChainStateMethod() {
        // The local copy means that, once the descriptor exists, each call does a single volatile
        // read and returns it.
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetLatestChainStateMethod;
        // First check, without the lock: after publication every caller takes this fast path and
        // never contends for the class monitor.
        if ((getGetLatestChainStateMethod = ChainServiceV2Grpc.getGetLatestChainStateMethod) == null) {
            // Every descriptor getter and getServiceDescriptor lock on the same class object, so
            // first-time construction of any of them is serialised.
            synchronized (ChainServiceV2Grpc.class) {
                // Second check inside the lock: another thread may have built and stored the
                // descriptor while this one waited. Skipping it would build a second instance and
                // overwrite the first.
                if ((getGetLatestChainStateMethod = ChainServiceV2Grpc.getGetLatestChainStateMethod) == null) {
                    // The chained assignment fills both the volatile field and the local. The
                    // volatile write ensures that a thread later seeing non-null also sees the
                    // fully built descriptor. Both marshallers take the RawMessage default
                    // instance as their parsing prototype. setSampledToLocalTracing(true) marks
                    // the method for local trace sampling.
                    ChainServiceV2Grpc.getGetLatestChainStateMethod = getGetLatestChainStateMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetLatestChainState"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new ChainServiceV2MethodDescriptorSupplier("GetLatestChainState"))
                                    .build();
                }
            }
        }
        // Never null here, because either the unlocked read or the locked block has assigned the
        // local.
        return getGetLatestChainStateMethod;
    }

    /**
     * Cache for the GetBlockByNum descriptor. It is null until getGetBlockByNumMethod first runs
     * and is then written once under the class lock.
     */
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByNumMethod;

    /**
     * Same lazy, double-checked pattern as the GetLatestChainState getter, for the unary RPC
     * addressed as nodeservice.ChainServiceV2/GetBlockByNum.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetBlockByNum",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByNumMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByNumMethod;
        // The fast path returns the cached descriptor after the first call without taking the
        // lock.
        if ((getGetBlockByNumMethod = ChainServiceV2Grpc.getGetBlockByNumMethod) == null) {
            synchronized (ChainServiceV2Grpc.class) {
                if ((getGetBlockByNumMethod = ChainServiceV2Grpc.getGetBlockByNumMethod) == null) {
                    // Both marshallers serialise RawMessage. Any distinction between what
                    // GetBlockByNum sends and returns is not visible in this descriptor and lives
                    // inside the RawMessage contents.
                    ChainServiceV2Grpc.getGetBlockByNumMethod = getGetBlockByNumMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetBlockByNum"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new ChainServiceV2MethodDescriptorSupplier("GetBlockByNum"))
                                    .build();
                }
            }
        }
        return getGetBlockByNumMethod;
    }

    /**
     * Cache for the GetBlockAndResultByNum descriptor. It is written only inside the locked block
     * of its getter, and volatile makes the unlocked read see a complete object.
     */
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockAndResultByNumMethod;

    /**
     * Lazily built descriptor for the unary GetBlockAndResultByNum RPC. The string in the
     * annotation, in generateFullMethodName and in the schema supplier must be identical.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetBlockAndResultByNum",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockAndResultByNumMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockAndResultByNumMethod;
        if ((getGetBlockAndResultByNumMethod = ChainServiceV2Grpc.getGetBlockAndResultByNumMethod) == null) {
            synchronized (ChainServiceV2Grpc.class) {
                if ((getGetBlockAndResultByNumMethod = ChainServiceV2Grpc.getGetBlockAndResultByNumMethod) == null) {
                    // The name given to ChainServiceV2MethodDescriptorSupplier is later looked up
                    // with findMethodByName. A name that is not in the proto makes that lookup
                    // return null.
                    ChainServiceV2Grpc.getGetBlockAndResultByNumMethod = getGetBlockAndResultByNumMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetBlockAndResultByNum"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new ChainServiceV2MethodDescriptorSupplier("GetBlockAndResultByNum"))
                                    .build();
                }
            }
        }
        return getGetBlockAndResultByNumMethod;
    }

    /**
     * Cache for the GetTxByHash descriptor; it stays null until the first call of
     * getGetTxByHashMethod.
     */
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxByHashMethod;

    /**
     * Descriptor for the unary GetTxByHash RPC. It is used by all three stubs and by bindService,
     * so one instance serves client and server within a process.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetTxByHash",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxByHashMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxByHashMethod;
        // Unlocked read of the cached GetTxByHash descriptor; the lock is taken only while it is
        // still null.
        if ((getGetTxByHashMethod = ChainServiceV2Grpc.getGetTxByHashMethod) == null) {
            synchronized (ChainServiceV2Grpc.class) {
                if ((getGetTxByHashMethod = ChainServiceV2Grpc.getGetTxByHashMethod) == null) {
                    // Builds the UNARY descriptor named nodeservice.ChainServiceV2/GetTxByHash,
                    // with RawMessage marshallers in both directions.
                    ChainServiceV2Grpc.getGetTxByHashMethod = getGetTxByHashMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTxByHash"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new ChainServiceV2MethodDescriptorSupplier("GetTxByHash"))
                                    .build();
                }
            }
        }
        return getGetTxByHashMethod;
    }

    /**
     * Cache for the GetTxResultByTxHash descriptor, published once through the volatile write in
     * its getter.
     */
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxResultByTxHashMethod;

    /**
     * Descriptor for the unary GetTxResultByTxHash RPC. The call type in the annotation and in
     * setType must both stay UNARY, because bindService registers it through asyncUnaryCall.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetTxResultByTxHash",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxResultByTxHashMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxResultByTxHashMethod;
        if ((getGetTxResultByTxHashMethod = ChainServiceV2Grpc.getGetTxResultByTxHashMethod) == null) {
            synchronized (ChainServiceV2Grpc.class) {
                if ((getGetTxResultByTxHashMethod = ChainServiceV2Grpc.getGetTxResultByTxHashMethod) == null) {
                    // Stored under the class lock. Concurrent first callers therefore all receive
                    // this one instance rather than separate builds.
                    ChainServiceV2Grpc.getGetTxResultByTxHashMethod = getGetTxResultByTxHashMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTxResultByTxHash"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new ChainServiceV2MethodDescriptorSupplier("GetTxResultByTxHash"))
                                    .build();
                }
            }
        }
        return getGetTxResultByTxHashMethod;
    }

    /**
     * Cache for the GetBlockByTxHash descriptor; null until its getter runs for the first time.
     */
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByTxHashMethod;

    /**
     * Descriptor for the unary GetBlockByTxHash RPC, full name
     * nodeservice.ChainServiceV2/GetBlockByTxHash.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetBlockByTxHash",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByTxHashMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByTxHashMethod;
        if ((getGetBlockByTxHashMethod = ChainServiceV2Grpc.getGetBlockByTxHashMethod) == null) {
            synchronized (ChainServiceV2Grpc.class) {
                if ((getGetBlockByTxHashMethod = ChainServiceV2Grpc.getGetBlockByTxHashMethod) == null) {
                    // Built the same way as the other unary descriptors. Only the method name
                    // differs, and it must match the proto for the schema supplier lookup to
                    // succeed.
                    ChainServiceV2Grpc.getGetBlockByTxHashMethod = getGetBlockByTxHashMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetBlockByTxHash"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new ChainServiceV2MethodDescriptorSupplier("GetBlockByTxHash"))
                                    .build();
                }
            }
        }
        return getGetBlockByTxHashMethod;
    }

    /**
     * Cache for the GetContractInfo descriptor, filled lazily under the class lock.
     */
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetContractInfoMethod;

    /**
     * Descriptor for the unary GetContractInfo RPC, fetched by the stubs on each call and by
     * bindService and getServiceDescriptor.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetContractInfo",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetContractInfoMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetContractInfoMethod;
        if ((getGetContractInfoMethod = ChainServiceV2Grpc.getGetContractInfoMethod) == null) {
            synchronized (ChainServiceV2Grpc.class) {
                if ((getGetContractInfoMethod = ChainServiceV2Grpc.getGetContractInfoMethod) == null) {
                    // The second, locked null check above guarantees that this builder runs at
                    // most once for the lifetime of the class.
                    ChainServiceV2Grpc.getGetContractInfoMethod = getGetContractInfoMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetContractInfo"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new ChainServiceV2MethodDescriptorSupplier("GetContractInfo"))
                                    .build();
                }
            }
        }
        return getGetContractInfoMethod;
    }

    /**
     * Cache for the GetStateOfChain descriptor, the only streaming RPC in the service.
     */
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetStateOfChainMethod;

    /**
     * Unlike the other eight, GetStateOfChain is BIDI_STREAMING: client and server each send a
     * stream of RawMessage over one call. The annotation's methodType and the builder's setType
     * must both say so.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetStateOfChain",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetStateOfChainMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetStateOfChainMethod;
        if ((getGetStateOfChainMethod = ChainServiceV2Grpc.getGetStateOfChainMethod) == null) {
            synchronized (ChainServiceV2Grpc.class) {
                if ((getGetStateOfChainMethod = ChainServiceV2Grpc.getGetStateOfChainMethod) == null) {
                    // This type has to agree with asyncBidiStreamingCall in bindService and in the
                    // async stub. The blocking and future stubs offer no method for this RPC.
                    ChainServiceV2Grpc.getGetStateOfChainMethod = getGetStateOfChainMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetStateOfChain"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new ChainServiceV2MethodDescriptorSupplier("GetStateOfChain"))
                                    .build();
                }
            }
        }
        return getGetStateOfChainMethod;
    }

    /**
     * Cache for the GetMinAvailableBlockNum descriptor; null until its getter first runs.
     */
    private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetMinAvailableBlockNumMethod;

    /**
     * Descriptor for the unary GetMinAvailableBlockNum RPC, the last one added to the service
     * descriptor.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetMinAvailableBlockNum",
            requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
            com.huawei.wienerchain.proto.common.Message.RawMessage> getGetMinAvailableBlockNumMethod() {
        io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetMinAvailableBlockNumMethod;
        if ((getGetMinAvailableBlockNumMethod = ChainServiceV2Grpc.getGetMinAvailableBlockNumMethod) == null) {
            synchronized (ChainServiceV2Grpc.class) {
                if ((getGetMinAvailableBlockNumMethod = ChainServiceV2Grpc.getGetMinAvailableBlockNumMethod) == null) {
                    // Same construction as the other unary descriptors, with its own name for both
                    // the full method name and the schema supplier.
                    ChainServiceV2Grpc.getGetMinAvailableBlockNumMethod = getGetMinAvailableBlockNumMethod =
                            io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMinAvailableBlockNum"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                                    .setSchemaDescriptor(new ChainServiceV2MethodDescriptorSupplier("GetMinAvailableBlockNum"))
                                    .build();
                }
            }
        }
        // Returns the cached instance, so identity comparisons of this descriptor hold across
        // calls.
        return getGetMinAvailableBlockNumMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static ChainServiceV2Stub newStub(io.grpc.Channel channel) {
        // The anonymous factory gives AbstractStub.newStub a way to call the private constructor.
        // The first stub is created with default call options, and later copies come from the
        // stub's own build method.
        io.grpc.stub.AbstractStub.StubFactory<ChainServiceV2Stub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<ChainServiceV2Stub>() {
                    @Override
                    public ChainServiceV2Stub newStub(io.grpc.Channel channel, CallOptions callOptions) {
                        return new ChainServiceV2Stub(channel, callOptions);
                    }
                };
        // Returns a fresh async stub bound to the channel. Deadlines, credentials and similar
        // options are applied by deriving copies from it.
        return ChainServiceV2Stub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static ChainServiceV2BlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Factory for the blocking stub. It reaches the private ChainServiceV2BlockingStub
        // constructor, which callers cannot use directly.
        io.grpc.stub.AbstractStub.StubFactory<ChainServiceV2BlockingStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<ChainServiceV2BlockingStub>() {
                    @Override
                    public ChainServiceV2BlockingStub newStub(io.grpc.Channel channel, CallOptions callOptions) {
                        return new ChainServiceV2BlockingStub(channel, callOptions);
                    }
                };
        // Each call creates a new immutable stub. Stubs do not own the channel, so shutting the
        // channel down is the caller's job.
        return ChainServiceV2BlockingStub.newStub(factory, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static ChainServiceV2FutureStub newFutureStub(
            io.grpc.Channel channel) {
        // Factory for the future stub, used the same way as the other two.
        io.grpc.stub.AbstractStub.StubFactory<ChainServiceV2FutureStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<ChainServiceV2FutureStub>() {
                    @Override
                    public ChainServiceV2FutureStub newStub(io.grpc.Channel channel, CallOptions callOptions) {
                        return new ChainServiceV2FutureStub(channel, callOptions);
                    }
                };
        // Returns a stub whose unary calls yield ListenableFuture results; it has no method for
        // the streaming RPC.
        return ChainServiceV2FutureStub.newStub(factory, channel);
    }

    /**
     * Server-side base class. Subclasses override the RPCs they serve, and any RPC left as is
     * fails with status UNIMPLEMENTED. It declares no abstract methods, so a subclass that
     * overrides nothing still binds all nine RPCs.
     */
    public static abstract class ChainServiceV2ImplBase implements io.grpc.BindableService {

        /**
         * Default body: ignores the request and ends the call with UNIMPLEMENTED through
         * responseObserver. Overrides must finish the call themselves with onNext and onCompleted,
         * or with onError.
         */
        public void getLatestChainState(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetLatestChainStateMethod(), responseObserver);
        }

        /**
         * Default for GetBlockByNum: replies UNIMPLEMENTED without reading the request.
         */
        public void getBlockByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                  io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBlockByNumMethod(), responseObserver);
        }

        /**
         * Default for GetBlockAndResultByNum, with the same UNIMPLEMENTED reply.
         */
        public void getBlockAndResultByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                           io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBlockAndResultByNumMethod(), responseObserver);
        }

        /**
         * Default for GetTxByHash, with the same UNIMPLEMENTED reply; an override receives the
         * decoded RawMessage.
         */
        public void getTxByHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTxByHashMethod(), responseObserver);
        }

        /**
         * Default for GetTxResultByTxHash; fails the call with UNIMPLEMENTED.
         */
        public void getTxResultByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTxResultByTxHashMethod(), responseObserver);
        }

        /**
         * Default for GetBlockByTxHash; fails the call with UNIMPLEMENTED.
         */
        public void getBlockByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                     io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBlockByTxHashMethod(), responseObserver);
        }

        /**
         * Default for GetContractInfo; fails the call with UNIMPLEMENTED.
         */
        public void getContractInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                    io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetContractInfoMethod(), responseObserver);
        }

        /**
         * The streaming RPC takes no request argument. The implementation returns the observer
         * that receives client messages and writes replies to responseObserver. The default fails
         * the call with UNIMPLEMENTED and returns an observer that discards any further client
         * messages, so the return value is not null.
         */
        public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> getStateOfChain(
                io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getGetStateOfChainMethod(), responseObserver);
        }

        /**
         * Default for GetMinAvailableBlockNum; fails the call with UNIMPLEMENTED.
         */
        public void getMinAvailableBlockNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMinAvailableBlockNumMethod(), responseObserver);
        }

        /**
         * Builds the definition registered on a gRPC server. Each descriptor is paired with a
         * MethodHandlers holding this instance and the RPC's id. It is final, so the id-to-method
         * wiring stays fixed and subclasses change behaviour only by overriding the RPC methods.
         */
        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // Starting from getServiceDescriptor lets build check that the handlers added here
            // match that descriptor's methods one to one, so a new RPC must be added in both
            // places. The unary RPCs use asyncUnaryCall, and GetStateOfChain uses
            // asyncBidiStreamingCall with METHODID_GET_STATE_OF_CHAIN.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getGetLatestChainStateMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_GET_LATEST_CHAIN_STATE)))
                    .addMethod(
                            getGetBlockByNumMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_GET_BLOCK_BY_NUM)))
                    .addMethod(
                            getGetBlockAndResultByNumMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_GET_BLOCK_AND_RESULT_BY_NUM)))
                    .addMethod(
                            getGetTxByHashMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_GET_TX_BY_HASH)))
                    .addMethod(
                            getGetTxResultByTxHashMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_GET_TX_RESULT_BY_TX_HASH)))
                    .addMethod(
                            getGetBlockByTxHashMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_GET_BLOCK_BY_TX_HASH)))
                    .addMethod(
                            getGetContractInfoMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_GET_CONTRACT_INFO)))
                    .addMethod(
                            getGetStateOfChainMethod(),
                            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_GET_STATE_OF_CHAIN)))
                    .addMethod(
                            getGetMinAvailableBlockNumMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.huawei.wienerchain.proto.common.Message.RawMessage,
                                            com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                            this, METHODID_GET_MIN_AVAILABLE_BLOCK_NUM)))
                    .build();
        }
    }

    /**
     * Async client stub: every method returns at once, and results arrive on a StreamObserver.
     * Instances are immutable; option methods inherited from the base stub return new copies made
     * through build.
     */
    public static final class ChainServiceV2Stub extends io.grpc.stub.AbstractAsyncStub<ChainServiceV2Stub> {
        /**
         * Private, so instances come only from ChainServiceV2Grpc.newStub or from build.
         */
        private ChainServiceV2Stub(io.grpc.Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the inherited with-methods to make a copy that carries changed call options on
         * the same channel.
         */
        @java.lang.Override
        protected ChainServiceV2Stub build(io.grpc.Channel channel, CallOptions callOptions) {
            return new ChainServiceV2Stub(channel, callOptions);
        }

        /**
         * Opens a new ClientCall with this stub's channel and options and sends the single
         * request. The reply arrives through onNext then onCompleted, and any failure arrives as
         * onError carrying the status.
         */
        public void getLatestChainState(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetLatestChainStateMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Async GetBlockByNum: one request, one reply delivered to responseObserver.
         */
        public void getBlockByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                  io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetBlockByNumMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Async GetBlockAndResultByNum; a new ClientCall is created on every invocation.
         */
        public void getBlockAndResultByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                           io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetBlockAndResultByNumMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Async GetTxByHash; this method returns before the server answers.
         */
        public void getTxByHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetTxByHashMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Async GetTxResultByTxHash, using the stub's current call options such as a deadline.
         */
        public void getTxResultByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetTxResultByTxHashMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Async GetBlockByTxHash; errors are reported only through responseObserver.onError.
         */
        public void getBlockByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                     io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetBlockByTxHashMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Async GetContractInfo, one request and one reply.
         */
        public void getContractInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                    io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetContractInfoMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Returns the request-side observer. The caller sends RawMessage items with onNext and
         * half-closes with onCompleted, while server messages arrive on responseObserver. No
         * request is passed here, because nothing is sent until the caller does so through the
         * returned observer.
         */
        public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> getStateOfChain(
                io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
                    getChannel().newCall(getGetStateOfChainMethod(), getCallOptions()), responseObserver);
        }

        /**
         * Async GetMinAvailableBlockNum, following the same one-request, one-reply flow.
         */
        public void getMinAvailableBlockNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
                                            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetMinAvailableBlockNumMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Blocking client stub: each method waits on the calling thread for the single reply.
     * GetStateOfChain is absent, so the bidirectional RPC is reachable only through the async
     * stub.
     */
    public static final class ChainServiceV2BlockingStub extends io.grpc.stub.AbstractBlockingStub<ChainServiceV2BlockingStub> {
        /**
         * Private; instances come from newBlockingStub or from build when options change.
         */
        private ChainServiceV2BlockingStub(io.grpc.Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected ChainServiceV2BlockingStub build(io.grpc.Channel channel, CallOptions callOptions) {
            // Produces the copy returned by the inherited option methods, for example one with a
            // deadline.
            return new ChainServiceV2BlockingStub(channel, callOptions);
        }

        /**
         * Returns the server's reply directly. A non-OK status, including DEADLINE_EXCEEDED from a
         * deadline in the call options, is thrown as StatusRuntimeException instead.
         */
        public com.huawei.wienerchain.proto.common.Message.RawMessage getLatestChainState(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetLatestChainStateMethod(), getCallOptions(), request);
        }

        /**
         * Blocking GetBlockByNum; the thread waits until the reply or an error arrives.
         */
        public com.huawei.wienerchain.proto.common.Message.RawMessage getBlockByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetBlockByNumMethod(), getCallOptions(), request);
        }

        /**
         * Blocking GetBlockAndResultByNum, returning the reply RawMessage.
         */
        public com.huawei.wienerchain.proto.common.Message.RawMessage getBlockAndResultByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetBlockAndResultByNumMethod(), getCallOptions(), request);
        }

        /**
         * Blocking GetTxByHash; a failed status is raised as an exception.
         */
        public com.huawei.wienerchain.proto.common.Message.RawMessage getTxByHash(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetTxByHashMethod(), getCallOptions(), request);
        }

        /**
         * Blocking GetTxResultByTxHash, returning the reply RawMessage.
         */
        public com.huawei.wienerchain.proto.common.Message.RawMessage getTxResultByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetTxResultByTxHashMethod(), getCallOptions(), request);
        }

        /**
         * Blocking GetBlockByTxHash, returning the reply RawMessage.
         */
        public com.huawei.wienerchain.proto.common.Message.RawMessage getBlockByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetBlockByTxHashMethod(), getCallOptions(), request);
        }

        /**
         * Blocking GetContractInfo, returning the reply RawMessage.
         */
        public com.huawei.wienerchain.proto.common.Message.RawMessage getContractInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetContractInfoMethod(), getCallOptions(), request);
        }

        /**
         * Blocking GetMinAvailableBlockNum, returning the reply RawMessage.
         */
        public com.huawei.wienerchain.proto.common.Message.RawMessage getMinAvailableBlockNum(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetMinAvailableBlockNumMethod(), getCallOptions(), request);
        }
    }

    /**
     * Future-style client stub covering only the eight unary RPCs. Each call returns a
     * ListenableFuture that the caller can attach listeners to or wait on.
     */
    public static final class ChainServiceV2FutureStub extends io.grpc.stub.AbstractFutureStub<ChainServiceV2FutureStub> {
        private ChainServiceV2FutureStub(io.grpc.Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected ChainServiceV2FutureStub build(io.grpc.Channel channel, CallOptions callOptions) {
            // Copy factory used by the inherited option methods. It keeps the channel and swaps in
            // the new CallOptions.
            return new ChainServiceV2FutureStub(channel, callOptions);
        }

        /**
         * The future completes with the reply, or fails with the status exception if the call ends
         * with a non-OK status. Cancelling the future cancels the underlying call.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getLatestChainState(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetLatestChainStateMethod(), getCallOptions()), request);
        }

        /**
         * Future form of GetBlockByNum; the request is sent before this method returns.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getBlockByNum(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetBlockByNumMethod(), getCallOptions()), request);
        }

        /**
         * Future form of GetBlockAndResultByNum.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getBlockAndResultByNum(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetBlockAndResultByNumMethod(), getCallOptions()), request);
        }

        /**
         * Future form of GetTxByHash.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getTxByHash(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetTxByHashMethod(), getCallOptions()), request);
        }

        /**
         * Future form of GetTxResultByTxHash.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getTxResultByTxHash(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetTxResultByTxHashMethod(), getCallOptions()), request);
        }

        /**
         * Future form of GetBlockByTxHash.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getBlockByTxHash(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetBlockByTxHashMethod(), getCallOptions()), request);
        }

        /**
         * Future form of GetContractInfo.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getContractInfo(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetContractInfoMethod(), getCallOptions()), request);
        }

        /**
         * Future form of GetMinAvailableBlockNum.
         */
        public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getMinAvailableBlockNum(
                com.huawei.wienerchain.proto.common.Message.RawMessage request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetMinAvailableBlockNumMethod(), getCallOptions()), request);
        }
    }

    /**
     * Switch keys used by MethodHandlers. The unary RPCs take 0 to 7 and the streaming RPC takes
     * 8, independent of the order in getServiceDescriptor. Each value must be unique and must
     * reach the invoke overload that matches its call type, otherwise the call throws
     * AssertionError.
     */
    private static final int METHODID_GET_LATEST_CHAIN_STATE = 0;
    private static final int METHODID_GET_BLOCK_BY_NUM = 1;
    private static final int METHODID_GET_BLOCK_AND_RESULT_BY_NUM = 2;
    private static final int METHODID_GET_TX_BY_HASH = 3;
    private static final int METHODID_GET_TX_RESULT_BY_TX_HASH = 4;
    private static final int METHODID_GET_BLOCK_BY_TX_HASH = 5;
    private static final int METHODID_GET_CONTRACT_INFO = 6;
    /**
     * Numbered before GetStateOfChain even though it is added after it in getServiceDescriptor,
     * which shows that ids and descriptor order are unrelated.
     */
    private static final int METHODID_GET_MIN_AVAILABLE_BLOCK_NUM = 7;
    /**
     * The only id handled by the streaming invoke overload; the unary overload rejects it.
     */
    private static final int METHODID_GET_STATE_OF_CHAIN = 8;

    /**
     * One handler class covers every call shape. The unary and server-streaming interfaces share
     * invoke(request, observer), and the client- and bidi-streaming interfaces share
     * invoke(observer). Each instance is fixed at construction to one service implementation and
     * one method id.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The implementation that the RPC is forwarded to; this is the ImplBase subclass that
         * called bindService.
         */
        private final ChainServiceV2ImplBase serviceImpl;
        /**
         * Selects the branch in invoke; it must be one of the METHODID constants.
         */
        private final int methodId;

        MethodHandlers(ChainServiceV2ImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Handles calls that begin with a single decoded request. The id picks the ImplBase
         * method, and the unchecked casts hold because every RPC here uses RawMessage for both Req
         * and Resp.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // Only ids 0 to 7 have a case. bindService wires exactly these ids through
            // asyncUnaryCall.
            switch (methodId) {
                case METHODID_GET_LATEST_CHAIN_STATE:
                    serviceImpl.getLatestChainState((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                case METHODID_GET_BLOCK_BY_NUM:
                    serviceImpl.getBlockByNum((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                case METHODID_GET_BLOCK_AND_RESULT_BY_NUM:
                    serviceImpl.getBlockAndResultByNum((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                case METHODID_GET_TX_BY_HASH:
                    serviceImpl.getTxByHash((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                case METHODID_GET_TX_RESULT_BY_TX_HASH:
                    serviceImpl.getTxResultByTxHash((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                case METHODID_GET_BLOCK_BY_TX_HASH:
                    serviceImpl.getBlockByTxHash((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                case METHODID_GET_CONTRACT_INFO:
                    serviceImpl.getContractInfo((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                case METHODID_GET_MIN_AVAILABLE_BLOCK_NUM:
                    serviceImpl.getMinAvailableBlockNum((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                    break;
                default:
                    // Reached only if a streaming id such as 8 were registered through
                    // asyncUnaryCall; bindService never does that.
                    throw new AssertionError();
            }
        }

        /**
         * Handles calls whose requests arrive as a stream. It returns the implementation's request
         * observer, which gRPC then feeds with each incoming client message.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_GET_STATE_OF_CHAIN:
                    // Forwards to getStateOfChain. The cast back to StreamObserver<Req> is
                    // unchecked but matches, since Req is RawMessage for this RPC.
                    return (io.grpc.stub.StreamObserver<Req>) serviceImpl.getStateOfChain(
                            (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                default:
                    // Any unary id would land here, because GetStateOfChain is the only RPC
                    // registered with asyncBidiStreamingCall.
                    throw new AssertionError();
            }
        }
    }

    /**
     * Links the gRPC descriptors to the protobuf schema. It provides the file descriptor from
     * ChainServiceOuterClass and the ChainServiceV2 service inside it, so schema-aware tools such
     * as server reflection can describe the service.
     */
    private static abstract class ChainServiceV2BaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
        ChainServiceV2BaseDescriptorSupplier() {}

        @java.lang.Override
        public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
            // All schema information comes from this single protobuf file descriptor; the
            // suppliers hold no other state.
            return ChainServiceOuterClass.getDescriptor();
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
            // findServiceByName returns null if the file declares no service of this name, so the
            // string must match the proto's service name.
            return getFileDescriptor().findServiceByName("ChainServiceV2");
        }
    }

    /**
     * Service-level schema supplier, attached to the ServiceDescriptor built in
     * getServiceDescriptor; it adds nothing to the base class.
     */
    private static final class ChainServiceV2FileDescriptorSupplier
            extends ChainServiceV2BaseDescriptorSupplier {
        ChainServiceV2FileDescriptorSupplier() {}
    }

    /**
     * Method-level schema supplier, attached to each MethodDescriptor and keyed by the simple
     * method name passed in by the descriptor getters.
     */
    private static final class ChainServiceV2MethodDescriptorSupplier
            extends ChainServiceV2BaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
        /**
         * Simple proto method name, for example GetBlockByNum, not the full
         * nodeservice.ChainServiceV2/GetBlockByNum form.
         */
        private final String methodName;

        ChainServiceV2MethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
            // Looked up on each call rather than cached. It returns null if the service or the
            // method name is not found in the file descriptor.
            return getServiceDescriptor().findMethodByName(methodName);
        }
    }

    /**
     * Cache for the whole-service descriptor. It is null until getServiceDescriptor first runs and
     * then written once under the class lock.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Returns the service descriptor listing all nine methods. It is built once and used by
     * bindService, and it is also available to callers that inspect the service.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        // One volatile read on the fast path; later calls return here without locking.
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (ChainServiceV2Grpc.class) {
                // Re-read under the lock, because another thread may have finished building while
                // this one waited.
                result = serviceDescriptor;
                if (result == null) {
                    // Calls the nine descriptor getters while holding the class lock. Java
                    // monitors are reentrant, so their own synchronized blocks do not deadlock.
                    // Each RPC must be listed here as well as in bindService.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .setSchemaDescriptor(new ChainServiceV2FileDescriptorSupplier())
                            .addMethod(getGetLatestChainStateMethod())
                            .addMethod(getGetBlockByNumMethod())
                            .addMethod(getGetBlockAndResultByNumMethod())
                            .addMethod(getGetTxByHashMethod())
                            .addMethod(getGetTxResultByTxHashMethod())
                            .addMethod(getGetBlockByTxHashMethod())
                            .addMethod(getGetContractInfoMethod())
                            .addMethod(getGetStateOfChainMethod())
                            .addMethod(getGetMinAvailableBlockNumMethod())
                            .build();
                }
            }
        }
        // Never null once reached, since one of the two reads or the locked build has set it.
        return result;
    }
}
