/*
 * Defines the client and server bindings for the nodeservice.ArchiveService gRPC service, whose
 * nine calls all take and return Message.RawMessage. Eight calls are unary, and
 * LatestSnapshotStream streams responses back from the server. Each call has a lazily built,
 * cached MethodDescriptor that the three client stub types use to open calls and that the server
 * base class uses when binding handlers. On the server side, bindService pairs every descriptor
 * with a MethodHandlers instance carrying an integer id, and MethodHandlers switches on that id to
 * reach the matching overridable method of ArchiveServiceImplBase. getServiceDescriptor collects
 * the same nine descriptors under one service name, with schema suppliers that resolve the
 * protobuf descriptors through Archive.
 */
package com.huawei.wienerchain.proto.nodeservice;

import static io.grpc.MethodDescriptor.generateFullMethodName;

import com.huawei.wienerchain.proto.common.Message;

/**
 * <pre>
 * 存证服务接口
 * </pre>
 */
public final class ArchiveServiceGrpc {

  /**
   * The class holds only static members and nested types, so the private constructor keeps it from
   * being instantiated.
   */
  private ArchiveServiceGrpc() {}

  /**
   * Every full method name is this prefix plus '/' and the short name, for example
   * "nodeservice.ArchiveService/Snapshot". It must match the name the peer uses, or calls will not
   * route to a handler.
   */
  public static final String SERVICE_NAME = "nodeservice.ArchiveService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
          Message.RawMessage> getSnapshotMethod;

