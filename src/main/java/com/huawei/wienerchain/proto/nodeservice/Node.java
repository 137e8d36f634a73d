/*
 * Holds a protobuf file descriptor, built once in the static initialiser from serialized
 * descriptor bytes and linked to the GoGoProtos and Message descriptors it depends on.
 * getDescriptor returns that single instance, and the extension registration methods add nothing.
 */
package com.huawei.wienerchain.proto.nodeservice;

import com.google.protobuf.GoGoProtos;
import com.huawei.wienerchain.proto.common.Message;

public final class Node {
    private Node() {
    }

    /**
     * There are no extensions of its own to register, so this overload is empty and the
     * full-registry overload only delegates to it.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized descriptor bytes held as concatenated literals. Any change must keep them a
        // valid encoded file descriptor, or class initialisation fails.
        String[] descriptorData = {
                "\n\026nodeservice/node.proto\022\013nodeservice\032\024go" +
                        "goproto/gogo.proto\032\024common/message.proto2F\n\013" +
                        "NodeService\0227\n\013GetOrgNodes\022\022.common.RawM" +
                        "essage\032\022.common.RawMessage\"\000B\206\001\n(com.huaw" +
                        "ei.wienerchain.proto.nodeserviceZ:git.ex" +
                        ".example/poissonsearch/wienerchain/proto/" +
                        "nodeservice\310\342\036\001\340\342\036\001\320\342\036\001\310\341\036\000\320\341\036\000\330\343\036\000" +
                        "\320\343\036\000\220\343\036\000b\006proto3"
        };
        // The dependencies are passed as already-built descriptors, so calling them here
        // initialises those classes first.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{
                        GoGoProtos.getDescriptor(), Message.getDescriptor()
                });
        // Registers eight gogoproto option extensions; internalUpdateFileDescriptor then re-reads
        // the descriptor's options so those values resolve as known extensions instead of unknown
        // fields.
        com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();
        registry.add(GoGoProtos.goprotoEnumPrefixAll);
        registry.add(GoGoProtos.goprotoGettersAll);
        registry.add(GoGoProtos.goprotoSizecacheAll);
        registry.add(GoGoProtos.goprotoUnkeyedAll);
        registry.add(GoGoProtos.goprotoUnrecognizedAll);
        registry.add(GoGoProtos.marshalerAll);
        registry.add(GoGoProtos.sizerAll);
        registry.add(GoGoProtos.unmarshalerAll);
        com.google.protobuf.Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        // Touches the dependency descriptors again so their classes are certain to be initialised.
        GoGoProtos.getDescriptor();
        Message.getDescriptor();
    }
}
