/*
 * Client and server bindings for the gRPC service "nodeservice.Contract", whose seven methods all
 * carry Message.RawMessage as both request and response. Six methods are unary; QueryStream is
 * bidirectional streaming. Each method descriptor is built lazily once and then shared by the
 * three client stub kinds, by the server base class and by the service descriptor. On the client,
 * each stub method opens a call on its channel with that descriptor and the stub's call options.
 * On the server, bindService pairs each descriptor with a MethodHandlers object keyed by an
 * integer id, which routes each incoming call back to the overridable ContractImplBase method; the
 * descriptor suppliers link everything to the protobuf schema in ContractOuterClass.
 */
package com.huawei.wienerchain.proto.nodeservice;

import static io.grpc.MethodDescriptor.generateFullMethodName;

import com.huawei.wienerchain.proto.common.Message;

/**
 * Holds only static members and nested types; the private constructor below keeps it from being
 * instantiated.
 */
public final class ContractGrpc {

  private ContractGrpc() {}

  /**
   * Used in the RpcMethod annotations and in getServiceDescriptor, while the descriptor builders
   * repeat the literal "nodeservice.Contract" as their own string, so a rename has to change both
   * places or the full method names and the service name will disagree.
   */
  public static final String SERVICE_NAME = "nodeservice.Contract";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getInvokeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Invoke",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getInvokeMethod() {
    // Uses double-checked locking: the volatile field is read once into this local, and the lock
    // is taken only while the descriptor is still null.
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getInvokeMethod;
    if ((getInvokeMethod = ContractGrpc.getInvokeMethod) == null) {
      synchronized (ContractGrpc.class) {
        // Checks again under the lock, because another thread may have built and stored the
        // descriptor between the first read and getting the monitor; without this second check two
        // different descriptor objects could be handed out.
        if ((getInvokeMethod = ContractGrpc.getInvokeMethod) == null) {
          // Stores the result in both the field and the local. The marshallers take the RawMessage
          // default instance as the prototype used to parse bytes.
          // generateFullMethodName("nodeservice.Contract", "Invoke") yields
          // "nodeservice.Contract/Invoke", which matches the annotation's SERVICE_NAME + '/' +
          // "Invoke".
          ContractGrpc.getInvokeMethod = getInvokeMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.Contract", "Invoke"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("Invoke"))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the volatile field, so the common path costs one
    // volatile read.
    return getInvokeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getQueryMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Query",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getQueryMethod() {
    // Same lazy pattern as getInvokeMethod, giving the unary descriptor
    // "nodeservice.Contract/Query"; the name passed to the schema supplier must match the method
    // name in the proto for findMethodByName to resolve it.
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getQueryMethod;
    if ((getQueryMethod = ContractGrpc.getQueryMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getQueryMethod = ContractGrpc.getQueryMethod) == null) {
          ContractGrpc.getQueryMethod = getQueryMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.Contract", "Query"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("Query"))
              .build();
        }
      }
    }
    return getQueryMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getImportMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Import",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getImportMethod() {
    // Same lazy pattern, giving the unary descriptor "nodeservice.Contract/Import"; on the Java
    // side the call is exposed as import_, because import is a reserved word.
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getImportMethod;
    if ((getImportMethod = ContractGrpc.getImportMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getImportMethod = ContractGrpc.getImportMethod) == null) {
          ContractGrpc.getImportMethod = getImportMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.Contract", "Import"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("Import"))
              .build();
        }
      }
    }
    return getImportMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getUnImportMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UnImport",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getUnImportMethod() {
    // Same lazy pattern, giving the unary descriptor "nodeservice.Contract/UnImport"; its id on
    // the server side is METHODID_UN_IMPORT.
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getUnImportMethod;
    if ((getUnImportMethod = ContractGrpc.getUnImportMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getUnImportMethod = ContractGrpc.getUnImportMethod) == null) {
          ContractGrpc.getUnImportMethod = getUnImportMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.Contract", "UnImport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("UnImport"))
              .build();
        }
      }
    }
    return getUnImportMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getQueryStateMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "QueryState",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getQueryStateMethod() {
    // Same lazy pattern, giving the unary descriptor "nodeservice.Contract/QueryState".
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getQueryStateMethod;
    if ((getQueryStateMethod = ContractGrpc.getQueryStateMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getQueryStateMethod = ContractGrpc.getQueryStateMethod) == null) {
          ContractGrpc.getQueryStateMethod = getQueryStateMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.Contract", "QueryState"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("QueryState"))
              .build();
        }
      }
    }
    return getQueryStateMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetTeePubKeyMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTeePubKey",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getGetTeePubKeyMethod() {
    // Same lazy pattern, giving the unary descriptor "nodeservice.Contract/GetTeePubKey".
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getGetTeePubKeyMethod;
    if ((getGetTeePubKeyMethod = ContractGrpc.getGetTeePubKeyMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getGetTeePubKeyMethod = ContractGrpc.getGetTeePubKeyMethod) == null) {
          ContractGrpc.getGetTeePubKeyMethod = getGetTeePubKeyMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.Contract", "GetTeePubKey"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("GetTeePubKey"))
              .build();
        }
      }
    }
    return getGetTeePubKeyMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getQueryStreamMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "QueryStream",
      requestType = Message.RawMessage.class,
      responseType = Message.RawMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<Message.RawMessage,
      Message.RawMessage> getQueryStreamMethod() {
    // Same lazy pattern, but the type is BIDI_STREAMING. That type must agree with the annotation,
    // with asyncBidiStreamingCall in bindService, and with the streaming branch of MethodHandlers;
    // only the async stub exposes this method.
    io.grpc.MethodDescriptor<Message.RawMessage, Message.RawMessage> getQueryStreamMethod;
    if ((getQueryStreamMethod = ContractGrpc.getQueryStreamMethod) == null) {
      synchronized (ContractGrpc.class) {
        if ((getQueryStreamMethod = ContractGrpc.getQueryStreamMethod) == null) {
          ContractGrpc.getQueryStreamMethod = getQueryStreamMethod = 
              io.grpc.MethodDescriptor.<Message.RawMessage, Message.RawMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "nodeservice.Contract", "QueryStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Message.RawMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ContractMethodDescriptorSupplier("QueryStream"))
              .build();
        }
      }
    }
    return getQueryStreamMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ContractStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub create the stub through its private constructor; the
    // same construction is repeated in build whenever options are changed.
    io.grpc.stub.AbstractStub.StubFactory<ContractStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ContractStub>() {
        @java.lang.Override
        public ContractStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ContractStub(channel, callOptions);
        }
      };
    // Creates the stub on the given channel with default call options; deadlines and other options
    // are added later through the with* methods, and each of those returns a new stub.
    return ContractStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ContractBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The factory follows the same pattern as newStub, producing stubs that block the calling
    // thread.
    io.grpc.stub.AbstractStub.StubFactory<ContractBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ContractBlockingStub>() {
        @java.lang.Override
        public ContractBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ContractBlockingStub(channel, callOptions);
        }
      };
    return ContractBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ContractFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The factory follows the same pattern, producing stubs whose calls return ListenableFuture
    // results.
    io.grpc.stub.AbstractStub.StubFactory<ContractFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ContractFutureStub>() {
        @java.lang.Override
        public ContractFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ContractFutureStub(channel, callOptions);
        }
      };
    return ContractFutureStub.newStub(factory, channel);
  }

  /**
   * Server side: a service subclasses this class and overrides the calls it supports, then
   * registers the instance, which gives the server the definition from bindService. Any method
   * that is not overridden answers with UNIMPLEMENTED.
   */
  public static abstract class ContractImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * Service for invoke contract.
     * </pre>
     */
    public void invoke(Message.RawMessage request,
                       io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Fails the call with status UNIMPLEMENTED for the Invoke descriptor; the request is not
      // read.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInvokeMethod(), responseObserver);
    }

    /**
     * <pre>
     * Service for query contract.
     * </pre>
     */
    public void query(Message.RawMessage request,
                      io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Default reply is UNIMPLEMENTED for Query.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryMethod(), responseObserver);
    }

    /**
     * <pre>
     * Service for import.
     * </pre>
     */
    public void import_(Message.RawMessage request,
                        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Default reply is UNIMPLEMENTED for Import.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getImportMethod(), responseObserver);
    }

    /**
     * <pre>
     * Service for unimport.
     * </pre>
     */
    public void unImport(Message.RawMessage request,
                         io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Default reply is UNIMPLEMENTED for UnImport.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUnImportMethod(), responseObserver);
    }

    /**
     * <pre>
     * Service for query contract state.
     * </pre>
     */
    public void queryState(Message.RawMessage request,
                           io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Default reply is UNIMPLEMENTED for QueryState.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryStateMethod(), responseObserver);
    }

    /**
     * <pre>
     * Service for getting the TEE public key.
     * </pre>
     */
    public void getTeePubKey(Message.RawMessage request,
                             io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Default reply is UNIMPLEMENTED for GetTeePubKey.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTeePubKeyMethod(), responseObserver);
    }

    /**
     * <pre>
     * Service for query contract stream.
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Message.RawMessage> queryStream(
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // The streaming default fails the call with UNIMPLEMENTED and returns an observer for
      // incoming requests; an override must instead return its own observer, which gRPC feeds with
      // each client message.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getQueryStreamMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each descriptor is paired with a
     * MethodHandlers holding this instance and an id; unary methods go through asyncUnaryCall and
     * the stream through asyncBidiStreamingCall. The builder starts from getServiceDescriptor, and
     * build checks that the added methods match that descriptor's methods, so adding a method
     * means changing both places.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getInvokeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_INVOKE)))
          .addMethod(
            getQueryMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_QUERY)))
          .addMethod(
            getImportMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_IMPORT)))
          .addMethod(
            getUnImportMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_UN_IMPORT)))
          .addMethod(
            getQueryStateMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_QUERY_STATE)))
          .addMethod(
            getGetTeePubKeyMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_GET_TEE_PUB_KEY)))
          .addMethod(
            getQueryStreamMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                Message.RawMessage,
                Message.RawMessage>(
                  this, METHODID_QUERY_STREAM)))
          .build();
    }
  }

  /**
   * Async stub: every call returns at once and delivers its outcome to an observer. Instances are
   * immutable; changing options builds a new stub over the same channel.
   */
  public static final class ContractStub extends io.grpc.stub.AbstractAsyncStub<ContractStub> {
    private ContractStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when withDeadline, withInterceptors and similar methods need a copy
     * with new options.
     */
    @java.lang.Override
    protected ContractStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ContractStub(channel, callOptions);
    }

    /**
     * <pre>
     * Service for invoke contract.
     * </pre>
     */
    public void invoke(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Opens a new ClientCall on the channel for the Invoke descriptor with this stub's options,
      // then sends the request; the response, or an error status, arrives later on
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInvokeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Service for query contract.
     * </pre>
     */
    public void query(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Same non-blocking unary call, made for Query.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Service for import.
     * </pre>
     */
    public void import_(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Same non-blocking unary call, made for Import.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getImportMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Service for unimport.
     * </pre>
     */
    public void unImport(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Same non-blocking unary call, made for UnImport.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnImportMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Service for query contract state.
     * </pre>
     */
    public void queryState(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Same non-blocking unary call, made for QueryState.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryStateMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Service for getting the TEE public key.
     * </pre>
     */
    public void getTeePubKey(Message.RawMessage request,
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Same non-blocking unary call, made for GetTeePubKey.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTeePubKeyMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Service for query contract stream.
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Message.RawMessage> queryStream(
        io.grpc.stub.StreamObserver<Message.RawMessage> responseObserver) {
      // Starts the bidirectional stream and returns the observer through which the caller sends
      // requests. The caller ends its side with onCompleted, and server messages arrive on
      // responseObserver until the server completes the stream or fails it.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getQueryStreamMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * Blocking stub: it covers the six unary methods and has no queryStream, since a bidirectional
   * stream cannot be driven from one blocking call.
   */
  public static final class ContractBlockingStub extends io.grpc.stub.AbstractBlockingStub<ContractBlockingStub> {
    private ContractBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ContractBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Called by AbstractStub to produce a copy carrying changed call options.
      return new ContractBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Service for invoke contract.
     * </pre>
     */
    public Message.RawMessage invoke(Message.RawMessage request) {
      // Blocks the calling thread until the response arrives; a failed call is thrown as a
      // StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInvokeMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Service for query contract.
     * </pre>
     */
    public Message.RawMessage query(Message.RawMessage request) {
      // Blocking unary call for Query.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Service for import.
     * </pre>
     */
    public Message.RawMessage import_(Message.RawMessage request) {
      // Blocking unary call for Import.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getImportMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Service for unimport.
     * </pre>
     */
    public Message.RawMessage unImport(Message.RawMessage request) {
      // Blocking unary call for UnImport.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUnImportMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Service for query contract state.
     * </pre>
     */
    public Message.RawMessage queryState(Message.RawMessage request) {
      // Blocking unary call for QueryState.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryStateMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Service for getting the TEE public key.
     * </pre>
     */
    public Message.RawMessage getTeePubKey(Message.RawMessage request) {
      // Blocking unary call for GetTeePubKey.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTeePubKeyMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: it offers the same six unary methods as ListenableFuture results, and no
   * streaming method.
   */
  public static final class ContractFutureStub extends io.grpc.stub.AbstractFutureStub<ContractFutureStub> {
    private ContractFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ContractFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Called by AbstractStub to produce a copy carrying changed call options.
      return new ContractFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Service for invoke contract.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> invoke(
        Message.RawMessage request) {
      // Starts the call and returns at once; the future completes with the response, or fails with
      // the call's status error.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInvokeMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Service for query contract.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> query(
        Message.RawMessage request) {
      // Future-based unary call for Query.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Service for import.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> import_(
        Message.RawMessage request) {
      // Future-based unary call for Import.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getImportMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Service for unimport.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> unImport(
        Message.RawMessage request) {
      // Future-based unary call for UnImport.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUnImportMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Service for query contract state.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> queryState(
        Message.RawMessage request) {
      // Future-based unary call for QueryState.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryStateMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Service for getting the TEE public key.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Message.RawMessage> getTeePubKey(
        Message.RawMessage request) {
      // Future-based unary call for GetTeePubKey.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTeePubKeyMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids only select a branch in MethodHandlers. They must stay distinct, and each must match
   * both a case there and the id that bindService gives to the same descriptor.
   */
  private static final int METHODID_INVOKE = 0;
  private static final int METHODID_QUERY = 1;
  private static final int METHODID_IMPORT = 2;
  private static final int METHODID_UN_IMPORT = 3;
  private static final int METHODID_QUERY_STATE = 4;
  private static final int METHODID_GET_TEE_PUB_KEY = 5;
  /**
   * Handled only by the streaming invoke; if it reached the unary invoke, that method would throw
   * AssertionError.
   */
  private static final int METHODID_QUERY_STREAM = 6;

  /**
   * Implements all four gRPC handler interfaces with just two methods. The unary and
   * server-streaming interfaces share the signature invoke(Req, StreamObserver), and the
   * client-streaming and bidirectional interfaces share invoke(StreamObserver).
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance that the call is routed to; it is shared by every handler created in
     * one bindService call.
     */
    private final ContractImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(ContractImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called by asyncUnaryCall once per request. The unchecked casts hold because every method of
     * this service uses RawMessage for both Req and Resp.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Routes by the id fixed at construction; for example, id 3 reaches serviceImpl.unImport.
      switch (methodId) {
        case METHODID_INVOKE:
          serviceImpl.invoke((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_QUERY:
          serviceImpl.query((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_IMPORT:
          serviceImpl.import_((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_UN_IMPORT:
          serviceImpl.unImport((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_QUERY_STATE:
          serviceImpl.queryState((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        case METHODID_GET_TEE_PUB_KEY:
          serviceImpl.getTeePubKey((Message.RawMessage) request,
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
          break;
        // Any id outside the unary set, such as METHODID_QUERY_STREAM (6), would mean that
        // bindService and this switch disagree, so the code fails hard.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Called by asyncBidiStreamingCall when a stream opens; it returns the service's observer for
     * the client's messages.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_QUERY_STREAM:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.queryStream(
              (io.grpc.stub.StreamObserver<Message.RawMessage>) responseObserver);
        // Only the stream id is valid here; a unary id reaching this method means the registration
        // is wrong.
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Connects gRPC descriptors to the protobuf schema, so that tools such as server reflection can
   * find the proto definitions.
   */
  private static abstract class ContractBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ContractBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // The file descriptor comes from ContractOuterClass, which holds the compiled Contract proto
      // schema.
      return ContractOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short name "Contract" within the file. Together with the
      // package nodeservice this gives SERVICE_NAME, and protobuf returns null if no service has
      // that name.
      return getFileDescriptor().findServiceByName("Contract");
    }
  }

  /**
   * Attached to the whole service descriptor in getServiceDescriptor; it adds nothing to the base
   * class.
   */
  private static final class ContractFileDescriptorSupplier
      extends ContractBaseDescriptorSupplier {
    ContractFileDescriptorSupplier() {}
  }

  /**
   * One instance is attached to each method descriptor and carries that method's proto name.
   */
  private static final class ContractMethodDescriptorSupplier
      extends ContractBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    ContractMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the name on every call; for example, "GetTeePubKey" finds the matching rpc in the
      // Contract service, and a name missing from the proto yields null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Lazily built and published through this volatile field, using the same double-checked locking
   * as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Inside this block the method getters may lock ContractGrpc.class again. Java monitors are
      // reentrant, so the nested locking cannot deadlock.
      synchronized (ContractGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all seven method descriptors. The list must match the methods added in
          // bindService, because ServerServiceDefinition checks the two against each other when it
          // is built.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ContractFileDescriptorSupplier())
              .addMethod(getInvokeMethod())
              .addMethod(getQueryMethod())
              .addMethod(getImportMethod())
              .addMethod(getUnImportMethod())
              .addMethod(getQueryStateMethod())
              .addMethod(getGetTeePubKeyMethod())
              .addMethod(getQueryStreamMethod())
              .build();
        }
      }
    }
    // Returns the local so the volatile field is read only once on the fast path.
    return result;
  }
}