  /**
   * The annotation repeats the name, types and call kind that the builder below sets. Annotation
   * readers and the runtime descriptor agree only while both are changed together.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Snapshot",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getSnapshotMethod() {
    // The volatile field is copied into a local so the usual path reads it once. After the first
    // build, every caller gets the same descriptor without taking the lock.
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getSnapshotMethod;
    // Double-checked locking: the unlocked check skips synchronization once the descriptor exists,
    // and the second check inside the lock stops two racing threads from each building one.
    if ((getSnapshotMethod = ArchiveServiceGrpc.getSnapshotMethod) == null) {
      synchronized (ArchiveServiceGrpc.class) {
        if ((getSnapshotMethod = ArchiveServiceGrpc.getSnapshotMethod) == null) {
          // This assigns both the local and the volatile field, and the volatile write publishes a
          // fully built descriptor, so unlocked readers never see a partly built object. Both
          // marshallers serialize RawMessage with protobuf, and the schema supplier maps the
          // descriptor back to the proto method named "Snapshot".
          ArchiveServiceGrpc.getSnapshotMethod = getSnapshotMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Snapshot"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ArchiveServiceMethodDescriptorSupplier("Snapshot"))
              .build();
        }
      }
    }
    // Returns the cached descriptor; every call after the first returns this identical object.
    return getSnapshotMethod;
  }

  /**
   * Cache for the Store descriptor. It stays null until getStoreMethod first runs and is then
   * shared by all stubs and by the server binding.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
          Message.RawMessage> getStoreMethod;

  /**
   * This getter follows the same lazy, locked build as getSnapshotMethod and differs only in the
   * method name "Store".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Store",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getStoreMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getStoreMethod;
    // A non-null field means the descriptor is already published, so the lock is skipped.
    if ((getStoreMethod = ArchiveServiceGrpc.getStoreMethod) == null) {
      synchronized (ArchiveServiceGrpc.class) {
        if ((getStoreMethod = ArchiveServiceGrpc.getStoreMethod) == null) {
          // The string given to generateFullMethodName and the one given to the schema supplier
          // must both be "Store". If they differ, the wire name and the proto method found by
          // lookup no longer refer to the same call.
          ArchiveServiceGrpc.getStoreMethod = getStoreMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Store"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ArchiveServiceMethodDescriptorSupplier("Store"))
              .build();
        }
      }
    }
    // Returns the one shared Store descriptor.
    return getStoreMethod;
  }

  /**
   * Cache for the Recover descriptor, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
          Message.RawMessage> getRecoverMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Recover",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getRecoverMethod() {
    // The local holds one read of the volatile field, so the null test and the return see the same
    // value.
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getRecoverMethod;
    if ((getRecoverMethod = ArchiveServiceGrpc.getRecoverMethod) == null) {
      // The lock is the class monitor that every descriptor getter and getServiceDescriptor share,
      // so only one descriptor is built at a time.
      synchronized (ArchiveServiceGrpc.class) {
        if ((getRecoverMethod = ArchiveServiceGrpc.getRecoverMethod) == null) {
          // Builds a unary descriptor: the client sends exactly one RawMessage and the server
          // replies with one, under the full name "nodeservice.ArchiveService/Recover".
          ArchiveServiceGrpc.getRecoverMethod = getRecoverMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Recover"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ArchiveServiceMethodDescriptorSupplier("Recover"))
              .build();
        }
      }
    }
    // Returns the shared Recover descriptor.
    return getRecoverMethod;
  }

  /**
   * Cache for the Delete descriptor, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
          Message.RawMessage> getDeleteMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Delete",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getDeleteMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getDeleteMethod;
    // This is the fast path once the descriptor exists: a single volatile read with no locking.
    if ((getDeleteMethod = ArchiveServiceGrpc.getDeleteMethod) == null) {
      synchronized (ArchiveServiceGrpc.class) {
        // Re-checked under the lock because another thread may have built the descriptor between
        // the first check and acquiring the monitor.
        if ((getDeleteMethod = ArchiveServiceGrpc.getDeleteMethod) == null) {
          // Both marshallers come from the RawMessage default instance, so request and response
          // bytes are parsed into the same message type.
          ArchiveServiceGrpc.getDeleteMethod = getDeleteMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Delete"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ArchiveServiceMethodDescriptorSupplier("Delete"))
              .build();
        }
      }
    }
    // Returns the shared Delete descriptor.
    return getDeleteMethod;
  }

  /**
   * Cache for the GetTask descriptor, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
          Message.RawMessage> getGetTaskMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTask",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetTaskMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getGetTaskMethod;
    // The same double-checked lazy build as the other getters, keyed on the GetTask field.
    if ((getGetTaskMethod = ArchiveServiceGrpc.getGetTaskMethod) == null) {
      synchronized (ArchiveServiceGrpc.class) {
        if ((getGetTaskMethod = ArchiveServiceGrpc.getGetTaskMethod) == null) {
          // setSampledToLocalTracing(true) marks calls of this method for sampling in local
          // tracing, as all nine descriptors here do.
          ArchiveServiceGrpc.getGetTaskMethod = getGetTaskMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTask"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ArchiveServiceMethodDescriptorSupplier("GetTask"))
              .build();
        }
      }
    }
    // Returns the shared GetTask descriptor.
    return getGetTaskMethod;
  }

  /**
   * Cache for the GetCurTasks descriptor, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
          Message.RawMessage> getGetCurTasksMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCurTasks",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetCurTasksMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getGetCurTasksMethod;
    // The unlocked read returns at once when the descriptor is already cached.
    if ((getGetCurTasksMethod = ArchiveServiceGrpc.getGetCurTasksMethod) == null) {
      synchronized (ArchiveServiceGrpc.class) {
        if ((getGetCurTasksMethod = ArchiveServiceGrpc.getGetCurTasksMethod) == null) {
          // The full name becomes "nodeservice.ArchiveService/GetCurTasks", and the supplier looks
          // up "GetCurTasks" in the proto service.
          ArchiveServiceGrpc.getGetCurTasksMethod = getGetCurTasksMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetCurTasks"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ArchiveServiceMethodDescriptorSupplier("GetCurTasks"))
              .build();
        }
      }
    }
    // Returns the shared GetCurTasks descriptor.
    return getGetCurTasksMethod;
  }

  /**
   * Cache for the GetOnChainCheckpoints descriptor, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
          Message.RawMessage> getGetOnChainCheckpointsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetOnChainCheckpoints",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetOnChainCheckpointsMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getGetOnChainCheckpointsMethod;
    // The first unlocked null test, following the same scheme as the other getters.
    if ((getGetOnChainCheckpointsMethod = ArchiveServiceGrpc.getGetOnChainCheckpointsMethod) == null) {
      synchronized (ArchiveServiceGrpc.class) {
        if ((getGetOnChainCheckpointsMethod = ArchiveServiceGrpc.getGetOnChainCheckpointsMethod) == null) {
          // A unary descriptor whose wire name and schema lookup both use "GetOnChainCheckpoints".
          ArchiveServiceGrpc.getGetOnChainCheckpointsMethod = getGetOnChainCheckpointsMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetOnChainCheckpoints"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ArchiveServiceMethodDescriptorSupplier("GetOnChainCheckpoints"))
              .build();
        }
      }
    }
    // Returns the shared GetOnChainCheckpoints descriptor.
    return getGetOnChainCheckpointsMethod;
  }

  /**
   * Cache for the GetOffChainCheckpoints descriptor, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
          Message.RawMessage> getGetOffChainCheckpointsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetOffChainCheckpoints",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetOffChainCheckpointsMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getGetOffChainCheckpointsMethod;
    // The first unlocked null test, following the same scheme as the other getters.
    if ((getGetOffChainCheckpointsMethod = ArchiveServiceGrpc.getGetOffChainCheckpointsMethod) == null) {
      synchronized (ArchiveServiceGrpc.class) {
        if ((getGetOffChainCheckpointsMethod = ArchiveServiceGrpc.getGetOffChainCheckpointsMethod) == null) {
          // A unary descriptor whose wire name and schema lookup both use
          // "GetOffChainCheckpoints".
          ArchiveServiceGrpc.getGetOffChainCheckpointsMethod = getGetOffChainCheckpointsMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetOffChainCheckpoints"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ArchiveServiceMethodDescriptorSupplier("GetOffChainCheckpoints"))
              .build();
        }
      }
    }
    // Returns the shared GetOffChainCheckpoints descriptor.
    return getGetOffChainCheckpointsMethod;
  }

  /**
   * Cache for the only streaming descriptor, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
          Message.RawMessage> getLatestSnapshotStreamMethod;

  /**
   * Unlike the other eight, this call is SERVER_STREAMING in both the annotation and setType: one
   * request may be answered by zero or more responses. For that reason it is bound with
   * asyncServerStreamingCall and invoked through the streaming client helpers.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "LatestSnapshotStream",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getLatestSnapshotStreamMethod() {
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getLatestSnapshotStreamMethod;
    if ((getLatestSnapshotStreamMethod = ArchiveServiceGrpc.getLatestSnapshotStreamMethod) == null) {
      synchronized (ArchiveServiceGrpc.class) {
        if ((getLatestSnapshotStreamMethod = ArchiveServiceGrpc.getLatestSnapshotStreamMethod) == null) {
          // The call type set here must stay SERVER_STREAMING to match the annotation and the
          // asyncServerStreamingCall binding in bindService.
          ArchiveServiceGrpc.getLatestSnapshotStreamMethod = getLatestSnapshotStreamMethod =
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "LatestSnapshotStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ArchiveServiceMethodDescriptorSupplier("LatestSnapshotStream"))
              .build();
        }
      }
    }
    // Returns the shared LatestSnapshotStream descriptor.
    return getLatestSnapshotStreamMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ArchiveServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub construct the concrete async stub type
    // without reflection.
    io.grpc.stub.AbstractStub.StubFactory<ArchiveServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ArchiveServiceStub>() {
        @java.lang.Override
        public ArchiveServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ArchiveServiceStub(channel, callOptions);
        }
      };
    // The stub starts with default call options. Deadlines or other options are added through the
    // inherited with... methods, each of which returns a new stub built by build.
    return ArchiveServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ArchiveServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing stubs whose calls hold the calling thread until results
    // arrive.
    io.grpc.stub.AbstractStub.StubFactory<ArchiveServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ArchiveServiceBlockingStub>() {
        @java.lang.Override
        public ArchiveServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ArchiveServiceBlockingStub(channel, callOptions);
        }
      };
    // The returned blocking stub uses default call options, like the other two factory methods.
    return ArchiveServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ArchiveServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for future-based stubs, which return a ListenableFuture per call instead of taking
    // an observer.
    io.grpc.stub.AbstractStub.StubFactory<ArchiveServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ArchiveServiceFutureStub>() {
        @java.lang.Override
        public ArchiveServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ArchiveServiceFutureStub(channel, callOptions);
        }
      };
    // ArchiveServiceFutureStub offers only the eight unary calls, because a single future holds
    // exactly one response.
    return ArchiveServiceFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * 存证服务接口
   * </pre>
   */
  public static abstract class ArchiveServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 触发一次Snapshot
     * </pre>
     */
    public void snapshot(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // The default body completes the observer with UNIMPLEMENTED status. A subclass overrides it
      // to serve Snapshot; if it does not, clients get that error.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSnapshotMethod(), responseObserver);
    }

