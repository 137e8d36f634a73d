/*
 * Holds the protobuf file descriptor for one proto file, built once when the class initializes.
 * The static block parses the embedded serialized descriptor and links it to the GoGoProtos and
 * Message descriptors it depends on. It then re-resolves the file's options against a registry of
 * GoGoProtos extensions. getDescriptor returns the result.
 */
package com.huawei.wienerchain.proto.nodeservice;

public final class Transaction {
  private Transaction() {}
  /**
   * Empty: no extensions are added. The ExtensionRegistry overload below forwards here.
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
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor, split into concatenated literals and read as raw bytes, so any hand
    // edit breaks parsing.
    java.lang.String[] descriptorData = {
      "\n\035nodeservice/transaction.proto\022\013nodeser" +
      "vice\032\024gogoproto/gogo.proto\032\024common/messa" +
      "ge.proto2P\n\021TransactionSender\022;\n\017SendTra" +
      "nsaction\022\022.common.RawMessage\032\022.common.Raw" +
      "Message\"\000Bt\n(com.huawei.wienerchain.prot" +
      "o.nodeserviceZ(huawei.com/huaweichain/pr" +
      "oto/nodeservice\310\342\036\001\340\342\036\001\320\342\036\001\310\341\036\000\320\341\036\000\330\343" +
      "\036\000\320\343\036\000\220\343\036\000b\006proto3"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.GoGoProtos.getDescriptor(),
          com.huawei.wienerchain.proto.common.Message.getDescriptor(),
        });
    // Registers the GoGoProtos file options. internalUpdateFileDescriptor then reparses the
    // descriptor's options with them, so these options appear as known extensions rather than
    // unknown fields.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(com.google.protobuf.GoGoProtos.goprotoEnumPrefixAll);
    registry.add(com.google.protobuf.GoGoProtos.goprotoGettersAll);
    registry.add(com.google.protobuf.GoGoProtos.goprotoSizecacheAll);
    registry.add(com.google.protobuf.GoGoProtos.goprotoUnkeyedAll);
    registry.add(com.google.protobuf.GoGoProtos.goprotoUnrecognizedAll);
    registry.add(com.google.protobuf.GoGoProtos.marshalerAll);
    registry.add(com.google.protobuf.GoGoProtos.sizerAll);
    registry.add(com.google.protobuf.GoGoProtos.unmarshalerAll);
    com.google.protobuf.Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // Touches the dependency descriptors so that their classes are initialized along with this
    // one.
    com.google.protobuf.GoGoProtos.getDescriptor();
    com.huawei.wienerchain.proto.common.Message.getDescriptor();
  }
}
