/*
 * Defines the client and server bindings for the gRPC service nodeservice.ChainService, which has
 * twelve unary RPCs that all send and receive the same RawMessage protobuf type. Each RPC's
 * MethodDescriptor is built on first use and cached in a volatile static field by its getter. The
 * async, blocking and ListenableFuture client stubs and the server base class all fetch
 * descriptors through those getters, so one descriptor instance per RPC is shared process-wide. On
 * the server side, ChainServiceImplBase.bindService pairs each descriptor with a MethodHandlers
 * object carrying an integer method id, and MethodHandlers.invoke switches on that id to call the
 * matching overridable method. getServiceDescriptor gathers the same twelve descriptors into one
 * ServiceDescriptor, whose schema suppliers look up protobuf descriptors from
 * ChainServiceOuterClass by name.
 */
package com.huawei.wienerchain.proto.nodeservice;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * <pre>
 * Node service
 * </pre>
 */
public final class ChainServiceGrpc {

  /**
   * Private and empty, so the outer class is never instantiated; everything it offers is reached
   * through its static members and nested types.
   */
  private ChainServiceGrpc() {}

  /**
   * Fully qualified service name, proto package plus service, that prefixes every full method
   * name. For example, the annotation on getGetBlockByNumMethod concatenates it with '/' and the
   * method name to give nodeservice.ChainService/GetBlockByNum. The descriptor builders below
   * repeat the same text as a literal instead of using this constant, so a rename must change both
   * places or the annotations and the names actually sent on the wire will disagree.
   */
  public static final String SERVICE_NAME = "nodeservice.ChainService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetLatestChainStateMethod;

