/*
 * Defines the client and server bindings for the gRPC service "nodeservice.ShardRouter", whose
 * twelve RPCs all take and return RawMessage: ten are unary, RegisterGlobalVoteEvent is
 * server-streaming and DBSnapshot is bidirectional. Each RPC has a static getter that builds its
 * MethodDescriptor once and caches it. Clients, the server base class and the service descriptor
 * all share that cached instance. Callers build one of three stubs (async, blocking, future) from
 * a Channel, and each stub method opens a call with the matching descriptor. Servers subclass
 * ShardRouterImplBase and override the RPCs they support; bindService sends each incoming call
 * through MethodHandlers, which picks the override by an integer method id.
 */
package com.huawei.wienerchain.proto.nodeservice;

/**
 * Only a holder for static members and nested types, so it is never instantiated; all state is the
 * lazily filled static descriptor caches below.
 */
public final class ShardRouterGrpc {

  /**
   * The private constructor keeps callers from creating instances; everything is reached through
   * static getters and factories.
   */
  private ShardRouterGrpc() {}

  /**
   * Full proto service name, used by the RpcMethod annotations and getServiceDescriptor; the
   * descriptor builders below repeat the same literal, so both must change together or bound
   * methods will not match the service descriptor.
   */
  public static final String SERVICE_NAME = "nodeservice.ShardRouter";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getSyncTxLostStatusMethod;

