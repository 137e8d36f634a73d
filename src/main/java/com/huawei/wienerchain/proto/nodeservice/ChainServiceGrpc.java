/*
 * Defines the client and server plumbing for a remote chain service: nine remote procedures, each
 * of which sends and receives the same RawMessage envelope type. Each procedure has a lazily
 * built, cached gRPC method descriptor, and the stubs, the server base class and the service
 * descriptor all fetch descriptors through those getters. Clients pick an async, blocking or
 * future stub over a Channel, and each stub call opens a new call on that channel. On the server,
 * bindService maps each descriptor to a MethodHandlers instance, whose integer id routes the call
 * back to the matching overridable method. All lazy caches share the class-object lock.
 */
package com.huawei.wienerchain.proto.nodeservice;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holder class with only static members and nested types; every descriptor, stub and the server
 * base are reached through its static methods.
 */
public final class ChainServiceGrpc {

  /**
   * Private so the holder is never instantiated.
   */
  private ChainServiceGrpc() {}

  /**
   * Service prefix joined with each procedure name by generateFullMethodName, giving for example
   * "nodeservice.ChainService/GetBlockByNum"; any change must match the server's registered name
   * or calls fail to resolve.
   */
  public static final java.lang.String SERVICE_NAME = "nodeservice.ChainService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetLatestChainStateMethod;