    /**
     * <pre>
     * 保存Snapshot
     * </pre>
     */
    public void store(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Without an override, Store requests are ignored and answered with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStoreMethod(), responseObserver);
    }

    /**
     * <pre>
     * 恢复Snapshot
     * </pre>
     */
    public void recover(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Without an override, Recover replies with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRecoverMethod(), responseObserver);
    }

    /**
     * <pre>
     * 删除Snapshot
     * </pre>
     */
    public void delete(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Without an override, Delete replies with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取任务状态
     * </pre>
     */
    public void getTask(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Without an override, GetTask replies with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTaskMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取当前正在执行的任务列表
     * </pre>
     */
    public void getCurTasks(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Without an override, GetCurTasks replies with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCurTasksMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取链上检查点
     * </pre>
     */
    public void getOnChainCheckpoints(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Without an override, GetOnChainCheckpoints replies with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOnChainCheckpointsMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取链下检查点
     * </pre>
     */
    public void getOffChainCheckpoints(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Without an override, GetOffChainCheckpoints replies with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOffChainCheckpointsMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取最新快照服务接口
     * </pre>
     */
    public void latestSnapshotStream(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // The default for the streaming call sends no messages and ends the stream with
      // UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLatestSnapshotStreamMethod(), responseObserver);
    }

    /**
     * Being final, the routing cannot be changed by subclasses; they override the per-call methods
     * instead.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // The definition is built on getServiceDescriptor, and gRPC's build rejects it unless
      // handlers and descriptor methods match one to one, using the same descriptor instances.
      // Each handler pairs this instance with a METHODID constant. For example, Store gets id 1,
      // which later selects case METHODID_STORE in MethodHandlers.invoke.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getSnapshotMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_SNAPSHOT)))
          .addMethod(
            getStoreMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_STORE)))
          .addMethod(
            getRecoverMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_RECOVER)))
          .addMethod(
            getDeleteMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_DELETE)))
          .addMethod(
            getGetTaskMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_GET_TASK)))
          .addMethod(
            getGetCurTasksMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_GET_CUR_TASKS)))
          .addMethod(
            getGetOnChainCheckpointsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_GET_ON_CHAIN_CHECKPOINTS)))
          .addMethod(
            getGetOffChainCheckpointsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_GET_OFF_CHAIN_CHECKPOINTS)))
          .addMethod(
            getLatestSnapshotStreamMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_LATEST_SNAPSHOT_STREAM)))
          .build();
    }
  }

  /**
   * <pre>
   * 存证服务接口
   * </pre>
   */
  public static final class ArchiveServiceStub extends io.grpc.stub.AbstractAsyncStub<ArchiveServiceStub> {
    /**
     * Private constructor: instances come from ArchiveServiceGrpc.newStub, or from build when
     * options change.
     */
    private ArchiveServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The inherited with... methods call this to make a copy with new call options on the same
     * channel, so the original stub keeps its options.
     */
    @java.lang.Override
    protected ArchiveServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ArchiveServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * 触发一次Snapshot
     * </pre>
     */
    public void snapshot(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Each call opens a new ClientCall with the stub's current options and returns at once.
      // responseObserver later gets onNext with the reply and then onCompleted, or gets onError
      // with the failure status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSnapshotMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 保存Snapshot
     * </pre>
     */
    public void store(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Asynchronous Store: the reply or error arrives only through responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getStoreMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 恢复Snapshot
     * </pre>
     */
    public void recover(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Asynchronous Recover, following the same observer contract as snapshot.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRecoverMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 删除Snapshot
     * </pre>
     */
    public void delete(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Asynchronous Delete, following the same observer contract as snapshot.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取任务状态
     * </pre>
     */
    public void getTask(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Asynchronous GetTask, following the same observer contract as snapshot.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTaskMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取当前正在执行的任务列表
     * </pre>
     */
    public void getCurTasks(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Asynchronous GetCurTasks, following the same observer contract as snapshot.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCurTasksMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取链上检查点
     * </pre>
     */
    public void getOnChainCheckpoints(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Asynchronous GetOnChainCheckpoints, following the same observer contract as snapshot.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOnChainCheckpointsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取链下检查点
     * </pre>
     */
    public void getOffChainCheckpoints(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Asynchronous GetOffChainCheckpoints, following the same observer contract as snapshot.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOffChainCheckpointsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取最新快照服务接口
     * </pre>
     */
    public void latestSnapshotStream(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Sends the single request and returns. responseObserver gets one onNext per streamed
      // message, then onCompleted or onError.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getLatestSnapshotStreamMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * 存证服务接口
   * </pre>
   */
  public static final class ArchiveServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<ArchiveServiceBlockingStub> {
    /**
     * Private constructor, reached only through newBlockingStub or build.
     */
    private ArchiveServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Rebuilds the blocking stub with changed call options over the same channel.
     */
    @java.lang.Override
    protected ArchiveServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ArchiveServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 触发一次Snapshot
     * </pre>
     */
    public Message.RawMessage snapshot(Message.RawMessage request) {
      // Holds the calling thread until the reply arrives. A non-OK status is thrown as
      // StatusRuntimeException rather than returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSnapshotMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 保存Snapshot
     * </pre>
     */
    public Message.RawMessage store(Message.RawMessage request) {
      // Blocking Store; failures arrive as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getStoreMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 恢复Snapshot
     * </pre>
     */
    public Message.RawMessage recover(Message.RawMessage request) {
      // Blocking Recover; failures arrive as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRecoverMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 删除Snapshot
     * </pre>
     */
    public Message.RawMessage delete(Message.RawMessage request) {
      // Blocking Delete; failures arrive as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取任务状态
     * </pre>
     */
    public Message.RawMessage getTask(Message.RawMessage request) {
      // Blocking GetTask; failures arrive as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTaskMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取当前正在执行的任务列表
     * </pre>
     */
    public Message.RawMessage getCurTasks(Message.RawMessage request) {
      // Blocking GetCurTasks; failures arrive as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCurTasksMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取链上检查点
     * </pre>
     */
    public Message.RawMessage getOnChainCheckpoints(Message.RawMessage request) {
      // Blocking GetOnChainCheckpoints; failures arrive as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOnChainCheckpointsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取链下检查点
     * </pre>
     */
    public Message.RawMessage getOffChainCheckpoints(Message.RawMessage request) {
      // Blocking GetOffChainCheckpoints; failures arrive as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOffChainCheckpointsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取最新快照服务接口
     * </pre>
     */
    public java.util.Iterator<Message.RawMessage> latestSnapshotStream(
        Message.RawMessage request) {
      // Returns an iterator at once. hasNext and next block until the next message arrives or the
      // stream ends, and a failure status is thrown from the iterator as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getLatestSnapshotStreamMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * 存证服务接口
   * </pre>
   */
  public static final class ArchiveServiceFutureStub extends io.grpc.stub.AbstractFutureStub<ArchiveServiceFutureStub> {
    /**
     * Private constructor, reached only through newFutureStub or build.
     */
    private ArchiveServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Rebuilds the future stub with changed call options over the same channel.
     */
    @java.lang.Override
    protected ArchiveServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ArchiveServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 触发一次Snapshot
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> snapshot(
        Message.RawMessage request) {
      // Returns a ListenableFuture that completes with the reply or fails with the status
      // exception; cancelling the future cancels the RPC.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSnapshotMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 保存Snapshot
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> store(
        Message.RawMessage request) {
      // Future-based Store, following the same completion and cancellation rules as snapshot.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getStoreMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 恢复Snapshot
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> recover(
        Message.RawMessage request) {
      // Future-based Recover, following the same rules as snapshot.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRecoverMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 删除Snapshot
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> delete(
        Message.RawMessage request) {
      // Future-based Delete, following the same rules as snapshot.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取任务状态
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> getTask(
        Message.RawMessage request) {
      // Future-based GetTask, following the same rules as snapshot.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTaskMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取当前正在执行的任务列表
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> getCurTasks(
        Message.RawMessage request) {
      // Future-based GetCurTasks, following the same rules as snapshot.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCurTasksMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取链上检查点
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> getOnChainCheckpoints(
        Message.RawMessage request) {
      // Future-based GetOnChainCheckpoints, following the same rules as snapshot.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOnChainCheckpointsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取链下检查点
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> getOffChainCheckpoints(
        Message.RawMessage request) {
      // Future-based GetOffChainCheckpoints, following the same rules as snapshot.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOffChainCheckpointsMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids route server calls inside MethodHandlers. Each value must be unique and used
   * identically in bindService and in the invoke switch; adding a call needs a new id, a new
   * addMethod and a new case.
   */
  private static final int METHODID_SNAPSHOT = 0;
  private static final int METHODID_STORE = 1;
  private static final int METHODID_RECOVER = 2;
  private static final int METHODID_DELETE = 3;
  private static final int METHODID_GET_TASK = 4;
  private static final int METHODID_GET_CUR_TASKS = 5;
  private static final int METHODID_GET_ON_CHAIN_CHECKPOINTS = 6;
  private static final int METHODID_GET_OFF_CHAIN_CHECKPOINTS = 7;
  /**
   * Id 8 is the streaming call; it still goes through the single-request invoke because the client
   * sends only one message.
   */
  private static final int METHODID_LATEST_SNAPSHOT_STREAM = 8;

  /**
   * One handler class serves every call. Implementing all four ServerCalls interfaces lets the
   * same type be passed to asyncUnaryCall or asyncServerStreamingCall, while methodId picks the
   * target method.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service object whose overridden methods do the work; it is shared by all handlers that
     * bindService creates for it.
     */
    private final ArchiveServiceImplBase serviceImpl;
    /**
     * A METHODID constant fixed at construction; it decides which branch of invoke runs.
     */
    private final int methodId;

    MethodHandlers(ArchiveServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Entry point for unary and server-streaming calls. The unchecked casts hold because
     * bindService pairs each id with a descriptor whose request and response types are both
     * RawMessage.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Example: a Store call was bound with id 1, so this switch reaches case METHODID_STORE and
      // calls serviceImpl.store.
      switch (methodId) {
        case METHODID_SNAPSHOT:
          serviceImpl.snapshot((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_STORE:
          serviceImpl.store((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_RECOVER:
          serviceImpl.recover((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_DELETE:
          serviceImpl.delete((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_TASK:
          serviceImpl.getTask((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_CUR_TASKS:
          serviceImpl.getCurTasks((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_ON_CHAIN_CHECKPOINTS:
          serviceImpl.getOnChainCheckpoints((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_OFF_CHAIN_CHECKPOINTS:
          serviceImpl.getOffChainCheckpoints((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_LATEST_SNAPSHOT_STREAM:
          serviceImpl.latestSnapshotStream((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        default:
          // Reached only if a handler carries an id outside 0 to 8, which bindService never
          // creates.
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. This service binds none of them,
     * so the switch has only a default and any call here throws AssertionError.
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
   * Shared base for the schema suppliers, so file-level and method-level lookups resolve through
   * the same file and service descriptors.
   */
  private static abstract class ArchiveServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ArchiveServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Returns the protobuf file descriptor that Archive exposes; the service lookup below
      // searches within it.
      return Archive.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short name inside that file; protobuf returns null if no
      // service has that name.
      return getFileDescriptor().findServiceByName("ArchiveService");
    }
  }

  /**
   * Supplier attached to the whole service in getServiceDescriptor; it adds nothing to the base.
   */
  private static final class ArchiveServiceFileDescriptorSupplier
      extends ArchiveServiceBaseDescriptorSupplier {
    ArchiveServiceFileDescriptorSupplier() {}
  }

  /**
   * Supplier attached to each method descriptor, keeping the short method name for lookup.
   */
  private static final class ArchiveServiceMethodDescriptorSupplier
      extends ArchiveServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The short proto method name, such as "Snapshot"; it must equal the name used for the wire
     * path.
     */
    private final String methodName;

    ArchiveServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the method by name inside the service, for example "GetTask"; protobuf returns
      // null when the name matches nothing.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, built once on first demand and read without locking afterwards.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Gives servers and tools the single descriptor that lists all nine methods; bindService also
   * builds on it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, using the same double-checked scheme as the
    // method getters.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Uses the same class monitor as the method getters. The getters called inside re-enter it
      // without deadlock because Java monitors are reentrant.
      synchronized (ArchiveServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The builder checks that each added method belongs to SERVICE_NAME and that no method
          // name repeats, throwing IllegalArgumentException otherwise. The cached descriptors
          // added here are the same instances that bindService registers.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ArchiveServiceFileDescriptorSupplier())
              .addMethod(getSnapshotMethod())
              .addMethod(getStoreMethod())
              .addMethod(getRecoverMethod())
              .addMethod(getDeleteMethod())
              .addMethod(getGetTaskMethod())
              .addMethod(getGetCurTasksMethod())
              .addMethod(getGetOnChainCheckpointsMethod())
              .addMethod(getGetOffChainCheckpointsMethod())
              .addMethod(getLatestSnapshotStreamMethod())
              .build();
        }
      }
    }
    // Returns the shared descriptor; every call after the first sees the same object.
    return result;
  }
}