  /**
   * The annotation repeats the method's name, message types and call type so tools can find the
   * descriptor getter by reflection; its values must stay equal to what the builder below sets.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SyncTxLostStatus",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getSyncTxLostStatusMethod() {
    // Reads the volatile cache into a local once, so the common path after initialisation costs
    // one volatile read.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getSyncTxLostStatusMethod;
    // Fast path: once the descriptor exists, no lock is taken.
    if ((getSyncTxLostStatusMethod = ShardRouterGrpc.getSyncTxLostStatusMethod) == null) {
      // Locks the class monitor, the same one used by every other descriptor getter and by
      // getServiceDescriptor, so at most one thread builds a given descriptor.
      synchronized (ShardRouterGrpc.class) {
        // The second check is needed because another thread may have built and stored the
        // descriptor while this one waited for the lock; without it two distinct instances could
        // escape.
        if ((getSyncTxLostStatusMethod = ShardRouterGrpc.getSyncTxLostStatusMethod) == null) {
          // Stores into the volatile field only after build() returns, so other threads never see
          // a half-built descriptor; the full name comes out as
          // "nodeservice.ShardRouter/SyncTxLostStatus", and both marshallers use RawMessage's
          // default instance as the prototype for parsing bytes.
          ShardRouterGrpc.getSyncTxLostStatusMethod = getSyncTxLostStatusMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "SyncTxLostStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("SyncTxLostStatus"))
              .build();
        }
      }
    }
    // Every call after the first returns the same instance; the server binding checks instance
    // identity against the service descriptor, so this single cached object matters.
    return getSyncTxLostStatusMethod;
  }

  /**
   * Cached descriptor for the unary SyncTxStatus RPC, filled by the same double-checked pattern as
   * getSyncTxLostStatusMethod.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getSyncTxStatusMethod;

  /**
   * Only the method name differs from SyncTxLostStatus; the call type is still unary with
   * RawMessage on both sides.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SyncTxStatus",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getSyncTxStatusMethod() {
    // Single volatile read into a local, as in the other getters.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getSyncTxStatusMethod;
    if ((getSyncTxStatusMethod = ShardRouterGrpc.getSyncTxStatusMethod) == null) {
      synchronized (ShardRouterGrpc.class) {
        if ((getSyncTxStatusMethod = ShardRouterGrpc.getSyncTxStatusMethod) == null) {
          // Built and published under the class lock; the full name is
          // "nodeservice.ShardRouter/SyncTxStatus".
          ShardRouterGrpc.getSyncTxStatusMethod = getSyncTxStatusMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "SyncTxStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("SyncTxStatus"))
              .build();
        }
      }
    }
    return getSyncTxStatusMethod;
  }

  /**
   * Cached descriptor for the unary SendNodeInfo RPC.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getSendNodeInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SendNodeInfo",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getSendNodeInfoMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getSendNodeInfoMethod;
    if ((getSendNodeInfoMethod = ShardRouterGrpc.getSendNodeInfoMethod) == null) {
      synchronized (ShardRouterGrpc.class) {
        if ((getSendNodeInfoMethod = ShardRouterGrpc.getSendNodeInfoMethod) == null) {
          // Builds the SendNodeInfo descriptor once, with its schema supplier looking up
          // "SendNodeInfo" in the proto file when asked.
          ShardRouterGrpc.getSendNodeInfoMethod = getSendNodeInfoMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "SendNodeInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("SendNodeInfo"))
              .build();
        }
      }
    }
    return getSendNodeInfoMethod;
  }

  /**
   * Cached descriptor for GetP2PInfo; the getter's doubled "Get" comes from prefixing "get" to the
   * RPC name.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetP2PInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetP2PInfo",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetP2PInfoMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetP2PInfoMethod;
    if ((getGetP2PInfoMethod = ShardRouterGrpc.getGetP2PInfoMethod) == null) {
      synchronized (ShardRouterGrpc.class) {
        if ((getGetP2PInfoMethod = ShardRouterGrpc.getGetP2PInfoMethod) == null) {
          // The full name is "nodeservice.ShardRouter/GetP2PInfo"; the schema lookup uses the same
          // "GetP2PInfo" string and must match the proto's spelling exactly.
          ShardRouterGrpc.getGetP2PInfoMethod = getGetP2PInfoMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "GetP2PInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("GetP2PInfo"))
              .build();
        }
      }
    }
    return getGetP2PInfoMethod;
  }

  /**
   * Cached descriptor for DBSnapshot, the only bidirectional-streaming RPC of the service.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDBSnapshotMethod;

  /**
   * BIDI_STREAMING means both sides may send any number of RawMessages on one call, so no blocking
   * or future stub method exists for it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DBSnapshot",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDBSnapshotMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getDBSnapshotMethod;
    if ((getDBSnapshotMethod = ShardRouterGrpc.getDBSnapshotMethod) == null) {
      synchronized (ShardRouterGrpc.class) {
        if ((getDBSnapshotMethod = ShardRouterGrpc.getDBSnapshotMethod) == null) {
          // Same build as the unary getters except setType, which makes clients use
          // asyncBidiStreamingCall and the server use asyncBidiStreamingCall with the
          // observer-returning invoke.
          ShardRouterGrpc.getDBSnapshotMethod = getDBSnapshotMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "DBSnapshot"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("DBSnapshot"))
              .build();
        }
      }
    }
    return getDBSnapshotMethod;
  }

  /**
   * Cached descriptor for the unary TxTimeOut RPC.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getTxTimeOutMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "TxTimeOut",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getTxTimeOutMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getTxTimeOutMethod;
    if ((getTxTimeOutMethod = ShardRouterGrpc.getTxTimeOutMethod) == null) {
      synchronized (ShardRouterGrpc.class) {
        if ((getTxTimeOutMethod = ShardRouterGrpc.getTxTimeOutMethod) == null) {
          // Built once under the class lock with full name "nodeservice.ShardRouter/TxTimeOut".
          ShardRouterGrpc.getTxTimeOutMethod = getTxTimeOutMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "TxTimeOut"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("TxTimeOut"))
              .build();
        }
      }
    }
    return getTxTimeOutMethod;
  }

  /**
   * Cached descriptor for the unary DetectRequest RPC.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDetectRequestMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DetectRequest",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDetectRequestMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getDetectRequestMethod;
    if ((getDetectRequestMethod = ShardRouterGrpc.getDetectRequestMethod) == null) {
      synchronized (ShardRouterGrpc.class) {
        if ((getDetectRequestMethod = ShardRouterGrpc.getDetectRequestMethod) == null) {
          // Built once; its schema supplier resolves "DetectRequest" lazily on first use.
          ShardRouterGrpc.getDetectRequestMethod = getDetectRequestMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "DetectRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("DetectRequest"))
              .build();
        }
      }
    }
    return getDetectRequestMethod;
  }

  /**
   * Cached descriptor for the unary DetectEndRequest RPC.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDetectEndRequestMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DetectEndRequest",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDetectEndRequestMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getDetectEndRequestMethod;
    if ((getDetectEndRequestMethod = ShardRouterGrpc.getDetectEndRequestMethod) == null) {
      synchronized (ShardRouterGrpc.class) {
        if ((getDetectEndRequestMethod = ShardRouterGrpc.getDetectEndRequestMethod) == null) {
          // Built once under the shared lock, full name
          // "nodeservice.ShardRouter/DetectEndRequest".
          ShardRouterGrpc.getDetectEndRequestMethod = getDetectEndRequestMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "DetectEndRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("DetectEndRequest"))
              .build();
        }
      }
    }
    return getDetectEndRequestMethod;
  }

  /**
   * Cached descriptor for the unary DetectResponse RPC.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDetectResponseMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DetectResponse",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getDetectResponseMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getDetectResponseMethod;
    if ((getDetectResponseMethod = ShardRouterGrpc.getDetectResponseMethod) == null) {
      synchronized (ShardRouterGrpc.class) {
        if ((getDetectResponseMethod = ShardRouterGrpc.getDetectResponseMethod) == null) {
          // Built once under the shared lock, full name "nodeservice.ShardRouter/DetectResponse".
          ShardRouterGrpc.getDetectResponseMethod = getDetectResponseMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "DetectResponse"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("DetectResponse"))
              .build();
        }
      }
    }
    return getDetectResponseMethod;
  }

  /**
   * Cached descriptor for the unary TxFailedRequest RPC.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getTxFailedRequestMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "TxFailedRequest",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getTxFailedRequestMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getTxFailedRequestMethod;
    if ((getTxFailedRequestMethod = ShardRouterGrpc.getTxFailedRequestMethod) == null) {
      synchronized (ShardRouterGrpc.class) {
        if ((getTxFailedRequestMethod = ShardRouterGrpc.getTxFailedRequestMethod) == null) {
          // Built once under the shared lock, full name "nodeservice.ShardRouter/TxFailedRequest".
          ShardRouterGrpc.getTxFailedRequestMethod = getTxFailedRequestMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "TxFailedRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("TxFailedRequest"))
              .build();
        }
      }
    }
    return getTxFailedRequestMethod;
  }

  /**
   * Cached descriptor for RegisterGlobalVoteEvent, the only server-streaming RPC: one request,
   * then any number of responses.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterGlobalVoteEventMethod;

  /**
   * SERVER_STREAMING is why the blocking stub returns an Iterator for this RPC and the future stub
   * has no method for it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterGlobalVoteEvent",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterGlobalVoteEventMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getRegisterGlobalVoteEventMethod;
    if ((getRegisterGlobalVoteEventMethod = ShardRouterGrpc.getRegisterGlobalVoteEventMethod) == null) {
      synchronized (ShardRouterGrpc.class) {
        if ((getRegisterGlobalVoteEventMethod = ShardRouterGrpc.getRegisterGlobalVoteEventMethod) == null) {
          // Only setType differs from the unary builders; the server binds it with
          // asyncServerStreamingCall, which still reaches the request-taking invoke in
          // MethodHandlers.
          ShardRouterGrpc.getRegisterGlobalVoteEventMethod = getRegisterGlobalVoteEventMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "RegisterGlobalVoteEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("RegisterGlobalVoteEvent"))
              .build();
        }
      }
    }
    return getRegisterGlobalVoteEventMethod;
  }

  /**
   * Cached descriptor for the unary PullTxs RPC.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getPullTxsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "PullTxs",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getPullTxsMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getPullTxsMethod;
    if ((getPullTxsMethod = ShardRouterGrpc.getPullTxsMethod) == null) {
      synchronized (ShardRouterGrpc.class) {
        if ((getPullTxsMethod = ShardRouterGrpc.getPullTxsMethod) == null) {
          // Built once under the shared lock, full name "nodeservice.ShardRouter/PullTxs".
          ShardRouterGrpc.getPullTxsMethod = getPullTxsMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("nodeservice.ShardRouter", "PullTxs"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ShardRouterMethodDescriptorSupplier("PullTxs"))
              .build();
        }
      }
    }
    return getPullTxsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ShardRouterStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub create the first stub and lets later copies be made with
    // changed CallOptions through build.
    io.grpc.stub.AbstractStub.StubFactory<ShardRouterStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ShardRouterStub>() {
        @java.lang.Override
        public ShardRouterStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ShardRouterStub(channel, callOptions);
        }
      };
    // Starts from default CallOptions; deadlines, compression and the like are added afterwards
    // with the stub's with* methods, each of which returns a new stub.
    return ShardRouterStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ShardRouterBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The blocking stub offers the ten unary RPCs plus the server-streaming one as an Iterator;
    // the bidirectional DBSnapshot cannot be expressed as a blocking call and is left out.
    io.grpc.stub.AbstractStub.StubFactory<ShardRouterBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ShardRouterBlockingStub>() {
        @java.lang.Override
        public ShardRouterBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ShardRouterBlockingStub(channel, callOptions);
        }
      };
    // Same default-options start as newStub; the stub holds no per-call state, so one instance can
    // serve many threads.
    return ShardRouterBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ShardRouterFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub offers only the ten unary RPCs, since a single ListenableFuture cannot carry
    // a stream of responses.
    io.grpc.stub.AbstractStub.StubFactory<ShardRouterFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ShardRouterFutureStub>() {
        @java.lang.Override
        public ShardRouterFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ShardRouterFutureStub(channel, callOptions);
        }
      };
    // Built from the channel with default CallOptions, like the other two factories.
    return ShardRouterFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base: a subclass overrides the RPCs it serves, and any RPC left alone answers the
   * client with UNIMPLEMENTED instead of failing the server.
   */
  public static abstract class ShardRouterImplBase implements io.grpc.BindableService {