  /**
   * Returns the one shared descriptor for the unary GetLatestChainState call, building it on the
   * first call with double-checked locking. The RpcMethod annotation repeats the full name,
   * request type, response type and call kind that the builder sets, so tooling that reads
   * annotations sees what the runtime uses. Both must be changed together if the RPC's shape
   * changes.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetLatestChainState",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetLatestChainStateMethod() {
    // Local copy of the volatile field. Each check reads the field once into this local, and the
    // method returns the local, so after initialization the fast path costs a single volatile read
    // instead of two.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetLatestChainStateMethod;
    // Fast path: once any thread has published the descriptor, every later caller returns it here
    // without taking the class lock.
    if ((getGetLatestChainStateMethod = ChainServiceGrpc.getGetLatestChainStateMethod) == null) {
      // The lock is the ChainServiceGrpc class object, shared by all twelve descriptor getters and
      // by getServiceDescriptor. Java monitors are reentrant, so getServiceDescriptor can call
      // these getters while it already holds this lock without deadlocking.
      synchronized (ChainServiceGrpc.class) {
        // Second check under the lock. Two threads can both see null at the first check;
        // re-reading here lets only the first one to enter build the descriptor, so every caller
        // gets the same instance.
        if ((getGetLatestChainStateMethod = ChainServiceGrpc.getGetLatestChainStateMethod) == null) {
          // Builds and publishes in one chained assignment. The full name comes out as
          // nodeservice.ChainService/GetLatestChainState. Both marshallers are built from
          // RawMessage's default instance, so requests and responses are parsed as RawMessage. The
          // schema supplier looks up the protobuf method by the name GetLatestChainState. Because
          // the field is volatile, a thread that later reads it as non-null also sees the fully
          // built descriptor.
          ChainServiceGrpc.getGetLatestChainStateMethod = getGetLatestChainStateMethod = 
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.ChainService", "GetLatestChainState"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetLatestChainState"))
              .build();
        }
      }
    }
    // Returns the local rather than re-reading the field; it is non-null on every path, either
    // from a fast-path read or from the build under the lock.
    return getGetLatestChainStateMethod;
  }

  /**
   * Cache for the GetBlockByNum descriptor. It stays null until getGetBlockByNumMethod first runs,
   * is then written once under the class lock, and is never reset afterwards.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByNumMethod;

  /**
   * Lazily builds and returns the descriptor for GetBlockByNum, registered under id
   * METHODID_GET_BLOCK_BY_NUM in bindService. It uses the same double-checked pattern as the
   * GetLatestChainState getter. Request and response are both RawMessage, so the descriptor itself
   * doesn't tell this RPC's payload apart from the others; only the full method name does.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetBlockByNum",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByNumMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByNumMethod;
    // Unlocked read of the volatile cache; null only before the first successful build.
    if ((getGetBlockByNumMethod = ChainServiceGrpc.getGetBlockByNumMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        // Re-read under the class lock so a build done by another thread while this one waited is
        // reused, not repeated.
        if ((getGetBlockByNumMethod = ChainServiceGrpc.getGetBlockByNumMethod) == null) {
          // Full name nodeservice.ChainService/GetBlockByNum; tracing sampling is enabled, and the
          // schema supplier is keyed by GetBlockByNum, which must match the method name in the
          // proto service definition.
          ChainServiceGrpc.getGetBlockByNumMethod = getGetBlockByNumMethod = 
                  io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(generateFullMethodName(
                                  "nodeservice.ChainService", "GetBlockByNum"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetBlockByNum"))
                          .build();
        }
      }
    }
    return getGetBlockByNumMethod;
  }

  /**
   * Cache for the GetBlockAndResultByNum descriptor, published once under the class lock and read
   * without locking afterwards.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockAndResultByNumMethod;

  /**
   * Lazily builds and returns the GetBlockAndResultByNum descriptor, which bindService pairs with
   * METHODID_GET_BLOCK_AND_RESULT_BY_NUM, value 2. All three client stub kinds call this getter on
   * each request, so only the first request pays the build cost.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetBlockAndResultByNum",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockAndResultByNumMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockAndResultByNumMethod;
    // Fast path taken on every call after the first build.
    if ((getGetBlockAndResultByNumMethod = ChainServiceGrpc.getGetBlockAndResultByNumMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetBlockAndResultByNumMethod = ChainServiceGrpc.getGetBlockAndResultByNumMethod) == null) {
          // Builds the descriptor with the full name
          // nodeservice.ChainService/GetBlockAndResultByNum and RawMessage marshallers on both
          // sides, then stores it in the field and the local at once.
          ChainServiceGrpc.getGetBlockAndResultByNumMethod = getGetBlockAndResultByNumMethod =
                  io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(generateFullMethodName(
                                  "nodeservice.ChainService", "GetBlockAndResultByNum"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetBlockAndResultByNum"))
                          .build();
        }
      }
    }
    return getGetBlockAndResultByNumMethod;
  }


  /**
   * Cache for the GetTxByHash descriptor; null until first use and set once after that.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxByHashMethod;

  /**
   * Lazily builds and returns the GetTxByHash descriptor, paired with METHODID_GET_TX_BY_HASH,
   * value 3, in bindService. Its annotation and builder must agree on the name GetTxByHash and the
   * UNARY kind, because clients look calls up by the name and the server looks up its handler the
   * same way.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTxByHash",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxByHashMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxByHashMethod;
    // Unlocked check; after initialization this read is the only synchronization cost of the
    // getter.
    if ((getGetTxByHashMethod = ChainServiceGrpc.getGetTxByHashMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetTxByHashMethod = ChainServiceGrpc.getGetTxByHashMethod) == null) {
          // Full name nodeservice.ChainService/GetTxByHash; the schema supplier looks up the
          // method of the same name in the ChainService protobuf descriptor.
          ChainServiceGrpc.getGetTxByHashMethod = getGetTxByHashMethod =
                  io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(generateFullMethodName(
                                  "nodeservice.ChainService", "GetTxByHash"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetTxByHash"))
                          .build();
        }
      }
    }
    return getGetTxByHashMethod;
  }

  /**
   * Cache for the GetTxResultByTxHash descriptor, written once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxResultByTxHashMethod;

  /**
   * Lazily builds and returns the GetTxResultByTxHash descriptor, paired with
   * METHODID_GET_TX_RESULT_BY_TX_HASH, value 4. Like every other RPC here it is unary, so each
   * call carries exactly one RawMessage request and gets at most one RawMessage response.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTxResultByTxHash",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxResultByTxHashMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxResultByTxHashMethod;
    // Fast path: returns the cached descriptor without taking the lock.
    if ((getGetTxResultByTxHashMethod = ChainServiceGrpc.getGetTxResultByTxHashMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetTxResultByTxHashMethod = ChainServiceGrpc.getGetTxResultByTxHashMethod) == null) {
          // Full name nodeservice.ChainService/GetTxResultByTxHash; tracing sampling is on and
          // both marshallers handle RawMessage.
          ChainServiceGrpc.getGetTxResultByTxHashMethod = getGetTxResultByTxHashMethod =
                  io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(generateFullMethodName(
                                  "nodeservice.ChainService", "GetTxResultByTxHash"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetTxResultByTxHash"))
                          .build();
        }
      }
    }
    return getGetTxResultByTxHashMethod;
  }

  /**
   * Cache for the GetBlockByTxHash descriptor, shared by every stub instance in the process.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByTxHashMethod;

  /**
   * Lazily builds and returns the GetBlockByTxHash descriptor, paired with
   * METHODID_GET_BLOCK_BY_TX_HASH, value 5. The request and response types named in the annotation
   * must match the marshallers, or reflection tooling will describe a different message than the
   * runtime parses.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetBlockByTxHash",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByTxHashMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByTxHashMethod;
    // Unlocked volatile read; null only before the first build.
    if ((getGetBlockByTxHashMethod = ChainServiceGrpc.getGetBlockByTxHashMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetBlockByTxHashMethod = ChainServiceGrpc.getGetBlockByTxHashMethod) == null) {
          // Full name nodeservice.ChainService/GetBlockByTxHash; the schema supplier's name must
          // exactly match the proto method name for the lookup to find it.
          ChainServiceGrpc.getGetBlockByTxHashMethod = getGetBlockByTxHashMethod =
                  io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(generateFullMethodName(
                                  "nodeservice.ChainService", "GetBlockByTxHash"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetBlockByTxHash"))
                          .build();
        }
      }
    }
    return getGetBlockByTxHashMethod;
  }

  /**
   * Cache for the GetContractInfo descriptor; it is never cleared, so the first build serves the
   * rest of the process lifetime.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetContractInfoMethod;

  /**
   * Lazily builds and returns the GetContractInfo descriptor, paired with
   * METHODID_GET_CONTRACT_INFO, value 6. Clients reach it through getContractInfo on any of the
   * three stub kinds, and the server reaches it through bindService and getServiceDescriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetContractInfo",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetContractInfoMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetContractInfoMethod;
    // Fast path, taken on every call after initialization.
    if ((getGetContractInfoMethod = ChainServiceGrpc.getGetContractInfoMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetContractInfoMethod = ChainServiceGrpc.getGetContractInfoMethod) == null) {
          // Full name nodeservice.ChainService/GetContractInfo, with RawMessage marshallers for
          // both directions.
          ChainServiceGrpc.getGetContractInfoMethod = getGetContractInfoMethod =
                  io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(generateFullMethodName(
                                  "nodeservice.ChainService", "GetContractInfo"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetContractInfo"))
                          .build();
        }
      }
    }
    return getGetContractInfoMethod;
  }

  /**
   * Cache for the GetArchiveCheckPoints descriptor, published under the shared class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveCheckPointsMethod;

  /**
   * Lazily builds and returns the GetArchiveCheckPoints descriptor, paired with
   * METHODID_GET_ARCHIVE_CHECK_POINTS, value 7. The full method name it builds is
   * nodeservice.ChainService/GetArchiveCheckPoints, matching the annotation's SERVICE_NAME + '/' +
   * GetArchiveCheckPoints.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetArchiveCheckPoints",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveCheckPointsMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveCheckPointsMethod;
    // Unlocked check of the volatile cache.
    if ((getGetArchiveCheckPointsMethod = ChainServiceGrpc.getGetArchiveCheckPointsMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetArchiveCheckPointsMethod = ChainServiceGrpc.getGetArchiveCheckPointsMethod) == null) {
          // Builds and stores the descriptor; the schema supplier keyed by GetArchiveCheckPoints
          // gives reflection tools access to the protobuf method definition.
          ChainServiceGrpc.getGetArchiveCheckPointsMethod = getGetArchiveCheckPointsMethod =
                  io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(generateFullMethodName(
                                  "nodeservice.ChainService", "GetArchiveCheckPoints"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetArchiveCheckPoints"))
                          .build();
        }
      }
    }
    return getGetArchiveCheckPointsMethod;
  }

  /**
   * Cache for the GetSnapshotMetadata descriptor; set once, then only read.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetSnapshotMetadataMethod;

  /**
   * Lazily builds and returns the GetSnapshotMetadata descriptor, paired with
   * METHODID_GET_SNAPSHOT_METADATA, value 8. It follows the same double-checked locking as the
   * other getters, so concurrent first calls still yield a single instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetSnapshotMetadata",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetSnapshotMetadataMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetSnapshotMetadataMethod;
    // Fast path: returns the cached descriptor without locking.
    if ((getGetSnapshotMetadataMethod = ChainServiceGrpc.getGetSnapshotMetadataMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetSnapshotMetadataMethod = ChainServiceGrpc.getGetSnapshotMetadataMethod) == null) {
          // Full name nodeservice.ChainService/GetSnapshotMetadata, unary, with RawMessage
          // marshallers and local tracing sampling enabled.
          ChainServiceGrpc.getGetSnapshotMetadataMethod = getGetSnapshotMetadataMethod =
                  io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(generateFullMethodName(
                                  "nodeservice.ChainService", "GetSnapshotMetadata"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetSnapshotMetadata"))
                          .build();
        }
      }
    }
    return getGetSnapshotMetadataMethod;
  }

  /**
   * Cache for the GetArchiveConfigData descriptor, null until first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveConfigDataMethod;

  /**
   * Lazily builds and returns the GetArchiveConfigData descriptor, paired with
   * METHODID_GET_ARCHIVE_CONFIG_DATA, value 9. Changing its name here without changing the proto
   * and the server side would make calls fail to match any registered method.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetArchiveConfigData",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveConfigDataMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveConfigDataMethod;
    // Unlocked volatile read of the cache.
    if ((getGetArchiveConfigDataMethod = ChainServiceGrpc.getGetArchiveConfigDataMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetArchiveConfigDataMethod = ChainServiceGrpc.getGetArchiveConfigDataMethod) == null) {
          // Full name nodeservice.ChainService/GetArchiveConfigData; the supplier resolves the
          // protobuf method descriptor by the same short name.
          ChainServiceGrpc.getGetArchiveConfigDataMethod = getGetArchiveConfigDataMethod =
                  io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(generateFullMethodName(
                                  "nodeservice.ChainService", "GetArchiveConfigData"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetArchiveConfigData"))
                          .build();
        }
      }
    }
    return getGetArchiveConfigDataMethod;
  }

  /**
   * Cache for the GetArchiveStateMetadata descriptor, published once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveStateMetadataMethod;

  /**
   * Lazily builds and returns the GetArchiveStateMetadata descriptor, paired with
   * METHODID_GET_ARCHIVE_STATE_METADATA, value 10. The request and response are both RawMessage,
   * the same as every other RPC in this service.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetArchiveStateMetadata",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveStateMetadataMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveStateMetadataMethod;
    // Fast path after the first build.
    if ((getGetArchiveStateMetadataMethod = ChainServiceGrpc.getGetArchiveStateMetadataMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetArchiveStateMetadataMethod = ChainServiceGrpc.getGetArchiveStateMetadataMethod) == null) {
          // Full name nodeservice.ChainService/GetArchiveStateMetadata; the descriptor is written
          // to the field and the local in one statement so the return below sees it.
          ChainServiceGrpc.getGetArchiveStateMetadataMethod = getGetArchiveStateMetadataMethod =
                  io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(generateFullMethodName(
                                  "nodeservice.ChainService", "GetArchiveStateMetadata"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetArchiveStateMetadata"))
                          .build();
        }
      }
    }
    return getGetArchiveStateMetadataMethod;
  }

  /**
   * Cache for the GetArchiveBlockMetadata descriptor, the last of the twelve per-method caches.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveBlockMetadataMethod;

  /**
   * Lazily builds and returns the GetArchiveBlockMetadata descriptor, paired with
   * METHODID_GET_ARCHIVE_BLOCK_METADATA, value 11. It is also the last method that
   * getServiceDescriptor adds to the service descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetArchiveBlockMetadata",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
          com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveBlockMetadataMethod() {
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetArchiveBlockMetadataMethod;
    // Unlocked check; only the first callers ever fall through to the lock.
    if ((getGetArchiveBlockMetadataMethod = ChainServiceGrpc.getGetArchiveBlockMetadataMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetArchiveBlockMetadataMethod = ChainServiceGrpc.getGetArchiveBlockMetadataMethod) == null) {
          // Full name nodeservice.ChainService/GetArchiveBlockMetadata with RawMessage
          // marshallers; the supplier is keyed by GetArchiveBlockMetadata.
          ChainServiceGrpc.getGetArchiveBlockMetadataMethod = getGetArchiveBlockMetadataMethod =
                  io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
                          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(generateFullMethodName(
                                  "nodeservice.ChainService", "GetArchiveBlockMetadata"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
                          .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetArchiveBlockMetadata"))
                          .build();
        }
      }
    }
    return getGetArchiveBlockMetadataMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ChainServiceStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub.newStub create the async stub with default CallOptions. Each
    // call returns a new stub bound to the given channel; the caller keeps ownership of the
    // channel and must shut it down separately.
    io.grpc.stub.AbstractStub.StubFactory<ChainServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainServiceStub>() {
        @java.lang.Override
        public ChainServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainServiceStub(channel, callOptions);
        }
      };
    // Hands the factory and channel to the library, which calls back into the factory's newStub to
    // build the ChainServiceStub.
    return ChainServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ChainServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub. Its methods hold the calling thread until a response or error
    // arrives, so they must not run on a thread the response depends on.
    io.grpc.stub.AbstractStub.StubFactory<ChainServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainServiceBlockingStub>() {
        @java.lang.Override
        public ChainServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainServiceBlockingStub(channel, callOptions);
        }
      };
    // Creates the blocking stub with default CallOptions; deadlines and similar options are added
    // afterwards through the stub's with... methods, each of which returns a new stub.
    return ChainServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ChainServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub, whose methods return a ListenableFuture instead of blocking or
    // taking an observer.
    io.grpc.stub.AbstractStub.StubFactory<ChainServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainServiceFutureStub>() {
        @java.lang.Override
        public ChainServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainServiceFutureStub(channel, callOptions);
        }
      };
    // Creates the future stub on the channel with default CallOptions.
    return ChainServiceFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * Node service
   * </pre>
   */
  public static abstract class ChainServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * get latest chain state
     * </pre>
     */
    public void getLatestChainState(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default handler used when a subclass doesn't override this method: it ignores the request
      // and ends the call with an UNIMPLEMENTED status on responseObserver. An override must
      // finish the call itself, either with one onNext followed by onCompleted or with onError;
      // otherwise the client waits until its deadline.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetLatestChainStateMethod(), responseObserver);
    }

