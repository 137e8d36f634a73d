package com.huawei.wienerchain.proto.common;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GoGoProtos;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.BlockResult;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.BlockResultOrBuilder;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.Tx;
import com.huawei.wienerchain.proto.common.TransactionOuterClass.TxOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BlockOuterClass {
    private static final Descriptor internal_static_common_Block_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_common_Block_fieldAccessorTable;
    private static final Descriptor internal_static_common_BlockHeader_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_common_BlockHeader_fieldAccessorTable;
    private static final Descriptor internal_static_common_BlockBody_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_common_BlockBody_fieldAccessorTable;
    private static final Descriptor internal_static_common_BlockAndResult_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_common_BlockAndResult_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0012common/block.proto\u0012\u0006common\u001a\u0014gogoproto/gogo.proto\u001a\u0018common/transaction.proto\":\n\u0005Block\u0012#\n\u0006header\u0018\u0001 \u0001(\u000b2\u0013.common.BlockHeader\u0012\f\n\u0004body\u0018\u0002 \u0001(\f\"|\n\u000bBlockHeader\u0012\u000e\n\u0006number\u0018\u0001 \u0001(\u0004\u0012\u0013\n\u000bparent_hash\u0018\u0002 \u0001(\f\u0012\u0011\n\tbody_hash\u0018\u0003 \u0001(\f\u0012\u0011\n\ttimestamp\u0018\u0004 \u0001(\u0003\u0012\u0011\n\tcons_cert\u0018\u0005 \u0001(\f\u0012\u000f\n\u0007version\u0018\u0006 \u0001(\t\"(\n\tBlockBody\u0012\u001b\n\u0007tx_list\u0018\u0001 \u0003(\u000b2\n.common.Tx\"S\n\u000eBlockAndResult\u0012\u001c\n\u0005block\u0018\u0001 \u0001(\u000b2\r.common.Block\u0012#\n\u0006result\u0018\u0002 \u0001(\u000b2\u0013.common.BlockResultB|\n#com.huawei.wienerchain.proto.commonZ5git-hq.example/poissonsearch/wienerchain/proto/common\u00c8\u00e2\u001e\u0001\u00e0\u00e2\u001e\u0001\u00d0\u00e2\u001e\u0001\u00c8\u00e1\u001e\0\u00d0\u00e1\u001e\0\u00d8\u00e3\u001e\0\u00d0\u00e3\u001e\0\u0090\u00e3\u001e\0b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{GoGoProtos.getDescriptor(), TransactionOuterClass.getDescriptor()});
        internal_static_common_Block_descriptor = (Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_common_Block_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_common_Block_descriptor, new String[]{"Header", "Body"});
        internal_static_common_BlockHeader_descriptor = (Descriptor)getDescriptor().getMessageTypes().get(1);
        internal_static_common_BlockHeader_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_common_BlockHeader_descriptor, new String[]{"Number", "ParentHash", "BodyHash", "Timestamp", "ConsCert", "Version"});
        internal_static_common_BlockBody_descriptor = (Descriptor)getDescriptor().getMessageTypes().get(2);
        internal_static_common_BlockBody_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_common_BlockBody_descriptor, new String[]{"TxList"});
        internal_static_common_BlockAndResult_descriptor = (Descriptor)getDescriptor().getMessageTypes().get(3);
        internal_static_common_BlockAndResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_common_BlockAndResult_descriptor, new String[]{"Block", "Result"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos.goprotoEnumPrefixAll);
        registry.add(GoGoProtos.goprotoGettersAll);
        registry.add(GoGoProtos.goprotoSizecacheAll);
        registry.add(GoGoProtos.goprotoUnkeyedAll);
        registry.add(GoGoProtos.goprotoUnrecognizedAll);
        registry.add(GoGoProtos.marshalerAll);
        registry.add(GoGoProtos.sizerAll);
        registry.add(GoGoProtos.unmarshalerAll);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        GoGoProtos.getDescriptor();
        TransactionOuterClass.getDescriptor();
    }

    private BlockOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static final class Block extends GeneratedMessageV3 implements BlockOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int HEADER_FIELD_NUMBER = 1;
        private BlockHeader header_;
        public static final int BODY_FIELD_NUMBER = 2;
        private ByteString body_;
        private byte memoizedIsInitialized;

        private Block(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Block() {
            this.memoizedIsInitialized = -1;
            this.body_ = ByteString.EMPTY;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new Block();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Block(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        BlockHeader.Builder subBuilder;
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                subBuilder = null;
                                if (this.header_ != null) {
                                    subBuilder = this.header_.toBuilder();
                                }

                                this.header_ = (BlockHeader)input.readMessage(BlockHeader.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.header_);
                                    this.header_ = subBuilder.buildPartial();
                                }
                                break;
                            case 18:
                                this.body_ = input.readBytes();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptor getDescriptor() {
            return BlockOuterClass.internal_static_common_Block_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockOuterClass.internal_static_common_Block_fieldAccessorTable.ensureFieldAccessorsInitialized(Block.class, Block.Builder.class);
        }

        public boolean hasHeader() {
            return this.header_ != null;
        }

        public BlockHeader getHeader() {
            return this.header_ == null ? BlockHeader.getDefaultInstance() : this.header_;
        }

        public BlockHeaderOrBuilder getHeaderOrBuilder() {
            return this.getHeader();
        }

        public ByteString getBody() {
            return this.body_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.header_ != null) {
                output.writeMessage(1, this.getHeader());
            }

            if (!this.body_.isEmpty()) {
                output.writeBytes(2, this.body_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.header_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getHeader());
                }

                if (!this.body_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(2, this.body_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Block)) {
                return super.equals(obj);
            } else {
                Block other = (Block)obj;
                if (this.hasHeader() != other.hasHeader()) {
                    return false;
                } else if (this.hasHeader() && !this.getHeader().equals(other.getHeader())) {
                    return false;
                } else if (!this.getBody().equals(other.getBody())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasHeader()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getHeader().hashCode();
                }

                hash = 37 * hash + 2;
                hash = 53 * hash + this.getBody().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static Block parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Block)PARSER.parseFrom(data);
        }

        public static Block parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Block)PARSER.parseFrom(data, extensionRegistry);
        }

        public static Block parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Block)PARSER.parseFrom(data);
        }

        public static Block parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Block)PARSER.parseFrom(data, extensionRegistry);
        }

        public static Block parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Block)PARSER.parseFrom(data);
        }

        public static Block parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Block)PARSER.parseFrom(data, extensionRegistry);
        }

        public static Block parseFrom(InputStream input) throws IOException {
            return (Block)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Block parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Block)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Block parseDelimitedFrom(InputStream input) throws IOException {
            return (Block)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Block parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Block)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Block parseFrom(CodedInputStream input) throws IOException {
            return (Block)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Block parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Block)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Block.Builder newBuilderForType() {
            return newBuilder();
        }

        public static Block.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Block.Builder newBuilder(Block prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Block.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Block.Builder() : (new Block.Builder()).mergeFrom(this);
        }

        protected Block.Builder newBuilderForType(BuilderParent parent) {
            Block.Builder builder = new Block.Builder(parent);
            return builder;
        }

        private static final Block DEFAULT_INSTANCE = new Block();

        private static final Parser<Block> PARSER = new AbstractParser<Block>() {
            public Block parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Block(input, extensionRegistry);
            }
        };

        public static Block getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Block> parser() {
            return PARSER;
        }

        public Parser<Block> getParserForType() {
            return PARSER;
        }

        public Block getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Block.Builder> implements BlockOrBuilder {
            private BlockHeader header_;
            private SingleFieldBuilderV3<BlockHeader, BlockHeader.Builder, BlockHeaderOrBuilder> headerBuilder_;
            private ByteString body_;

            public static final Descriptor getDescriptor() {
                return BlockOuterClass.internal_static_common_Block_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return BlockOuterClass.internal_static_common_Block_fieldAccessorTable.ensureFieldAccessorsInitialized(Block.class, Block.Builder.class);
            }

            private Builder() {
                this.body_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.body_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (Block.alwaysUseFieldBuilders) {
                }

            }

            public Block.Builder clear() {
                super.clear();
                if (this.headerBuilder_ == null) {
                    this.header_ = null;
                } else {
                    this.header_ = null;
                    this.headerBuilder_ = null;
                }

                this.body_ = ByteString.EMPTY;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return BlockOuterClass.internal_static_common_Block_descriptor;
            }

            public Block getDefaultInstanceForType() {
                return Block.getDefaultInstance();
            }

            public Block build() {
                Block result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Block buildPartial() {
                Block result = new Block(this);
                if (this.headerBuilder_ == null) {
                    result.header_ = this.header_;
                } else {
                    result.header_ = (BlockHeader)this.headerBuilder_.build();
                }

                result.body_ = this.body_;
                this.onBuilt();
                return result;
            }

            public Block.Builder clone() {
                return (Block.Builder)super.clone();
            }

            public Block.Builder setField(FieldDescriptor field, Object value) {
                return (Block.Builder)super.setField(field, value);
            }

            public Block.Builder clearField(FieldDescriptor field) {
                return (Block.Builder)super.clearField(field);
            }

            public Block.Builder clearOneof(OneofDescriptor oneof) {
                return (Block.Builder)super.clearOneof(oneof);
            }

            public Block.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Block.Builder)super.setRepeatedField(field, index, value);
            }

            public Block.Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Block.Builder)super.addRepeatedField(field, value);
            }

            public Block.Builder mergeFrom(Message other) {
                if (other instanceof Block) {
                    return this.mergeFrom((Block)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Block.Builder mergeFrom(Block other) {
                if (other == Block.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasHeader()) {
                        this.mergeHeader(other.getHeader());
                    }

                    if (other.getBody() != ByteString.EMPTY) {
                        this.setBody(other.getBody());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Block.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Block parsedMessage = null;

                try {
                    parsedMessage = (Block)Block.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Block)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasHeader() {
                return this.headerBuilder_ != null || this.header_ != null;
            }

            public BlockHeader getHeader() {
                if (this.headerBuilder_ == null) {
                    return this.header_ == null ? BlockHeader.getDefaultInstance() : this.header_;
                } else {
                    return (BlockHeader)this.headerBuilder_.getMessage();
                }
            }

            public Block.Builder setHeader(BlockHeader value) {
                if (this.headerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.header_ = value;
                    this.onChanged();
                } else {
                    this.headerBuilder_.setMessage(value);
                }

                return this;
            }

            public Block.Builder setHeader(BlockHeader.Builder builderForValue) {
                if (this.headerBuilder_ == null) {
                    this.header_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.headerBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Block.Builder mergeHeader(BlockHeader value) {
                if (this.headerBuilder_ == null) {
                    if (this.header_ != null) {
                        this.header_ = BlockHeader.newBuilder(this.header_).mergeFrom(value).buildPartial();
                    } else {
                        this.header_ = value;
                    }

                    this.onChanged();
                } else {
                    this.headerBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Block.Builder clearHeader() {
                if (this.headerBuilder_ == null) {
                    this.header_ = null;
                    this.onChanged();
                } else {
                    this.header_ = null;
                    this.headerBuilder_ = null;
                }

                return this;
            }

            public BlockHeader.Builder getHeaderBuilder() {
                this.onChanged();
                return (BlockHeader.Builder)this.getHeaderFieldBuilder().getBuilder();
            }

            public BlockHeaderOrBuilder getHeaderOrBuilder() {
                if (this.headerBuilder_ != null) {
                    return (BlockHeaderOrBuilder)this.headerBuilder_.getMessageOrBuilder();
                } else {
                    return this.header_ == null ? BlockHeader.getDefaultInstance() : this.header_;
                }
            }

            private SingleFieldBuilderV3<BlockHeader, BlockHeader.Builder, BlockHeaderOrBuilder> getHeaderFieldBuilder() {
                if (this.headerBuilder_ == null) {
                    this.headerBuilder_ = new SingleFieldBuilderV3(this.getHeader(), this.getParentForChildren(), this.isClean());
                    this.header_ = null;
                }

                return this.headerBuilder_;
            }

            public ByteString getBody() {
                return this.body_;
            }

            public Block.Builder setBody(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.body_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Block.Builder clearBody() {
                this.body_ = Block.getDefaultInstance().getBody();
                this.onChanged();
                return this;
            }

            public final Block.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Block.Builder)super.setUnknownFields(unknownFields);
            }

            public final Block.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Block.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class BlockHeader extends GeneratedMessageV3 implements BlockHeaderOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int NUMBER_FIELD_NUMBER = 1;
        private long number_;
        public static final int PARENT_HASH_FIELD_NUMBER = 2;
        private ByteString parentHash_;
        public static final int BODY_HASH_FIELD_NUMBER = 3;
        private ByteString bodyHash_;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private long timestamp_;
        public static final int CONS_CERT_FIELD_NUMBER = 5;
        private ByteString consCert_;
        public static final int VERSION_FIELD_NUMBER = 6;
        private volatile Object version_;
        private byte memoizedIsInitialized;

        private BlockHeader(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private BlockHeader() {
            this.memoizedIsInitialized = -1;
            this.parentHash_ = ByteString.EMPTY;
            this.bodyHash_ = ByteString.EMPTY;
            this.consCert_ = ByteString.EMPTY;
            this.version_ = "";
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new BlockHeader();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private BlockHeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.number_ = input.readUInt64();
                                break;
                            case 18:
                                this.parentHash_ = input.readBytes();
                                break;
                            case 26:
                                this.bodyHash_ = input.readBytes();
                                break;
                            case 32:
                                this.timestamp_ = input.readInt64();
                                break;
                            case 42:
                                this.consCert_ = input.readBytes();
                                break;
                            case 50:
                                String s = input.readStringRequireUtf8();
                                this.version_ = s;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptor getDescriptor() {
            return BlockOuterClass.internal_static_common_BlockHeader_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockOuterClass.internal_static_common_BlockHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockHeader.class, BlockHeader.Builder.class);
        }

        public long getNumber() {
            return this.number_;
        }

        public ByteString getParentHash() {
            return this.parentHash_;
        }

        public ByteString getBodyHash() {
            return this.bodyHash_;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public ByteString getConsCert() {
            return this.consCert_;
        }

        public String getVersion() {
            Object ref = this.version_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.version_ = s;
                return s;
            }
        }

        public ByteString getVersionBytes() {
            Object ref = this.version_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.version_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.number_ != 0L) {
                output.writeUInt64(1, this.number_);
            }

            if (!this.parentHash_.isEmpty()) {
                output.writeBytes(2, this.parentHash_);
            }

            if (!this.bodyHash_.isEmpty()) {
                output.writeBytes(3, this.bodyHash_);
            }

            if (this.timestamp_ != 0L) {
                output.writeInt64(4, this.timestamp_);
            }

            if (!this.consCert_.isEmpty()) {
                output.writeBytes(5, this.consCert_);
            }

            if (!this.getVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.version_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.number_ != 0L) {
                    size += CodedOutputStream.computeUInt64Size(1, this.number_);
                }

                if (!this.parentHash_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(2, this.parentHash_);
                }

                if (!this.bodyHash_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(3, this.bodyHash_);
                }

                if (this.timestamp_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(4, this.timestamp_);
                }

                if (!this.consCert_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(5, this.consCert_);
                }

                if (!this.getVersionBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(6, this.version_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof BlockHeader)) {
                return super.equals(obj);
            } else {
                BlockHeader other = (BlockHeader)obj;
                if (this.getNumber() != other.getNumber()) {
                    return false;
                } else if (!this.getParentHash().equals(other.getParentHash())) {
                    return false;
                } else if (!this.getBodyHash().equals(other.getBodyHash())) {
                    return false;
                } else if (this.getTimestamp() != other.getTimestamp()) {
                    return false;
                } else if (!this.getConsCert().equals(other.getConsCert())) {
                    return false;
                } else if (!this.getVersion().equals(other.getVersion())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(this.getNumber());
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getParentHash().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getBodyHash().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + Internal.hashLong(this.getTimestamp());
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getConsCert().hashCode();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getVersion().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static BlockHeader parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (BlockHeader)PARSER.parseFrom(data);
        }

        public static BlockHeader parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BlockHeader)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockHeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BlockHeader)PARSER.parseFrom(data);
        }

        public static BlockHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BlockHeader)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BlockHeader)PARSER.parseFrom(data);
        }

        public static BlockHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BlockHeader)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockHeader parseFrom(InputStream input) throws IOException {
            return (BlockHeader)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BlockHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BlockHeader)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockHeader parseDelimitedFrom(InputStream input) throws IOException {
            return (BlockHeader)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BlockHeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BlockHeader)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockHeader parseFrom(CodedInputStream input) throws IOException {
            return (BlockHeader)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BlockHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BlockHeader)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public BlockHeader.Builder newBuilderForType() {
            return newBuilder();
        }

        public static BlockHeader.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static BlockHeader.Builder newBuilder(BlockHeader prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public BlockHeader.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new BlockHeader.Builder() : (new BlockHeader.Builder()).mergeFrom(this);
        }

        protected BlockHeader.Builder newBuilderForType(BuilderParent parent) {
            BlockHeader.Builder builder = new BlockHeader.Builder(parent);
            return builder;
        }

        private static final BlockHeader DEFAULT_INSTANCE = new BlockHeader();

        private static final Parser<BlockHeader> PARSER = new AbstractParser<BlockHeader>() {
            public BlockHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BlockHeader(input, extensionRegistry);
            }
        };

        public static BlockHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BlockHeader> parser() {
            return PARSER;
        }

        public Parser<BlockHeader> getParserForType() {
            return PARSER;
        }

        public BlockHeader getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<BlockHeader.Builder> implements BlockHeaderOrBuilder {
            private long number_;
            private ByteString parentHash_;
            private ByteString bodyHash_;
            private long timestamp_;
            private ByteString consCert_;
            private Object version_;

            public static final Descriptor getDescriptor() {
                return BlockOuterClass.internal_static_common_BlockHeader_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return BlockOuterClass.internal_static_common_BlockHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockHeader.class, BlockHeader.Builder.class);
            }

            private Builder() {
                this.parentHash_ = ByteString.EMPTY;
                this.bodyHash_ = ByteString.EMPTY;
                this.consCert_ = ByteString.EMPTY;
                this.version_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.parentHash_ = ByteString.EMPTY;
                this.bodyHash_ = ByteString.EMPTY;
                this.consCert_ = ByteString.EMPTY;
                this.version_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (BlockHeader.alwaysUseFieldBuilders) {
                }

            }

            public BlockHeader.Builder clear() {
                super.clear();
                this.number_ = 0L;
                this.parentHash_ = ByteString.EMPTY;
                this.bodyHash_ = ByteString.EMPTY;
                this.timestamp_ = 0L;
                this.consCert_ = ByteString.EMPTY;
                this.version_ = "";
                return this;
            }

            public Descriptor getDescriptorForType() {
                return BlockOuterClass.internal_static_common_BlockHeader_descriptor;
            }

            public BlockHeader getDefaultInstanceForType() {
                return BlockHeader.getDefaultInstance();
            }

            public BlockHeader build() {
                BlockHeader result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public BlockHeader buildPartial() {
                BlockHeader result = new BlockHeader(this);
                result.number_ = this.number_;
                result.parentHash_ = this.parentHash_;
                result.bodyHash_ = this.bodyHash_;
                result.timestamp_ = this.timestamp_;
                result.consCert_ = this.consCert_;
                result.version_ = this.version_;
                this.onBuilt();
                return result;
            }

            public BlockHeader.Builder clone() {
                return (BlockHeader.Builder)super.clone();
            }

            public BlockHeader.Builder setField(FieldDescriptor field, Object value) {
                return (BlockHeader.Builder)super.setField(field, value);
            }

            public BlockHeader.Builder clearField(FieldDescriptor field) {
                return (BlockHeader.Builder)super.clearField(field);
            }

            public BlockHeader.Builder clearOneof(OneofDescriptor oneof) {
                return (BlockHeader.Builder)super.clearOneof(oneof);
            }

            public BlockHeader.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (BlockHeader.Builder)super.setRepeatedField(field, index, value);
            }

            public BlockHeader.Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (BlockHeader.Builder)super.addRepeatedField(field, value);
            }

            public BlockHeader.Builder mergeFrom(Message other) {
                if (other instanceof BlockHeader) {
                    return this.mergeFrom((BlockHeader)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public BlockHeader.Builder mergeFrom(BlockHeader other) {
                if (other == BlockHeader.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getNumber() != 0L) {
                        this.setNumber(other.getNumber());
                    }

                    if (other.getParentHash() != ByteString.EMPTY) {
                        this.setParentHash(other.getParentHash());
                    }

                    if (other.getBodyHash() != ByteString.EMPTY) {
                        this.setBodyHash(other.getBodyHash());
                    }

                    if (other.getTimestamp() != 0L) {
                        this.setTimestamp(other.getTimestamp());
                    }

                    if (other.getConsCert() != ByteString.EMPTY) {
                        this.setConsCert(other.getConsCert());
                    }

                    if (!other.getVersion().isEmpty()) {
                        this.version_ = other.version_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public BlockHeader.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BlockHeader parsedMessage = null;

                try {
                    parsedMessage = (BlockHeader)BlockHeader.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BlockHeader)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public long getNumber() {
                return this.number_;
            }

            public BlockHeader.Builder setNumber(long value) {
                this.number_ = value;
                this.onChanged();
                return this;
            }

            public BlockHeader.Builder clearNumber() {
                this.number_ = 0L;
                this.onChanged();
                return this;
            }

            public ByteString getParentHash() {
                return this.parentHash_;
            }

            public BlockHeader.Builder setParentHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.parentHash_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public BlockHeader.Builder clearParentHash() {
                this.parentHash_ = BlockHeader.getDefaultInstance().getParentHash();
                this.onChanged();
                return this;
            }

            public ByteString getBodyHash() {
                return this.bodyHash_;
            }

            public BlockHeader.Builder setBodyHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bodyHash_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public BlockHeader.Builder clearBodyHash() {
                this.bodyHash_ = BlockHeader.getDefaultInstance().getBodyHash();
                this.onChanged();
                return this;
            }

            public long getTimestamp() {
                return this.timestamp_;
            }

            public BlockHeader.Builder setTimestamp(long value) {
                this.timestamp_ = value;
                this.onChanged();
                return this;
            }

            public BlockHeader.Builder clearTimestamp() {
                this.timestamp_ = 0L;
                this.onChanged();
                return this;
            }

            public ByteString getConsCert() {
                return this.consCert_;
            }

            public BlockHeader.Builder setConsCert(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.consCert_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public BlockHeader.Builder clearConsCert() {
                this.consCert_ = BlockHeader.getDefaultInstance().getConsCert();
                this.onChanged();
                return this;
            }

            public String getVersion() {
                Object ref = this.version_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.version_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getVersionBytes() {
                Object ref = this.version_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.version_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public BlockHeader.Builder setVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.version_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public BlockHeader.Builder clearVersion() {
                this.version_ = BlockHeader.getDefaultInstance().getVersion();
                this.onChanged();
                return this;
            }

            public BlockHeader.Builder setVersionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    BlockHeader.checkByteStringIsUtf8(value);
                    this.version_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final BlockHeader.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (BlockHeader.Builder)super.setUnknownFields(unknownFields);
            }

            public final BlockHeader.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (BlockHeader.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class BlockBody extends GeneratedMessageV3 implements BlockBodyOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int TX_LIST_FIELD_NUMBER = 1;
        private List<Tx> txList_;
        private byte memoizedIsInitialized;

        private BlockBody(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private BlockBody() {
            this.memoizedIsInitialized = -1;
            this.txList_ = Collections.emptyList();
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new BlockBody();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private BlockBody(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.txList_ = new ArrayList<>();
                                    mutable_bitField0_ |= 1;
                                }

                                this.txList_.add(input.readMessage(Tx.parser(), extensionRegistry));
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.txList_ = Collections.unmodifiableList(this.txList_);
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptor getDescriptor() {
            return BlockOuterClass.internal_static_common_BlockBody_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockOuterClass.internal_static_common_BlockBody_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockBody.class, BlockBody.Builder.class);
        }

        public List<Tx> getTxListList() {
            return this.txList_;
        }

        public List<? extends TxOrBuilder> getTxListOrBuilderList() {
            return this.txList_;
        }

        public int getTxListCount() {
            return this.txList_.size();
        }

        public Tx getTxList(int index) {
            return this.txList_.get(index);
        }

        public TxOrBuilder getTxListOrBuilder(int index) {
            return this.txList_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for(int i = 0; i < this.txList_.size(); ++i) {
                output.writeMessage(1, this.txList_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for(int i = 0; i < this.txList_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.txList_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof BlockBody)) {
                return super.equals(obj);
            } else {
                BlockBody other = (BlockBody)obj;
                if (!this.getTxListList().equals(other.getTxListList())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.getTxListCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getTxListList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static BlockBody parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (BlockBody)PARSER.parseFrom(data);
        }

        public static BlockBody parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BlockBody)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockBody parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BlockBody)PARSER.parseFrom(data);
        }

        public static BlockBody parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BlockBody)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockBody parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BlockBody)PARSER.parseFrom(data);
        }

        public static BlockBody parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BlockBody)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockBody parseFrom(InputStream input) throws IOException {
            return (BlockBody)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BlockBody parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BlockBody)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockBody parseDelimitedFrom(InputStream input) throws IOException {
            return (BlockBody)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BlockBody parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BlockBody)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockBody parseFrom(CodedInputStream input) throws IOException {
            return (BlockBody)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BlockBody parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BlockBody)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public BlockBody.Builder newBuilderForType() {
            return newBuilder();
        }

        public static BlockBody.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static BlockBody.Builder newBuilder(BlockBody prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public BlockBody.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new BlockBody.Builder() : (new BlockBody.Builder()).mergeFrom(this);
        }

        protected BlockBody.Builder newBuilderForType(BuilderParent parent) {
            BlockBody.Builder builder = new BlockBody.Builder(parent);
            return builder;
        }

        private static final BlockBody DEFAULT_INSTANCE = new BlockBody();

        private static final Parser<BlockBody> PARSER = new AbstractParser<BlockBody>() {
            public BlockBody parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BlockBody(input, extensionRegistry);
            }
        };

        public static BlockBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BlockBody> parser() {
            return PARSER;
        }

        public Parser<BlockBody> getParserForType() {
            return PARSER;
        }

        public BlockBody getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<BlockBody.Builder> implements BlockBodyOrBuilder {
            private int bitField0_;
            private List<Tx> txList_;
            private RepeatedFieldBuilderV3<Tx, Tx.Builder, TxOrBuilder> txListBuilder_;

            public static final Descriptor getDescriptor() {
                return BlockOuterClass.internal_static_common_BlockBody_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return BlockOuterClass.internal_static_common_BlockBody_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockBody.class, BlockBody.Builder.class);
            }

            private Builder() {
                this.txList_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.txList_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (BlockBody.alwaysUseFieldBuilders) {
                    this.getTxListFieldBuilder();
                }

            }

            public BlockBody.Builder clear() {
                super.clear();
                if (this.txListBuilder_ == null) {
                    this.txList_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.txListBuilder_.clear();
                }

                return this;
            }

            public Descriptor getDescriptorForType() {
                return BlockOuterClass.internal_static_common_BlockBody_descriptor;
            }

            public BlockBody getDefaultInstanceForType() {
                return BlockBody.getDefaultInstance();
            }

            public BlockBody build() {
                BlockBody result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public BlockBody buildPartial() {
                BlockBody result = new BlockBody(this);
                int from_bitField0_ = this.bitField0_;
                if (this.txListBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.txList_ = Collections.unmodifiableList(this.txList_);
                        this.bitField0_ &= -2;
                    }

                    result.txList_ = this.txList_;
                } else {
                    result.txList_ = this.txListBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public BlockBody.Builder clone() {
                return (BlockBody.Builder)super.clone();
            }

            public BlockBody.Builder setField(FieldDescriptor field, Object value) {
                return (BlockBody.Builder)super.setField(field, value);
            }

            public BlockBody.Builder clearField(FieldDescriptor field) {
                return (BlockBody.Builder)super.clearField(field);
            }

            public BlockBody.Builder clearOneof(OneofDescriptor oneof) {
                return (BlockBody.Builder)super.clearOneof(oneof);
            }

            public BlockBody.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (BlockBody.Builder)super.setRepeatedField(field, index, value);
            }

            public BlockBody.Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (BlockBody.Builder)super.addRepeatedField(field, value);
            }

            public BlockBody.Builder mergeFrom(Message other) {
                if (other instanceof BlockBody) {
                    return this.mergeFrom((BlockBody)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public BlockBody.Builder mergeFrom(BlockBody other) {
                if (other == BlockBody.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.txListBuilder_ == null) {
                        if (!other.txList_.isEmpty()) {
                            if (this.txList_.isEmpty()) {
                                this.txList_ = other.txList_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureTxListIsMutable();
                                this.txList_.addAll(other.txList_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.txList_.isEmpty()) {
                        if (this.txListBuilder_.isEmpty()) {
                            this.txListBuilder_.dispose();
                            this.txListBuilder_ = null;
                            this.txList_ = other.txList_;
                            this.bitField0_ &= -2;
                            this.txListBuilder_ = BlockBody.alwaysUseFieldBuilders ? this.getTxListFieldBuilder() : null;
                        } else {
                            this.txListBuilder_.addAllMessages(other.txList_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public BlockBody.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BlockBody parsedMessage = null;

                try {
                    parsedMessage = (BlockBody)BlockBody.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BlockBody)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void ensureTxListIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.txList_ = new ArrayList<>(this.txList_);
                    this.bitField0_ |= 1;
                }

            }

            public List<Tx> getTxListList() {
                return this.txListBuilder_ == null ? Collections.unmodifiableList(this.txList_) : this.txListBuilder_.getMessageList();
            }

            public int getTxListCount() {
                return this.txListBuilder_ == null ? this.txList_.size() : this.txListBuilder_.getCount();
            }

            public Tx getTxList(int index) {
                return this.txListBuilder_ == null ? this.txList_.get(index) : (Tx)this.txListBuilder_.getMessage(index);
            }

            public BlockBody.Builder setTxList(int index, Tx value) {
                if (this.txListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureTxListIsMutable();
                    this.txList_.set(index, value);
                    this.onChanged();
                } else {
                    this.txListBuilder_.setMessage(index, value);
                }

                return this;
            }

            public BlockBody.Builder setTxList(int index, Tx.Builder builderForValue) {
                if (this.txListBuilder_ == null) {
                    this.ensureTxListIsMutable();
                    this.txList_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.txListBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public BlockBody.Builder addTxList(Tx value) {
                if (this.txListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureTxListIsMutable();
                    this.txList_.add(value);
                    this.onChanged();
                } else {
                    this.txListBuilder_.addMessage(value);
                }

                return this;
            }

            public BlockBody.Builder addTxList(int index, Tx value) {
                if (this.txListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureTxListIsMutable();
                    this.txList_.add(index, value);
                    this.onChanged();
                } else {
                    this.txListBuilder_.addMessage(index, value);
                }

                return this;
            }

            public BlockBody.Builder addTxList(Tx.Builder builderForValue) {
                if (this.txListBuilder_ == null) {
                    this.ensureTxListIsMutable();
                    this.txList_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.txListBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public BlockBody.Builder addTxList(int index, Tx.Builder builderForValue) {
                if (this.txListBuilder_ == null) {
                    this.ensureTxListIsMutable();
                    this.txList_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.txListBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public BlockBody.Builder addAllTxList(Iterable<? extends Tx> values) {
                if (this.txListBuilder_ == null) {
                    this.ensureTxListIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.txList_);
                    this.onChanged();
                } else {
                    this.txListBuilder_.addAllMessages(values);
                }

                return this;
            }

            public BlockBody.Builder clearTxList() {
                if (this.txListBuilder_ == null) {
                    this.txList_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.txListBuilder_.clear();
                }

                return this;
            }

            public BlockBody.Builder removeTxList(int index) {
                if (this.txListBuilder_ == null) {
                    this.ensureTxListIsMutable();
                    this.txList_.remove(index);
                    this.onChanged();
                } else {
                    this.txListBuilder_.remove(index);
                }

                return this;
            }

            public Tx.Builder getTxListBuilder(int index) {
                return (Tx.Builder)this.getTxListFieldBuilder().getBuilder(index);
            }

            public TxOrBuilder getTxListOrBuilder(int index) {
                return this.txListBuilder_ == null ? this.txList_.get(index) : (TxOrBuilder)this.txListBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends TxOrBuilder> getTxListOrBuilderList() {
                return this.txListBuilder_ != null ? this.txListBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.txList_);
            }

            public Tx.Builder addTxListBuilder() {
                return (Tx.Builder)this.getTxListFieldBuilder().addBuilder(Tx.getDefaultInstance());
            }

            public Tx.Builder addTxListBuilder(int index) {
                return (Tx.Builder)this.getTxListFieldBuilder().addBuilder(index, Tx.getDefaultInstance());
            }

            public List<Tx.Builder> getTxListBuilderList() {
                return this.getTxListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Tx, Tx.Builder, TxOrBuilder> getTxListFieldBuilder() {
                if (this.txListBuilder_ == null) {
                    this.txListBuilder_ = new RepeatedFieldBuilderV3(this.txList_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.txList_ = null;
                }

                return this.txListBuilder_;
            }

            public final BlockBody.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (BlockBody.Builder)super.setUnknownFields(unknownFields);
            }

            public final BlockBody.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (BlockBody.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class BlockAndResult extends GeneratedMessageV3 implements BlockAndResultOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int BLOCK_FIELD_NUMBER = 1;
        private Block block_;
        public static final int RESULT_FIELD_NUMBER = 2;
        private BlockResult result_;
        private byte memoizedIsInitialized;

        private BlockAndResult(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private BlockAndResult() {
            this.memoizedIsInitialized = -1;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new BlockAndResult();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private BlockAndResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        Block.Builder subBuilder;
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                subBuilder = null;
                                if (this.block_ != null) {
                                    subBuilder = this.block_.toBuilder();
                                }

                                this.block_ = (Block)input.readMessage(Block.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.block_);
                                    this.block_ = subBuilder.buildPartial();
                                }
                                break;
                            case 18:
                                BlockResult.Builder subBuilder1 = null;
                                if (this.result_ != null) {
                                    subBuilder1 = this.result_.toBuilder();
                                }

                                this.result_ = (BlockResult)input.readMessage(BlockResult.parser(), extensionRegistry);
                                if (subBuilder1 != null) {
                                    subBuilder1.mergeFrom(this.result_);
                                    this.result_ = subBuilder1.buildPartial();
                                }
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptor getDescriptor() {
            return BlockOuterClass.internal_static_common_BlockAndResult_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockOuterClass.internal_static_common_BlockAndResult_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockAndResult.class, BlockAndResult.Builder.class);
        }

        public boolean hasBlock() {
            return this.block_ != null;
        }

        public Block getBlock() {
            return this.block_ == null ? Block.getDefaultInstance() : this.block_;
        }

        public BlockOrBuilder getBlockOrBuilder() {
            return this.getBlock();
        }

        public boolean hasResult() {
            return this.result_ != null;
        }

        public BlockResult getResult() {
            return this.result_ == null ? BlockResult.getDefaultInstance() : this.result_;
        }

        public BlockResultOrBuilder getResultOrBuilder() {
            return this.getResult();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.block_ != null) {
                output.writeMessage(1, this.getBlock());
            }

            if (this.result_ != null) {
                output.writeMessage(2, this.getResult());
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.block_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getBlock());
                }

                if (this.result_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getResult());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof BlockAndResult)) {
                return super.equals(obj);
            } else {
                BlockAndResult other = (BlockAndResult)obj;
                if (this.hasBlock() != other.hasBlock()) {
                    return false;
                } else if (this.hasBlock() && !this.getBlock().equals(other.getBlock())) {
                    return false;
                } else if (this.hasResult() != other.hasResult()) {
                    return false;
                } else if (this.hasResult() && !this.getResult().equals(other.getResult())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasBlock()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getBlock().hashCode();
                }

                if (this.hasResult()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getResult().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static BlockAndResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (BlockAndResult)PARSER.parseFrom(data);
        }

        public static BlockAndResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BlockAndResult)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockAndResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BlockAndResult)PARSER.parseFrom(data);
        }

        public static BlockAndResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BlockAndResult)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockAndResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BlockAndResult)PARSER.parseFrom(data);
        }

        public static BlockAndResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BlockAndResult)PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockAndResult parseFrom(InputStream input) throws IOException {
            return (BlockAndResult)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BlockAndResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BlockAndResult)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockAndResult parseDelimitedFrom(InputStream input) throws IOException {
            return (BlockAndResult)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BlockAndResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BlockAndResult)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockAndResult parseFrom(CodedInputStream input) throws IOException {
            return (BlockAndResult)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BlockAndResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BlockAndResult)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public BlockAndResult.Builder newBuilderForType() {
            return newBuilder();
        }

        public static BlockAndResult.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static BlockAndResult.Builder newBuilder(BlockAndResult prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public BlockAndResult.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new BlockAndResult.Builder() : (new BlockAndResult.Builder()).mergeFrom(this);
        }

        protected BlockAndResult.Builder newBuilderForType(BuilderParent parent) {
            BlockAndResult.Builder builder = new BlockAndResult.Builder(parent);
            return builder;
        }

        private static final BlockAndResult DEFAULT_INSTANCE = new BlockAndResult();

        private static final Parser<BlockAndResult> PARSER = new AbstractParser<BlockAndResult>() {
            public BlockAndResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BlockAndResult(input, extensionRegistry);
            }
        };

        public static BlockAndResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BlockAndResult> parser() {
            return PARSER;
        }

        public Parser<BlockAndResult> getParserForType() {
            return PARSER;
        }

        public BlockAndResult getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<BlockAndResult.Builder> implements BlockAndResultOrBuilder {
            private Block block_;
            private SingleFieldBuilderV3<Block, Block.Builder, BlockOrBuilder> blockBuilder_;
            private BlockResult result_;
            private SingleFieldBuilderV3<BlockResult, BlockResult.Builder, BlockResultOrBuilder> resultBuilder_;

            public static final Descriptor getDescriptor() {
                return BlockOuterClass.internal_static_common_BlockAndResult_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return BlockOuterClass.internal_static_common_BlockAndResult_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockAndResult.class, BlockAndResult.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (BlockAndResult.alwaysUseFieldBuilders) {
                }

            }

            public BlockAndResult.Builder clear() {
                super.clear();
                if (this.blockBuilder_ == null) {
                    this.block_ = null;
                } else {
                    this.block_ = null;
                    this.blockBuilder_ = null;
                }

                if (this.resultBuilder_ == null) {
                    this.result_ = null;
                } else {
                    this.result_ = null;
                    this.resultBuilder_ = null;
                }

                return this;
            }

            public Descriptor getDescriptorForType() {
                return BlockOuterClass.internal_static_common_BlockAndResult_descriptor;
            }

            public BlockAndResult getDefaultInstanceForType() {
                return BlockAndResult.getDefaultInstance();
            }

            public BlockAndResult build() {
                BlockAndResult result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public BlockAndResult buildPartial() {
                BlockAndResult result = new BlockAndResult(this);
                if (this.blockBuilder_ == null) {
                    result.block_ = this.block_;
                } else {
                    result.block_ = (Block)this.blockBuilder_.build();
                }

                if (this.resultBuilder_ == null) {
                    result.result_ = this.result_;
                } else {
                    result.result_ = (BlockResult)this.resultBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public BlockAndResult.Builder clone() {
                return (BlockAndResult.Builder)super.clone();
            }

            public BlockAndResult.Builder setField(FieldDescriptor field, Object value) {
                return (BlockAndResult.Builder)super.setField(field, value);
            }

            public BlockAndResult.Builder clearField(FieldDescriptor field) {
                return (BlockAndResult.Builder)super.clearField(field);
            }

            public BlockAndResult.Builder clearOneof(OneofDescriptor oneof) {
                return (BlockAndResult.Builder)super.clearOneof(oneof);
            }

            public BlockAndResult.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (BlockAndResult.Builder)super.setRepeatedField(field, index, value);
            }

            public BlockAndResult.Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (BlockAndResult.Builder)super.addRepeatedField(field, value);
            }

            public BlockAndResult.Builder mergeFrom(Message other) {
                if (other instanceof BlockAndResult) {
                    return this.mergeFrom((BlockAndResult)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public BlockAndResult.Builder mergeFrom(BlockAndResult other) {
                if (other == BlockAndResult.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasBlock()) {
                        this.mergeBlock(other.getBlock());
                    }

                    if (other.hasResult()) {
                        this.mergeResult(other.getResult());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public BlockAndResult.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BlockAndResult parsedMessage = null;

                try {
                    parsedMessage = (BlockAndResult)BlockAndResult.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BlockAndResult)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasBlock() {
                return this.blockBuilder_ != null || this.block_ != null;
            }

            public Block getBlock() {
                if (this.blockBuilder_ == null) {
                    return this.block_ == null ? Block.getDefaultInstance() : this.block_;
                } else {
                    return (Block)this.blockBuilder_.getMessage();
                }
            }

            public BlockAndResult.Builder setBlock(Block value) {
                if (this.blockBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.block_ = value;
                    this.onChanged();
                } else {
                    this.blockBuilder_.setMessage(value);
                }

                return this;
            }

            public BlockAndResult.Builder setBlock(Block.Builder builderForValue) {
                if (this.blockBuilder_ == null) {
                    this.block_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.blockBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public BlockAndResult.Builder mergeBlock(Block value) {
                if (this.blockBuilder_ == null) {
                    if (this.block_ != null) {
                        this.block_ = Block.newBuilder(this.block_).mergeFrom(value).buildPartial();
                    } else {
                        this.block_ = value;
                    }

                    this.onChanged();
                } else {
                    this.blockBuilder_.mergeFrom(value);
                }

                return this;
            }

            public BlockAndResult.Builder clearBlock() {
                if (this.blockBuilder_ == null) {
                    this.block_ = null;
                    this.onChanged();
                } else {
                    this.block_ = null;
                    this.blockBuilder_ = null;
                }

                return this;
            }

            public Block.Builder getBlockBuilder() {
                this.onChanged();
                return (Block.Builder)this.getBlockFieldBuilder().getBuilder();
            }

            public BlockOrBuilder getBlockOrBuilder() {
                if (this.blockBuilder_ != null) {
                    return (BlockOrBuilder)this.blockBuilder_.getMessageOrBuilder();
                } else {
                    return this.block_ == null ? Block.getDefaultInstance() : this.block_;
                }
            }

            private SingleFieldBuilderV3<Block, Block.Builder, BlockOrBuilder> getBlockFieldBuilder() {
                if (this.blockBuilder_ == null) {
                    this.blockBuilder_ = new SingleFieldBuilderV3(this.getBlock(), this.getParentForChildren(), this.isClean());
                    this.block_ = null;
                }

                return this.blockBuilder_;
            }

            public boolean hasResult() {
                return this.resultBuilder_ != null || this.result_ != null;
            }

            public BlockResult getResult() {
                if (this.resultBuilder_ == null) {
                    return this.result_ == null ? BlockResult.getDefaultInstance() : this.result_;
                } else {
                    return (BlockResult)this.resultBuilder_.getMessage();
                }
            }

            public BlockAndResult.Builder setResult(BlockResult value) {
                if (this.resultBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.result_ = value;
                    this.onChanged();
                } else {
                    this.resultBuilder_.setMessage(value);
                }

                return this;
            }

            public BlockAndResult.Builder setResult(BlockResult.Builder builderForValue) {
                if (this.resultBuilder_ == null) {
                    this.result_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.resultBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public BlockAndResult.Builder mergeResult(BlockResult value) {
                if (this.resultBuilder_ == null) {
                    if (this.result_ != null) {
                        this.result_ = BlockResult.newBuilder(this.result_).mergeFrom(value).buildPartial();
                    } else {
                        this.result_ = value;
                    }

                    this.onChanged();
                } else {
                    this.resultBuilder_.mergeFrom(value);
                }

                return this;
            }

            public BlockAndResult.Builder clearResult() {
                if (this.resultBuilder_ == null) {
                    this.result_ = null;
                    this.onChanged();
                } else {
                    this.result_ = null;
                    this.resultBuilder_ = null;
                }

                return this;
            }

            public BlockResult.Builder getResultBuilder() {
                this.onChanged();
                return (BlockResult.Builder)this.getResultFieldBuilder().getBuilder();
            }

            public BlockResultOrBuilder getResultOrBuilder() {
                if (this.resultBuilder_ != null) {
                    return (BlockResultOrBuilder)this.resultBuilder_.getMessageOrBuilder();
                } else {
                    return this.result_ == null ? BlockResult.getDefaultInstance() : this.result_;
                }
            }

            private SingleFieldBuilderV3<BlockResult, BlockResult.Builder, BlockResultOrBuilder> getResultFieldBuilder() {
                if (this.resultBuilder_ == null) {
                    this.resultBuilder_ = new SingleFieldBuilderV3(this.getResult(), this.getParentForChildren(), this.isClean());
                    this.result_ = null;
                }

                return this.resultBuilder_;
            }

            public final BlockAndResult.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (BlockAndResult.Builder)super.setUnknownFields(unknownFields);
            }

            public final BlockAndResult.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (BlockAndResult.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface BlockAndResultOrBuilder extends MessageOrBuilder {
        boolean hasBlock();

        Block getBlock();

        BlockOrBuilder getBlockOrBuilder();

        boolean hasResult();

        BlockResult getResult();

        BlockResultOrBuilder getResultOrBuilder();
    }

    public interface BlockBodyOrBuilder extends MessageOrBuilder {
        List<Tx> getTxListList();

        Tx getTxList(int index);

        int getTxListCount();

        List<? extends TxOrBuilder> getTxListOrBuilderList();

        TxOrBuilder getTxListOrBuilder(int index);
    }

    public interface BlockHeaderOrBuilder extends MessageOrBuilder {
        long getNumber();

        ByteString getParentHash();

        ByteString getBodyHash();

        long getTimestamp();

        ByteString getConsCert();

        String getVersion();

        ByteString getVersionBytes();
    }

    public interface BlockOrBuilder extends MessageOrBuilder {
        boolean hasHeader();

        BlockHeader getHeader();

        BlockHeaderOrBuilder getHeaderOrBuilder();

        ByteString getBody();
    }
}