    /**
     * Unary handler shape: the override must send exactly one onNext then onCompleted, or a single
     * onError, on responseObserver.
     */
    public void syncTxLostStatus(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Closes the call with status UNIMPLEMENTED naming the method, so a client gets a clear
      // error.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSyncTxLostStatusMethod(), responseObserver);
    }

    public void syncTxStatus(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSyncTxStatusMethod(), responseObserver);
    }

    public void sendNodeInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendNodeInfoMethod(), responseObserver);
    }

    public void getP2PInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetP2PInfoMethod(), responseObserver);
    }

    /**
     * Bidirectional handler: the override returns the observer that will get the client's messages
     * and writes replies through responseObserver whenever it likes.
     */
    public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> dBSnapshot(
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // The default answers UNIMPLEMENTED and returns an observer that ignores any client messages
      // that still arrive.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getDBSnapshotMethod(), responseObserver);
    }

    public void txTimeOut(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getTxTimeOutMethod(), responseObserver);
    }

    public void detectRequest(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDetectRequestMethod(), responseObserver);
    }

    public void detectEndRequest(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDetectEndRequestMethod(), responseObserver);
    }

    public void detectResponse(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDetectResponseMethod(), responseObserver);
    }

    public void txFailedRequest(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getTxFailedRequestMethod(), responseObserver);
    }

    /**
     * Server-streaming handler: an override may call responseObserver.onNext any number of times
     * before onCompleted.
     */
    public void registerGlobalVoteEvent(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterGlobalVoteEventMethod(), responseObserver);
    }

    public void pullTxs(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPullTxsMethod(), responseObserver);
    }

    /**
     * final, so a subclass can change what each RPC does but not how calls are routed; each RPC is
     * paired with a wrapper matching its call type and a MethodHandlers carrying its id.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // build() checks the added methods against getServiceDescriptor(), including that each is
      // the very same descriptor instance, so an RPC added to one list but not the other fails
      // when the service is bound.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getSyncTxLostStatusMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_SYNC_TX_LOST_STATUS)))
          .addMethod(
            getSyncTxStatusMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_SYNC_TX_STATUS)))
          .addMethod(
            getSendNodeInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_SEND_NODE_INFO)))
          .addMethod(
            getGetP2PInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_GET_P2PINFO)))
          .addMethod(
            getDBSnapshotMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_DBSNAPSHOT)))
          .addMethod(
            getTxTimeOutMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_TX_TIME_OUT)))
          .addMethod(
            getDetectRequestMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_DETECT_REQUEST)))
          .addMethod(
            getDetectEndRequestMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_DETECT_END_REQUEST)))
          .addMethod(
            getDetectResponseMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_DETECT_RESPONSE)))
          .addMethod(
            getTxFailedRequestMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_TX_FAILED_REQUEST)))
          .addMethod(
            getRegisterGlobalVoteEventMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_REGISTER_GLOBAL_VOTE_EVENT)))
          .addMethod(
            getPullTxsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.huawei.wienerchain.proto.common.Message.RawMessage,
                com.huawei.wienerchain.proto.common.Message.RawMessage>(
                  this, METHODID_PULL_TXS)))
          .build();
    }
  }

  /**
   * Async stub: every call returns at once and results arrive on the given StreamObserver, from a
   * gRPC thread rather than the caller's.
   */
  public static final class ShardRouterStub extends io.grpc.stub.AbstractAsyncStub<ShardRouterStub> {
    /**
     * Private, so instances come only from newStub and from build.
     */
    private ShardRouterStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build to make the copy returned by withDeadline and the other with*
     * methods, keeping the channel while swapping the options.
     */
    @java.lang.Override
    protected ShardRouterStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ShardRouterStub(channel, callOptions);
    }

    public void syncTxLostStatus(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Creates a new ClientCall with this stub's options, sends the one request and half-closes;
      // the observer then gets one onNext and onCompleted, or one onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSyncTxLostStatusMethod(), getCallOptions()), request, responseObserver);
    }

    public void syncTxStatus(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSyncTxStatusMethod(), getCallOptions()), request, responseObserver);
    }

    public void sendNodeInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendNodeInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void getP2PInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetP2PInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Returns the observer used to send requests; the caller must call its onCompleted to end its
     * side, and replies arrive on responseObserver in the meantime.
     */
    public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> dBSnapshot(
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // No request argument, since requests go through the returned observer after the call
      // starts.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getDBSnapshotMethod(), getCallOptions()), responseObserver);
    }

    public void txTimeOut(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getTxTimeOutMethod(), getCallOptions()), request, responseObserver);
    }

    public void detectRequest(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDetectRequestMethod(), getCallOptions()), request, responseObserver);
    }

    public void detectEndRequest(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDetectEndRequestMethod(), getCallOptions()), request, responseObserver);
    }

    public void detectResponse(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDetectResponseMethod(), getCallOptions()), request, responseObserver);
    }

    public void txFailedRequest(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getTxFailedRequestMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Server-streaming: sends the single request, then responseObserver gets one onNext for each
     * message the server streams, ending with onCompleted or onError.
     */
    public void registerGlobalVoteEvent(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getRegisterGlobalVoteEventMethod(), getCallOptions()), request, responseObserver);
    }

    public void pullTxs(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPullTxsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each method holds the calling thread until the call ends and reports failure by
   * throwing StatusRuntimeException.
   */
  public static final class ShardRouterBlockingStub extends io.grpc.stub.AbstractBlockingStub<ShardRouterBlockingStub> {
    private ShardRouterBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ShardRouterBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ShardRouterBlockingStub(channel, callOptions);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage syncTxLostStatus(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Waits for the single RawMessage reply; a deadline in getCallOptions() is the only bound on
      // how long this blocks.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSyncTxLostStatusMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage syncTxStatus(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSyncTxStatusMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage sendNodeInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendNodeInfoMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage getP2PInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetP2PInfoMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage txTimeOut(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getTxTimeOutMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage detectRequest(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDetectRequestMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage detectEndRequest(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDetectEndRequestMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage detectResponse(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDetectResponseMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage txFailedRequest(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getTxFailedRequestMethod(), getCallOptions(), request);
    }

    /**
     * Returns at once with an Iterator whose hasNext and next block until the next streamed
     * message or the end of the stream.
     */
    public java.util.Iterator<com.huawei.wienerchain.proto.common.Message.RawMessage> registerGlobalVoteEvent(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // An error from the server is thrown as StatusRuntimeException during iteration rather than
      // here; dropping the iterator early does not end the call.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getRegisterGlobalVoteEventMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage pullTxs(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPullTxsMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each unary call returns a ListenableFuture at once, so callers can add callbacks
   * or join later.
   */
  public static final class ShardRouterFutureStub extends io.grpc.stub.AbstractFutureStub<ShardRouterFutureStub> {
    private ShardRouterFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ShardRouterFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ShardRouterFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> syncTxLostStatus(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The future completes with the reply or fails with StatusRuntimeException; cancelling it
      // cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSyncTxLostStatusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> syncTxStatus(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSyncTxStatusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> sendNodeInfo(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendNodeInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getP2PInfo(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetP2PInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> txTimeOut(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getTxTimeOutMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> detectRequest(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDetectRequestMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> detectEndRequest(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDetectEndRequestMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> detectResponse(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDetectResponseMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> txFailedRequest(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getTxFailedRequestMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> pullTxs(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPullTxsMethod(), getCallOptions()), request);
    }
  }

  /**
   * Integer ids let one MethodHandlers class route to every override; they are case labels in the
   * switches below, so duplicate values would not compile.
   */
  private static final int METHODID_SYNC_TX_LOST_STATUS = 0;
  private static final int METHODID_SYNC_TX_STATUS = 1;
  private static final int METHODID_SEND_NODE_INFO = 2;
  private static final int METHODID_GET_P2PINFO = 3;
  /**
   * Ids 0 to 10 cover the RPCs that take one request, all handled by the request-taking invoke.
   */
  private static final int METHODID_TX_TIME_OUT = 4;
  private static final int METHODID_DETECT_REQUEST = 5;
  private static final int METHODID_DETECT_END_REQUEST = 6;
  private static final int METHODID_DETECT_RESPONSE = 7;
  private static final int METHODID_TX_FAILED_REQUEST = 8;
  /**
   * RegisterGlobalVoteEvent shares the unary numbering because a server-streaming call also starts
   * with one request.
   */
  private static final int METHODID_REGISTER_GLOBAL_VOTE_EVENT = 9;
  private static final int METHODID_PULL_TXS = 10;
  /**
   * DBSnapshot comes last as the only RPC with a request stream; it is handled solely by the
   * observer-returning invoke.
   */
  private static final int METHODID_DBSNAPSHOT = 11;

  /**
   * One class implements all four handler interfaces, so bindService can pass it to whichever
   * ServerCalls helper matches the RPC; that helper decides which invoke runs.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service object whose overrides get the calls; it is the ShardRouterImplBase that
     * bindService was called on.
     */
    private final ShardRouterImplBase serviceImpl;
    /**
     * Picks the branch in the invoke methods; set once from one of the METHODID constants.
     */
    private final int methodId;

    MethodHandlers(ShardRouterImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Entry point for unary and server-streaming calls; the casts hold because every RPC of this
     * service uses RawMessage for both request and response.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Dispatch on the id chosen in bindService; for example METHODID_PULL_TXS (10) reaches
      // serviceImpl.pullTxs.
      switch (methodId) {
        case METHODID_SYNC_TX_LOST_STATUS:
          serviceImpl.syncTxLostStatus((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_SYNC_TX_STATUS:
          serviceImpl.syncTxStatus((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_SEND_NODE_INFO:
          serviceImpl.sendNodeInfo((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_P2PINFO:
          serviceImpl.getP2PInfo((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_TX_TIME_OUT:
          serviceImpl.txTimeOut((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_DETECT_REQUEST:
          serviceImpl.detectRequest((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_DETECT_END_REQUEST:
          serviceImpl.detectEndRequest((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_DETECT_RESPONSE:
          serviceImpl.detectResponse((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_TX_FAILED_REQUEST:
          serviceImpl.txFailedRequest((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_REGISTER_GLOBAL_VOTE_EVENT:
          // The request-taking path used for the server-streaming RegisterGlobalVoteEvent call.
          serviceImpl.registerGlobalVoteEvent((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_PULL_TXS:
          serviceImpl.pullTxs((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        default:
          // Reached only for an id with no case here, such as METHODID_DBSNAPSHOT (11) wrongly
          // bound to a unary or server-streaming wrapper.
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client- and bidi-streaming calls; gRPC feeds later client messages to the
     * observer this returns.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_DBSNAPSHOT:
          // Hands back the override's request observer, cast from RawMessage to the generic
          // request type that the call machinery expects.
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.dBSnapshot(
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
        default:
          // Any id other than DBSnapshot reaching this path means the id and the call type were
          // paired wrongly in bindService.
          throw new AssertionError();
      }
    }
  }

  /**
   * Shared base that gives reflection and tooling the protobuf descriptors for this service
   * without building them until asked.
   */
  private static abstract class ShardRouterBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ShardRouterBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Gets the file descriptor from ShardServiceOuterClass, the proto file that declares
      // ShardRouter.
      return ShardServiceOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short name "ShardRouter"; protobuf returns null if the file
      // declares no service of that name.
      return getFileDescriptor().findServiceByName("ShardRouter");
    }
  }

  /**
   * Schema object for the whole service, attached in getServiceDescriptor; it adds nothing to the
   * base.
   */
  private static final class ShardRouterFileDescriptorSupplier
      extends ShardRouterBaseDescriptorSupplier {
    ShardRouterFileDescriptorSupplier() {}
  }

  /**
   * Per-method schema object, attached to each MethodDescriptor so reflection can reach the proto
   * definition of that one RPC.
   */
  private static final class ShardRouterMethodDescriptorSupplier
      extends ShardRouterBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Must equal the method name as declared in the proto, such as "PullTxs", or the lookup below
     * finds nothing.
     */
    private final String methodName;

    ShardRouterMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolved on every call rather than cached; findMethodByName returns null when the name is
      // absent.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, built once by getServiceDescriptor under the same class lock as the
   * method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Lazily builds the descriptor listing all twelve RPCs; bindService uses it, and server
   * reflection can read it too.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Single volatile read into a local, so the fast path avoids the lock and rereading the field.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Takes the class monitor; the method getters called inside lock it again, which works
      // because Java monitors are reentrant.
      synchronized (ShardRouterGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Adds the cached method descriptors, so the instances here are the very ones the stubs
          // and bindService use; a new RPC must be added here as well.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ShardRouterFileDescriptorSupplier())
              .addMethod(getSyncTxLostStatusMethod())
              .addMethod(getSyncTxStatusMethod())
              .addMethod(getSendNodeInfoMethod())
              .addMethod(getGetP2PInfoMethod())
              .addMethod(getDBSnapshotMethod())
              .addMethod(getTxTimeOutMethod())
              .addMethod(getDetectRequestMethod())
              .addMethod(getDetectEndRequestMethod())
              .addMethod(getDetectResponseMethod())
              .addMethod(getTxFailedRequestMethod())
              .addMethod(getRegisterGlobalVoteEventMethod())
              .addMethod(getPullTxsMethod())
              .build();
        }
      }
    }
    // Returns the single shared instance, built on the first call from any thread.
    return result;
  }
}