    /**
     * <pre>
     * get block by num
     * </pre>
     */
    public void getBlockByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Answers GetBlockByNum with UNIMPLEMENTED unless overridden; MethodHandlers.invoke reaches
      // this method for id METHODID_GET_BLOCK_BY_NUM.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBlockByNumMethod(), responseObserver);
    }

    /**
     * <pre>
     * get block and result by num
     * </pre>
     */
    public void getBlockAndResultByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default UNIMPLEMENTED reply for GetBlockAndResultByNum; a subclass serves the RPC by
      // overriding this method and completing responseObserver exactly once.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBlockAndResultByNumMethod(), responseObserver);
    }

    /**
     * <pre>
     * get tx by hash
     * </pre>
     */
    public void getTxByHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default UNIMPLEMENTED reply for GetTxByHash. The descriptor argument lets the status
      // message name the full method that was called.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTxByHashMethod(), responseObserver);
    }

    /**
     * <pre>
     * get tx result by txn hash
     * </pre>
     */
    public void getTxResultByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default UNIMPLEMENTED reply for GetTxResultByTxHash, reached through id
      // METHODID_GET_TX_RESULT_BY_TX_HASH.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTxResultByTxHashMethod(), responseObserver);
    }

    /**
     * <pre>
     * get block by tx hash
     * </pre>
     */
    public void getBlockByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default UNIMPLEMENTED reply for GetBlockByTxHash; the request object is not examined.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBlockByTxHashMethod(), responseObserver);
    }

    /**
     * <pre>
     * get contract info
     * </pre>
     */
    public void getContractInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default UNIMPLEMENTED reply for GetContractInfo, used when the subclass leaves this method
      // as it is.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetContractInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * get archive check points
     * </pre>
     */
    public void getArchiveCheckPoints(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default UNIMPLEMENTED reply for GetArchiveCheckPoints; overriding it is all a subclass
      // needs to do, since bindService already registers the method.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetArchiveCheckPointsMethod(), responseObserver);
    }

    /**
     * <pre>
     * get snapshot metadata
     * </pre>
     */
    public void getSnapshotMetadata(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default UNIMPLEMENTED reply for GetSnapshotMetadata, reached for id
      // METHODID_GET_SNAPSHOT_METADATA.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSnapshotMetadataMethod(), responseObserver);
    }

    /**
     * <pre>
     * get archive config data
     * </pre>
     */
    public void getArchiveConfigData(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default UNIMPLEMENTED reply for GetArchiveConfigData.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetArchiveConfigDataMethod(), responseObserver);
    }

    /**
     * <pre>
     * get archive state metadata
     * </pre>
     */
    public void getArchiveStateMetadata(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default UNIMPLEMENTED reply for GetArchiveStateMetadata, reached for id
      // METHODID_GET_ARCHIVE_STATE_METADATA.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetArchiveStateMetadataMethod(), responseObserver);
    }

    /**
     * <pre>
     * get archive block metadata
     * </pre>
     */
    public void getArchiveBlockMetadata(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default UNIMPLEMENTED reply for GetArchiveBlockMetadata, the last RPC that bindService
      // registers.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetArchiveBlockMetadataMethod(), responseObserver);
    }

    /**
     * Builds the definition a gRPC server registers. Each addMethod pairs one shared descriptor
     * with a unary server handler wrapping a MethodHandlers that holds this instance and an id.
     * For example, a request for nodeservice.ChainService/GetBlockByNum goes to the handler built
     * with id 1, and invoke's case for 1 calls getBlockByNum on this object. The method is final,
     * so subclasses only override the per-RPC methods and cannot change this mapping. Every one of
     * the twelve RPCs is added, overridden or not.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Starts from the cached service descriptor, so the methods added here must be the same set
      // that getServiceDescriptor lists.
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
                  getGetArchiveCheckPointsMethod(),
                  io.grpc.stub.ServerCalls.asyncUnaryCall(
                          new MethodHandlers<
                                  com.huawei.wienerchain.proto.common.Message.RawMessage,
                                  com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                  this, METHODID_GET_ARCHIVE_CHECK_POINTS)))
          .addMethod(
                  getGetSnapshotMetadataMethod(),
                  io.grpc.stub.ServerCalls.asyncUnaryCall(
                          new MethodHandlers<
                                  com.huawei.wienerchain.proto.common.Message.RawMessage,
                                  com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                  this, METHODID_GET_SNAPSHOT_METADATA)))
          .addMethod(
                  getGetArchiveConfigDataMethod(),
                  io.grpc.stub.ServerCalls.asyncUnaryCall(
                          new MethodHandlers<
                                  com.huawei.wienerchain.proto.common.Message.RawMessage,
                                  com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                  this, METHODID_GET_ARCHIVE_CONFIG_DATA)))
          .addMethod(
                  getGetArchiveStateMetadataMethod(),
                  io.grpc.stub.ServerCalls.asyncUnaryCall(
                          new MethodHandlers<
                                  com.huawei.wienerchain.proto.common.Message.RawMessage,
                                  com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                  this, METHODID_GET_ARCHIVE_STATE_METADATA)))
          .addMethod(
                  getGetArchiveBlockMetadataMethod(),
                  io.grpc.stub.ServerCalls.asyncUnaryCall(
                          new MethodHandlers<
                                  com.huawei.wienerchain.proto.common.Message.RawMessage,
                                  com.huawei.wienerchain.proto.common.Message.RawMessage>(
                                  this, METHODID_GET_ARCHIVE_BLOCK_METADATA)))
          .build();
    }
  }

  /**
   * <pre>
   * Node service
   * </pre>
   */
  public static final class ChainServiceStub extends io.grpc.stub.AbstractAsyncStub<ChainServiceStub> {
    /**
     * Private; instances come only from ChainServiceGrpc.newStub or from build, which keeps call
     * options attached through the library's copying methods.
     */
    private ChainServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the library when a with... method such as a deadline or interceptor change needs a
     * copy of the stub; it returns a new stub carrying the new options and leaves this one
     * unchanged.
     */
    @java.lang.Override
    protected ChainServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChainServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * get latest chain state
     * </pre>
     */
    public void getLatestChainState(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Starts a new ClientCall for GetLatestChainState on the stub's channel with its current
      // call options and returns at once. The result arrives on responseObserver, as one onNext
      // then onCompleted, or as onError with the failure status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetLatestChainStateMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get block by num
     * </pre>
     */
    public void getBlockByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Asynchronous GetBlockByNum: each invocation creates its own ClientCall, so concurrent
      // calls on one stub don't share call state.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetBlockByNumMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get block and result by num
     * </pre>
     */
    public void getBlockAndResultByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Asynchronous GetBlockAndResultByNum; the deadline and other options in getCallOptions are
      // fixed when the call is created.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetBlockAndResultByNumMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get tx by hash
     * </pre>
     */
    public void getTxByHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Asynchronous GetTxByHash; the method returns before any network activity completes, and
      // callbacks may run on a different thread than the caller's.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetTxByHashMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get tx result by txn hash
     * </pre>
     */
    public void getTxResultByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Asynchronous GetTxResultByTxHash; errors such as an UNIMPLEMENTED reply from a server that
      // doesn't override this RPC reach responseObserver.onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetTxResultByTxHashMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get block by tx hash
     * </pre>
     */
    public void getBlockByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Asynchronous GetBlockByTxHash, using the shared descriptor from getGetBlockByTxHashMethod.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetBlockByTxHashMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get contract info
     * </pre>
     */
    public void getContractInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Asynchronous GetContractInfo; the observer receives exactly one response or one error.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetContractInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get archive check points
     * </pre>
     */
    public void getArchiveCheckPoints(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Asynchronous GetArchiveCheckPoints on a fresh ClientCall with this stub's options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetArchiveCheckPointsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get snapshot metadata
     * </pre>
     */
    public void getSnapshotMetadata(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Asynchronous GetSnapshotMetadata; the request is serialized with the RawMessage marshaller
      // from the descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetSnapshotMetadataMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get archive config data
     * </pre>
     */
    public void getArchiveConfigData(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Asynchronous GetArchiveConfigData, completing through responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetArchiveConfigDataMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get archive state metadata
     * </pre>
     */
    public void getArchiveStateMetadata(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Asynchronous GetArchiveStateMetadata on a fresh ClientCall.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetArchiveStateMetadataMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * get archive block metadata
     * </pre>
     */
    public void getArchiveBlockMetadata(com.huawei.wienerchain.proto.common.Message.RawMessage request,
            io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Asynchronous GetArchiveBlockMetadata, the last of the twelve async calls.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetArchiveBlockMetadataMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * Node service
   * </pre>
   */
  public static final class ChainServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<ChainServiceBlockingStub> {
    /**
     * Private; built through newBlockingStub or build only.
     */
    private ChainServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new blocking stub with the given options; used by the library's with... methods so
     * that option changes never mutate a stub other threads may be using.
     */
    @java.lang.Override
    protected ChainServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChainServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * get latest chain state
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getLatestChainState(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Sends the request and blocks the calling thread until the reply arrives. A non-OK status,
      // including a passed deadline, is thrown as StatusRuntimeException rather than returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetLatestChainStateMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get block by num
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getBlockByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetBlockByNum: returns the decoded RawMessage response or throws
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetBlockByNumMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get block and result by num
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getBlockAndResultByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetBlockAndResultByNum; with no deadline in the call options, this can wait
      // indefinitely for the server.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetBlockAndResultByNumMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get tx by hash
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getTxByHash(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetTxByHash, returning the single RawMessage response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetTxByHashMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get tx result by txn hash
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getTxResultByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetTxResultByTxHash; the failure status travels in the thrown exception.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetTxResultByTxHashMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get block by tx hash
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getBlockByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetBlockByTxHash on this stub's channel and options.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetBlockByTxHashMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get contract info
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getContractInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetContractInfo; an un-overridden server method surfaces here as an exception
      // with status UNIMPLEMENTED.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetContractInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get archive check points
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getArchiveCheckPoints(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetArchiveCheckPoints returning one RawMessage.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetArchiveCheckPointsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get snapshot metadata
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getSnapshotMetadata(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetSnapshotMetadata.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetSnapshotMetadataMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get archive config data
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getArchiveConfigData(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetArchiveConfigData.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetArchiveConfigDataMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get archive state metadata
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getArchiveStateMetadata(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetArchiveStateMetadata.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetArchiveStateMetadataMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get archive block metadata
     * </pre>
     */
    public com.huawei.wienerchain.proto.common.Message.RawMessage getArchiveBlockMetadata(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetArchiveBlockMetadata, the last blocking call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
              getChannel(), getGetArchiveBlockMetadataMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * Node service
   * </pre>
   */
  public static final class ChainServiceFutureStub extends io.grpc.stub.AbstractFutureStub<ChainServiceFutureStub> {
    /**
     * Private; built through newFutureStub or build only.
     */
    private ChainServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new future stub with the given options, leaving this one unchanged.
     */
    @java.lang.Override
    protected ChainServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChainServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * get latest chain state
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getLatestChainState(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Starts the call and returns at once with a ListenableFuture. The future completes with the
      // response, or fails with a StatusRuntimeException carrying the status; cancelling the
      // future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetLatestChainStateMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get block by num
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getBlockByNum(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-style GetBlockByNum on a fresh ClientCall.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetBlockByNumMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get block and result by num
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getBlockAndResultByNum(
           com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-style GetBlockAndResultByNum; listeners added to the future run when the single
      // response or error arrives.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetBlockAndResultByNumMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get tx by hash
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getTxByHash(
           com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-style GetTxByHash.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetTxByHashMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get tx result by txn hash
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getTxResultByTxHash(
            com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-style GetTxResultByTxHash.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetTxResultByTxHashMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get block by tx hash
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getBlockByTxHash(
            com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-style GetBlockByTxHash.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetBlockByTxHashMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get contract info
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getContractInfo(
            com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-style GetContractInfo.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetContractInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get archive check points
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getArchiveCheckPoints(
             com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-style GetArchiveCheckPoints.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetArchiveCheckPointsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get snapshot metadata
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getSnapshotMetadata(
            com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-style GetSnapshotMetadata.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetSnapshotMetadataMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get archive config data
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getArchiveConfigData(
            com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-style GetArchiveConfigData.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetArchiveConfigDataMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get archive state metadata
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getArchiveStateMetadata(
            com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-style GetArchiveStateMetadata.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetArchiveStateMetadataMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * get archive block metadata
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getArchiveBlockMetadata(
            com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-style GetArchiveBlockMetadata, the last of the future calls.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetArchiveBlockMetadataMethod(), getCallOptions()), request);
    }
  }

  /**
   * Private ids, 0 through 11, that tie each registration in bindService to one case in
   * MethodHandlers.invoke. They only need to be distinct and to match between those two places;
   * Java rejects duplicate constant case labels, so a clash fails at compile time. They are used
   * only inside this class and never appear in a message.
   */
  private static final int METHODID_GET_LATEST_CHAIN_STATE = 0;
  private static final int METHODID_GET_BLOCK_BY_NUM = 1;
  private static final int METHODID_GET_BLOCK_AND_RESULT_BY_NUM = 2;
  private static final int METHODID_GET_TX_BY_HASH = 3;
  private static final int METHODID_GET_TX_RESULT_BY_TX_HASH = 4;
  private static final int METHODID_GET_BLOCK_BY_TX_HASH = 5;
  private static final int METHODID_GET_CONTRACT_INFO = 6;
  private static final int METHODID_GET_ARCHIVE_CHECK_POINTS = 7;
  private static final int METHODID_GET_SNAPSHOT_METADATA = 8;
  private static final int METHODID_GET_ARCHIVE_CONFIG_DATA = 9;
  private static final int METHODID_GET_ARCHIVE_STATE_METADATA = 10;
  private static final int METHODID_GET_ARCHIVE_BLOCK_METADATA = 11;

  /**
   * Per-RPC adapter that the server calls through: each instance holds the service implementation
   * and one method id. It implements all four ServerCalls method interfaces, but bindService wraps
   * every instance with asyncUnaryCall, so only the request-taking invoke is ever reached from
   * those registrations.
   */
  private static final class MethodHandlers<Req, Resp> implements
          io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
          io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
          io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
          io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation whose overridable methods receive the calls; shared by all twelve
     * handlers that bindService creates for one service object.
     */
    private final ChainServiceImplBase serviceImpl;
    /**
     * Selects the case in invoke; fixed at construction.
     */
    private final int methodId;

    MethodHandlers(ChainServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Each case casts the generic request and observer to the RawMessage types. The unchecked
      // casts hold because every descriptor registered with these ids uses RawMessage marshallers
      // for both directions.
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
        case METHODID_GET_ARCHIVE_CHECK_POINTS:
          serviceImpl.getArchiveCheckPoints((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                  (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_SNAPSHOT_METADATA:
          serviceImpl.getSnapshotMetadata((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                  (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_ARCHIVE_CONFIG_DATA:
          serviceImpl.getArchiveConfigData((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                  (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
                // Ends the GetArchiveConfigData case like the others; without a break, control
                // would fall through into the next case and call a second method on the same
                // request.
                break;
        case METHODID_GET_ARCHIVE_STATE_METADATA:
          serviceImpl.getArchiveStateMetadata((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                  (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_ARCHIVE_BLOCK_METADATA:
          serviceImpl.getArchiveBlockMetadata((com.huawei.wienerchain.proto.common.Message.RawMessage) request,
                  (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
          break;

        // Reached only for an id with no case. Every id that bindService passes has a case, so
        // hitting this means the constants and the switch have drifted apart.
        default:
                throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. The switch holds only its default
     * branch, since no RPC here streams, so any call ends in an AssertionError. The method exists
     * only to satisfy the streaming interfaces this class implements.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies the protobuf file and service descriptors that reflection-style tooling reads from
   * the schema descriptors attached to the gRPC descriptors. Both subclasses share this lookup.
   */
  private static abstract class ChainServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ChainServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // The file descriptor comes from ChainServiceOuterClass, which holds the compiled proto
      // definitions for this service.
      return ChainServiceOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its short name ChainService, without the nodeservice package; it
      // must match the service name in the proto file.
      return getFileDescriptor().findServiceByName("ChainService");
    }
  }

  /**
   * Adds nothing to the base class; it is attached to the service descriptor in
   * getServiceDescriptor, while each method descriptor gets a ChainServiceMethodDescriptorSupplier
   * instead.
   */
  private static final class ChainServiceFileDescriptorSupplier
          extends ChainServiceBaseDescriptorSupplier {
    ChainServiceFileDescriptorSupplier() {}
  }

  /**
   * Extends the base lookup to one method. Each descriptor getter creates one instance with its
   * RPC's short name, such as GetBlockByNum.
   */
  private static final class ChainServiceMethodDescriptorSupplier
          extends ChainServiceBaseDescriptorSupplier
          implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The short method name, for example GetTxByHash, without the service prefix.
     */
    private final String methodName;

    ChainServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the service first, then the method by name inside it. The lookup runs each time
      // it is called, with nothing cached here.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the whole-service descriptor, built once and shared by bindService and any caller of
   * getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the service descriptor listing all twelve methods, built lazily with the same
   * double-checked locking as the per-method getters.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The volatile field is read once into a local so the fast path does a single volatile read.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ChainServiceGrpc.class) {
        // Re-read under the lock, in case another thread built the descriptor while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // While still holding the class lock, this calls each per-method getter; the reentrant
          // monitor lets those getters take the same lock again. Methods are added in id order, 0
          // through 11, and attaching the file supplier lets tooling find the protobuf service.
          // The descriptor is stored in both the field and the local at once.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                  .setSchemaDescriptor(new ChainServiceFileDescriptorSupplier())
                  .addMethod(getGetLatestChainStateMethod())
                  .addMethod(getGetBlockByNumMethod())
                  .addMethod(getGetBlockAndResultByNumMethod())
                  .addMethod(getGetTxByHashMethod())
                  .addMethod(getGetTxResultByTxHashMethod())
                  .addMethod(getGetBlockByTxHashMethod())
                  .addMethod(getGetContractInfoMethod())
                  .addMethod(getGetArchiveCheckPointsMethod())
                  .addMethod(getGetSnapshotMetadataMethod())
                  .addMethod(getGetArchiveConfigDataMethod())
                  .addMethod(getGetArchiveStateMetadataMethod())
                  .addMethod(getGetArchiveBlockMetadataMethod())
                  .build();
        }
      }
    }
    // Non-null on every path: either read on the fast path or built under the lock.
    return result;
  }
}