  /**
   * The annotation records the same name, type and call kind that the getter below builds at run
   * time, for tools that read annotations; both must stay in agreement.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetLatestChainState",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetLatestChainStateMethod() {
    // Reading the volatile field once into a local lets the common path cost a single volatile
    // read and return the same reference it checked.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetLatestChainStateMethod;
    // Fast path without locking: once any thread has published the descriptor, later callers never
    // enter the synchronized block.
    if ((getGetLatestChainStateMethod = ChainServiceGrpc.getGetLatestChainStateMethod) == null) {
      // Locks on the class object, the same monitor used by every other descriptor getter and by
      // getServiceDescriptor, so concurrent first calls build at most one descriptor.
      synchronized (ChainServiceGrpc.class) {
        // Second check inside the lock, because another thread may have built and stored the
        // descriptor between the unlocked read and acquiring the lock.
        if ((getGetLatestChainStateMethod = ChainServiceGrpc.getGetLatestChainStateMethod) == null) {
          // The fully built descriptor is written to the volatile field only after build()
          // returns, so other threads never see a partly configured one. Both marshallers use
          // RawMessage's default instance as the parse prototype.
          ChainServiceGrpc.getGetLatestChainStateMethod = getGetLatestChainStateMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetLatestChainState"))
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
    // Returns the local, which is non-null on every path: either read from the cache or just
    // built.
    return getGetLatestChainStateMethod;
  }

  /**
   * Cache for the GetBlockByNum descriptor; null until the first call to its getter, then fixed
   * for the life of the class.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByNumMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetBlockByNum",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByNumMethod() {
    // Same double-checked pattern as the first getter; only the procedure name differs.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByNumMethod;
    if ((getGetBlockByNumMethod = ChainServiceGrpc.getGetBlockByNumMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetBlockByNumMethod = ChainServiceGrpc.getGetBlockByNumMethod) == null) {
          // setSampledToLocalTracing(true) marks calls of this method for local trace sampling;
          // the request and response share one marshaller configuration.
          ChainServiceGrpc.getGetBlockByNumMethod = getGetBlockByNumMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetBlockByNum"))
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
    // Every caller, across threads, receives the same descriptor instance once it is published.
    return getGetBlockByNumMethod;
  }

  /**
   * Cache for the GetBlockAndResultByNum descriptor, filled on first use.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockAndResultByNumMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetBlockAndResultByNum",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockAndResultByNumMethod() {
    // Local snapshot of the volatile cache, following the same publish-once rule.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockAndResultByNumMethod;
    if ((getGetBlockAndResultByNumMethod = ChainServiceGrpc.getGetBlockAndResultByNumMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetBlockAndResultByNumMethod = ChainServiceGrpc.getGetBlockAndResultByNumMethod) == null) {
          // Built as UNARY: exactly one request and one response per call.
          ChainServiceGrpc.getGetBlockAndResultByNumMethod = getGetBlockAndResultByNumMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetBlockAndResultByNum"))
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
    // Returns the cached or newly built descriptor.
    return getGetBlockAndResultByNumMethod;
  }

  /**
   * Cache for the GetTxByHash descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxByHashMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTxByHash",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxByHashMethod() {
    // Same locking scheme; the shared class lock means that building this descriptor can briefly
    // wait on another getter's first build.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxByHashMethod;
    if ((getGetTxByHashMethod = ChainServiceGrpc.getGetTxByHashMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetTxByHashMethod = ChainServiceGrpc.getGetTxByHashMethod) == null) {
          // The schema supplier receives the bare procedure name "GetTxByHash", which must match
          // the name in the protobuf file for reflection lookups to find it.
          ChainServiceGrpc.getGetTxByHashMethod = getGetTxByHashMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTxByHash"))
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
    // Non-null result for every caller once the build completes.
    return getGetTxByHashMethod;
  }

  /**
   * Cache for the GetTxResultByTxHash descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxResultByTxHashMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTxResultByTxHash",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxResultByTxHashMethod() {
    // Local copy for the double-checked read.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetTxResultByTxHashMethod;
    if ((getGetTxResultByTxHashMethod = ChainServiceGrpc.getGetTxResultByTxHashMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetTxResultByTxHashMethod = ChainServiceGrpc.getGetTxResultByTxHashMethod) == null) {
          // Full name becomes "nodeservice.ChainService/GetTxResultByTxHash".
          ChainServiceGrpc.getGetTxResultByTxHashMethod = getGetTxResultByTxHashMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTxResultByTxHash"))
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
    // Returns the published descriptor.
    return getGetTxResultByTxHashMethod;
  }

  /**
   * Cache for the GetBlockByTxHash descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByTxHashMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetBlockByTxHash",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByTxHashMethod() {
    // Same pattern; the unlocked read covers the common case.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetBlockByTxHashMethod;
    if ((getGetBlockByTxHashMethod = ChainServiceGrpc.getGetBlockByTxHashMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetBlockByTxHashMethod = ChainServiceGrpc.getGetBlockByTxHashMethod) == null) {
          // Again RawMessage in both directions, so any change to that message's schema affects
          // all nine procedures at once.
          ChainServiceGrpc.getGetBlockByTxHashMethod = getGetBlockByTxHashMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetBlockByTxHash"))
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
    // Returns the cached descriptor.
    return getGetBlockByTxHashMethod;
  }

  /**
   * Cache for the GetContractInfo descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetContractInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetContractInfo",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetContractInfoMethod() {
    // Local snapshot for the double-checked read.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetContractInfoMethod;
    if ((getGetContractInfoMethod = ChainServiceGrpc.getGetContractInfoMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetContractInfoMethod = ChainServiceGrpc.getGetContractInfoMethod) == null) {
          // Unary descriptor built and published in one assignment chain.
          ChainServiceGrpc.getGetContractInfoMethod = getGetContractInfoMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetContractInfo"))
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
    // Returns the cached descriptor.
    return getGetContractInfoMethod;
  }

  /**
   * Cache for the GetStateOfChain descriptor, the only streaming procedure in the service.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetStateOfChainMethod;

  /**
   * Unlike the other eight procedures, this one is declared BIDI_STREAMING: both sides may send
   * any number of messages on one call.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetStateOfChain",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetStateOfChainMethod() {
    // Same double-checked pattern as the unary getters.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetStateOfChainMethod;
    if ((getGetStateOfChainMethod = ChainServiceGrpc.getGetStateOfChainMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetStateOfChainMethod = ChainServiceGrpc.getGetStateOfChainMethod) == null) {
          // The BIDI_STREAMING type here must match the asyncBidiStreamingCall wrapper in
          // bindService and ClientCalls.asyncBidiStreamingCall in the async stub; a mismatch would
          // fail when the server is built or when a call is made.
          ChainServiceGrpc.getGetStateOfChainMethod = getGetStateOfChainMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetStateOfChain"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetStateOfChain"))
              .build();
        }
      }
    }
    // Returns the cached streaming descriptor.
    return getGetStateOfChainMethod;
  }

  /**
   * Cache for the GetMinAvailableBlockNum descriptor, declared last among the nine.
   */
  private static volatile io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetMinAvailableBlockNumMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetMinAvailableBlockNum",
      requestType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      responseType = com.huawei.wienerchain.proto.common.Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage,
      com.huawei.wienerchain.proto.common.Message.RawMessage> getGetMinAvailableBlockNumMethod() {
    // Local copy of the volatile cache.
    io.grpc.MethodDescriptor<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage> getGetMinAvailableBlockNumMethod;
    if ((getGetMinAvailableBlockNumMethod = ChainServiceGrpc.getGetMinAvailableBlockNumMethod) == null) {
      synchronized (ChainServiceGrpc.class) {
        if ((getGetMinAvailableBlockNumMethod = ChainServiceGrpc.getGetMinAvailableBlockNumMethod) == null) {
          // Unary descriptor, published once under the class lock.
          ChainServiceGrpc.getGetMinAvailableBlockNumMethod = getGetMinAvailableBlockNumMethod =
              io.grpc.MethodDescriptor.<com.huawei.wienerchain.proto.common.Message.RawMessage, com.huawei.wienerchain.proto.common.Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMinAvailableBlockNum"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.huawei.wienerchain.proto.common.Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ChainServiceMethodDescriptorSupplier("GetMinAvailableBlockNum"))
              .build();
        }
      }
    }
    // Returns the cached descriptor.
    return getGetMinAvailableBlockNumMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ChainServiceStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub.newStub create the first stub with default CallOptions; later
    // variants come from the build override in the stub class.
    io.grpc.stub.AbstractStub.StubFactory<ChainServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainServiceStub>() {
        @java.lang.Override
        public ChainServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainServiceStub(channel, callOptions);
        }
      };
    // The returned stub is bound to the given channel, and each RPC opens a fresh call on it.
    return ChainServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ChainServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub, used the same way as the async one.
    io.grpc.stub.AbstractStub.StubFactory<ChainServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainServiceBlockingStub>() {
        @java.lang.Override
        public ChainServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainServiceBlockingStub(channel, callOptions);
        }
      };
    // Blocking calls made through this stub hold the calling thread until the response or an error
    // arrives.
    return ChainServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ChainServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future-returning stub.
    io.grpc.stub.AbstractStub.StubFactory<ChainServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ChainServiceFutureStub>() {
        @java.lang.Override
        public ChainServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ChainServiceFutureStub(channel, callOptions);
        }
      };
    // Each unary call through this stub returns a ListenableFuture immediately.
    return ChainServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server side: subclass this and override the procedures you serve; any method left as is
   * answers with status UNIMPLEMENTED, so a partial server still binds all nine procedures.
   */
  public static abstract class ChainServiceImplBase implements io.grpc.BindableService {

    public void getLatestChainState(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Default reply: the observer receives an UNIMPLEMENTED error naming the full method, and
      // the request is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetLatestChainStateMethod(), responseObserver);
    }

    public void getBlockByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Same default for GetBlockByNum; overriding code must call onNext then onCompleted, or
      // onError, exactly once.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBlockByNumMethod(), responseObserver);
    }

    public void getBlockAndResultByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unimplemented default for GetBlockAndResultByNum.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBlockAndResultByNumMethod(), responseObserver);
    }

    public void getTxByHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unimplemented default for GetTxByHash.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTxByHashMethod(), responseObserver);
    }

    public void getTxResultByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unimplemented default for GetTxResultByTxHash.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTxResultByTxHashMethod(), responseObserver);
    }

    public void getBlockByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unimplemented default for GetBlockByTxHash.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBlockByTxHashMethod(), responseObserver);
    }

    public void getContractInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unimplemented default for GetContractInfo.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetContractInfoMethod(), responseObserver);
    }

    /**
     * Streaming form: an override gets the response observer and returns the observer that will
     * receive the client's messages.
     */
    public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> getStateOfChain(
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // The default closes the call with UNIMPLEMENTED and returns an observer that discards
      // whatever the client still sends.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getGetStateOfChainMethod(), responseObserver);
    }

    public void getMinAvailableBlockNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Unimplemented default for GetMinAvailableBlockNum.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMinAvailableBlockNumMethod(), responseObserver);
    }

    /**
     * Final so subclasses cannot change the routing. Each procedure is paired with a
     * MethodHandlers holding this instance and its id; the server builder checks that the handlers
     * exactly cover the methods of getServiceDescriptor(), so adding a procedure means updating
     * both places.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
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
   * Async client stub. Every method returns at once and reports results through the StreamObserver
   * passed in; the channel and call options are fixed per instance.
   */
  public static final class ChainServiceStub extends io.grpc.stub.AbstractAsyncStub<ChainServiceStub> {
    private ChainServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Channel and options are kept by the base class and read back with getChannel() and
      // getCallOptions().
      super(channel, callOptions);
    }

    /**
     * Called by the base class's with-methods, such as withDeadline, to make a copy carrying the
     * new CallOptions; the original stub is left unchanged.
     */
    @java.lang.Override
    protected ChainServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ChainServiceStub(channel, callOptions);
    }

    public void getLatestChainState(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Starts the call, sends the single request and half-closes; the observer then gets onNext
      // with the response followed by onCompleted, or onError alone on failure.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetLatestChainStateMethod(), getCallOptions()), request, responseObserver);
    }

    public void getBlockByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Same non-blocking unary flow for GetBlockByNum.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetBlockByNumMethod(), getCallOptions()), request, responseObserver);
    }

    public void getBlockAndResultByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Non-blocking unary call for GetBlockAndResultByNum.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetBlockAndResultByNumMethod(), getCallOptions()), request, responseObserver);
    }

    public void getTxByHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Non-blocking unary call for GetTxByHash.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTxByHashMethod(), getCallOptions()), request, responseObserver);
    }

    public void getTxResultByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Non-blocking unary call for GetTxResultByTxHash.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTxResultByTxHashMethod(), getCallOptions()), request, responseObserver);
    }

    public void getBlockByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Non-blocking unary call for GetBlockByTxHash.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetBlockByTxHashMethod(), getCallOptions()), request, responseObserver);
    }

    public void getContractInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Non-blocking unary call for GetContractInfo.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetContractInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Streaming call: no request argument. The caller sends messages through the returned observer
     * and must call its onCompleted to end its side, while server messages arrive on
     * responseObserver.
     */
    public io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> getStateOfChain(
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Messages should not be sent on the returned observer from several threads at once, since
      // StreamObserver is not thread-safe.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getGetStateOfChainMethod(), getCallOptions()), responseObserver);
    }

    public void getMinAvailableBlockNum(com.huawei.wienerchain.proto.common.Message.RawMessage request,
        io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage> responseObserver) {
      // Non-blocking unary call for GetMinAvailableBlockNum.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMinAvailableBlockNumMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub. It has no getStateOfChain method, because a call that streams in both
   * directions cannot be driven from one blocking method.
   */
  public static final class ChainServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<ChainServiceBlockingStub> {
    private ChainServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Stores the channel and options for the blocking calls below.
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ChainServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Copy factory used by with-methods on the base class.
      return new ChainServiceBlockingStub(channel, callOptions);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage getLatestChainState(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Waits for the single response; a failure status is thrown as StatusRuntimeException
      // instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetLatestChainStateMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage getBlockByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetBlockByNum; it honours any deadline set in the call options.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetBlockByNumMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage getBlockAndResultByNum(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetBlockAndResultByNum.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetBlockAndResultByNumMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage getTxByHash(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetTxByHash.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTxByHashMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage getTxResultByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetTxResultByTxHash.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTxResultByTxHashMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage getBlockByTxHash(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetBlockByTxHash.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetBlockByTxHashMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage getContractInfo(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetContractInfo.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetContractInfoMethod(), getCallOptions(), request);
    }

    public com.huawei.wienerchain.proto.common.Message.RawMessage getMinAvailableBlockNum(com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Blocking GetMinAvailableBlockNum.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMinAvailableBlockNumMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub for the eight unary procedures only; the streaming procedure cannot be expressed
   * as one future.
   */
  public static final class ChainServiceFutureStub extends io.grpc.stub.AbstractFutureStub<ChainServiceFutureStub> {
    private ChainServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Stores the channel and options for future calls.
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ChainServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Copy factory used by with-methods.
      return new ChainServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getLatestChainState(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // The call starts at once; the future completes with the response or fails with the call's
      // error status, and cancelling the future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetLatestChainStateMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getBlockByNum(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-based GetBlockByNum.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetBlockByNumMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getBlockAndResultByNum(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-based GetBlockAndResultByNum.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetBlockAndResultByNumMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getTxByHash(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-based GetTxByHash.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTxByHashMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getTxResultByTxHash(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-based GetTxResultByTxHash.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTxResultByTxHashMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getBlockByTxHash(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-based GetBlockByTxHash.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetBlockByTxHashMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getContractInfo(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-based GetContractInfo.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetContractInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.huawei.wienerchain.proto.common.Message.RawMessage> getMinAvailableBlockNum(
        com.huawei.wienerchain.proto.common.Message.RawMessage request) {
      // Future-based GetMinAvailableBlockNum.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMinAvailableBlockNumMethod(), getCallOptions()), request);
    }
  }

  /**
   * Routing ids for MethodHandlers. The unary procedures take 0 through 7 and the streaming one
   * takes 8, which is why GetMinAvailableBlockNum is 7 even though it is declared after
   * GetStateOfChain; ids must stay unique, and the matching switch case must exist for each.
   */
  private static final int METHODID_GET_LATEST_CHAIN_STATE = 0;
  private static final int METHODID_GET_BLOCK_BY_NUM = 1;
  private static final int METHODID_GET_BLOCK_AND_RESULT_BY_NUM = 2;
  private static final int METHODID_GET_TX_BY_HASH = 3;
  private static final int METHODID_GET_TX_RESULT_BY_TX_HASH = 4;
  private static final int METHODID_GET_BLOCK_BY_TX_HASH = 5;
  private static final int METHODID_GET_CONTRACT_INFO = 6;
  private static final int METHODID_GET_MIN_AVAILABLE_BLOCK_NUM = 7;
  private static final int METHODID_GET_STATE_OF_CHAIN = 8;

  /**
   * One adapter type serves every call kind: ServerCalls invokes whichever invoke overload matches
   * the wrapper chosen in bindService, and methodId picks the target method on the service.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance whose overridden methods are called; it is the object that ran
     * bindService.
     */
    private final ChainServiceImplBase serviceImpl;
    /**
     * Fixed at construction; one of the METHODID constants.
     */
    private final int methodId;

    /**
     * Built once per procedure during bindService, so each server binding holds nine handlers.
     */
    MethodHandlers(ChainServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Ids 0 to 7 have cases here; id 8 has none, and reaching the default would mean bindService
      // paired an id with the wrong wrapper.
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
          // Signals a wiring fault inside this class rather than a bad client request.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Only id 8 is valid here, so a unary id passed to a streaming wrapper ends in
      // AssertionError.
      switch (methodId) {
        case METHODID_GET_STATE_OF_CHAIN:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.getStateOfChain(
              (io.grpc.stub.StreamObserver<com.huawei.wienerchain.proto.common.Message.RawMessage>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf descriptors for reflection-style lookup; subclasses add the level of detail,
   * file or method, that each descriptor needs.
   */
  private static abstract class ChainServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    /**
     * Package-private no-argument constructor shared by both subclasses.
     */
    ChainServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Delegates to the protobuf file class, which owns the parsed descriptor of the file that
      // declares this service.
      return com.huawei.wienerchain.proto.nodeservice.ChainServiceOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short name "ChainService", not by SERVICE_NAME with its
      // package prefix; it returns null if the file has no such service.
      return getFileDescriptor().findServiceByName("ChainService");
    }
  }

  /**
   * Schema supplier attached to the whole-service descriptor; it adds nothing to the base class.
   */
  private static final class ChainServiceFileDescriptorSupplier
      extends ChainServiceBaseDescriptorSupplier {
    ChainServiceFileDescriptorSupplier() {}
  }

  /**
   * Per-procedure supplier attached to each method descriptor in its getter, so tools can resolve
   * the protobuf definition of one procedure.
   */
  private static final class ChainServiceMethodDescriptorSupplier
      extends ChainServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Bare procedure name such as "GetTxByHash", the same string passed to generateFullMethodName
     * in the matching getter.
     */
    private final java.lang.String methodName;

    ChainServiceMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolved on each call, with no cache; a name missing from the service gives null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service descriptor, shared under the same class lock as the method descriptor
   * caches.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked lazy build, like the method getters; the nested getter calls inside the lock
   * re-enter the same monitor, which Java allows, so there is no deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ChainServiceGrpc.class) {
        // Re-read under the lock, because another thread may have finished the build after the
        // unlocked check.
        result = serviceDescriptor;
        if (result == null) {
          // Lists all nine procedures. The builder rejects a method whose full name does not start
          // with SERVICE_NAME and rejects duplicate names, so any new procedure must be added here
          // and in bindService with a consistent name.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ChainServiceFileDescriptorSupplier())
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
    // Returns the single shared descriptor that bindService passes to the server builder.
    return result;
  }
}
