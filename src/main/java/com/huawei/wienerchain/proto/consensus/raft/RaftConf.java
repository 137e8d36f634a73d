/*
 * Defines two immutable protobuf message types, InitialState and NodeCert, plus the descriptor
 * wiring that lets the protobuf runtime reflect over them. Bytes come in through the static
 * parseFrom methods: each hands a CodedInputStream to a private constructor that reads tagged
 * fields into final-looking fields and keeps unrecognised tags as unknown fields. Objects are
 * built through a mutable Builder, whose buildPartial copies its fields into a new message. An
 * InitialState builder owns its lists only while a bit in bitField0_ is set; buildPartial clears
 * that bit and shares the frozen list with the message, so the next edit copies the list first.
 * The static block at the end builds the file descriptor and the accessor tables that every
 * getDescriptor and internalGetFieldAccessorTable call depends on, so it must finish before any
 * reflective use of either message.
 */
package com.huawei.wienerchain.proto.consensus.raft;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.huawei.wienerchain.proto.consensus.Config.Consenter;
import com.huawei.wienerchain.proto.consensus.Config.ConsenterOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class only: its nested types carry all behaviour, and its static state is the file
 * descriptor plus one descriptor and accessor table per message.
 */
public final class RaftConf {
    /**
     * Private so the holder is never instantiated; all access goes through static members and the
     * nested message classes.
     */
    private RaftConf() {
    }

    /**
     * Nothing is registered because this file declares no extensions of its own; the method exists
     * so callers can register every file's extensions the same way.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast picks the ExtensionRegistryLite overload; without it this call would resolve to
     * itself and recurse until the stack overflows.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by InitialState and its Builder, so code that only reads can accept
     * either a built message or a builder still being filled in.
     */
    public interface InitialStateOrBuilder extends
            // @@protoc_insertion_point(interface_extends:consensus.InitialState)
            MessageOrBuilder {

        /**
         * <pre>
         * 集群 ID
         * </pre>
         *
         * <code>string group = 13;</code>
         */
        String getGroup();

        /**
         * <pre>
         * 集群ID
         * </pre>
         *
         * <code>string group = 13;</code>
         */
        ByteString
        getGroupBytes();

        /**
         * <pre>
         * 共识节点列表
         * </pre>
         *
         * <code>repeated .consensus.Consenter consenters = 1;</code>
         */
        List<Consenter>
        getConsentersList();

        /**
         * <pre>
         * 共识节点列表
         * </pre>
         *
         * <code>repeated .consensus.Consenter consenters = 1;</code>
         */
        Consenter getConsenters(int index);

        /**
         * <pre>
         * 共识节点列表
         * </pre>
         *
         * <code>repeated .consensus.Consenter consenters = 1;</code>
         */
        int getConsentersCount();

        /**
         * <pre>
         * 共识节点列表
         * </pre>
         *
         * <code>repeated .consensus.Consenter consenters = 1;</code>
         */
        List<? extends ConsenterOrBuilder>
        getConsentersOrBuilderList();

        /**
         * <pre>
         * 共识节点列表
         * </pre>
         *
         * <code>repeated .consensus.Consenter consenters = 1;</code>
         */
        ConsenterOrBuilder getConsentersOrBuilder(
                int index);

        /**
         * <pre>
         *	学习者
         * </pre>
         *
         * <code>repeated string learners = 2;</code>
         */
        List<String>
        getLearnersList();

        /**
         * <pre>
         * 学习者
         * </pre>
         *
         * <code>repeated string learners = 2;</code>
         */
        int getLearnersCount();

        /**
         * <pre>
         * 学习者
         * </pre>
         *
         * <code>repeated string learners = 2;</code>
         */
        String getLearners(int index);

        /**
         * <pre>
         * 学习者
         * </pre>
         *
         * <code>repeated string learners = 2;</code>
         */
        ByteString
        getLearnersBytes(int index);

        /**
         * <pre>
         * whether node from bad node state.
         * </pre>
         *
         * <code>bool safe = 14;</code>
         */
        boolean getSafe();

        /**
         * <code>uint32 tick = 3;</code>
         */
        int getTick();

        /**
         * <pre>
         * 选举超时时间Tick个数 RPC
         * </pre>
         *
         * <code>uint32 heartbeat = 4;</code>
         */
        int getHeartbeat();

        /**
         * <pre>
         * 选举超时时间Tick个数 Raft
         * </pre>
         *
         * <code>uint32 election = 5;</code>
         */
        int getElection();

        /**
         * <pre>
         * 节点连接超时（tick数）
         * </pre>
         *
         * <code>uint32 unreachable = 8;</code>
         */
        int getUnreachable();

        /**
         * <pre>
         * 最大未压缩日志数阈值
         * </pre>
         *
         * <code>uint64 snapThreshold = 6;</code>
         */
        long getSnapThreshold();

        /**
         * <pre>
         * 节点间同步最大消息体字节数
         * </pre>
         *
         * <code>uint64 maxBatchSize = 7;</code>
         */
        long getMaxBatchSize();

        /**
         * <pre>
         *	是否开启领导者保持检测
         *	如打开，则领导者定期与大多数集群节点做通讯检测
         *	如无通讯，则会触发新选举
         * </pre>
         *
         * <code>bool checkQuorum = 10;</code>
         */
        boolean getCheckQuorum();

        /**
         * <pre>
         *	是否开启预候选模式
         *	如开启，可处理脑裂后少数派拒绝提案
         * </pre>
         *
         * <code>bool preVote = 11;</code>
         */
        boolean getPreVote();

        /**
         * <pre>
         *		是否拒绝转发至领导者
         * </pre>
         *
         * <code>bool disableForward = 12;</code>
         */
        boolean getDisableForward();

        /**
         * <pre>
         *		落后阈值
         * </pre>
         *
         * <code>uint32 behindThreshold = 15;</code>
         */
        int getBehindThreshold();

        /**
         * <code>uint64 currentConfIndex = 9;</code>
         */
        long getCurrentConfIndex();

        /**
         * <pre>
         * 设置选举term轮数上限
         * </pre>
         *
         * <code>uint32 term_round_bound = 16;</code>
         */
        int getTermRoundBound();
    }

    /**
     * Protobuf type {@code consensus.InitialState}
     */
    public static final class InitialState extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:consensus.InitialState)
            InitialStateOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final InitialState DEFAULT_INSTANCE = new InitialState();
        /**
         * Shared parser behind every static parseFrom and parseDelimitedFrom; parsePartialFrom
         * runs the stream constructor and does no required-field check, which is harmless because
         * this message has no required fields.
         */
        private static final Parser<InitialState> PARSER = new AbstractParser<InitialState>() {
            @Override
            public InitialState parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new InitialState(input, extensionRegistry);
            }
        };
        /**
         * Wire field numbers, which differ from the order the fields are declared in (group is
         * declared first but is number 13); hashCode mixes these numbers into the hash, so
         * changing one changes every hash.
         */
        public static final int GROUP_FIELD_NUMBER = 13;
        public static final int CONSENTERS_FIELD_NUMBER = 1;
        public static final int LEARNERS_FIELD_NUMBER = 2;
        public static final int SAFE_FIELD_NUMBER = 14;
        public static final int TICK_FIELD_NUMBER = 3;
        public static final int HEARTBEAT_FIELD_NUMBER = 4;
        public static final int ELECTION_FIELD_NUMBER = 5;
        public static final int UNREACHABLE_FIELD_NUMBER = 8;
        public static final int SNAPTHRESHOLD_FIELD_NUMBER = 6;
        public static final int MAXBATCHSIZE_FIELD_NUMBER = 7;
        public static final int CHECKQUORUM_FIELD_NUMBER = 10;
        public static final int PREVOTE_FIELD_NUMBER = 11;
        public static final int DISABLEFORWARD_FIELD_NUMBER = 12;
        public static final int BEHINDTHRESHOLD_FIELD_NUMBER = 15;
        public static final int CURRENTCONFINDEX_FIELD_NUMBER = 9;
        public static final int TERM_ROUND_BOUND_FIELD_NUMBER = 16;
        /**
         * Returns the descriptor the RaftConf static block fills in; first use triggers that
         * block.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return internal_static_consensus_InitialState_descriptor;
        }

        /**
         * Shared all-defaults instance; mergeFrom compares against it by identity to skip work,
         * and toBuilder checks it to avoid a pointless merge.
         */
        public static InitialState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<InitialState> parser() {
            return PARSER;
        }

        /**
         * ByteBuffer, ByteString and byte[] overloads parse the whole input as one message and
         * report malformed data as InvalidProtocolBufferException.
         */
        public static InitialState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InitialState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InitialState parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InitialState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InitialState parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InitialState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads go through parseWithIOException, which rethrows a plain I/O failure as
         * IOException instead of wrapping it.
         */
        public static InitialState parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InitialState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read back to back from one stream; at end of stream it returns null rather than
         * throwing.
         */
        public static InitialState parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static InitialState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static InitialState parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InitialState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Returns a fresh Builder with every field at its default, because toBuilder on the
         * default instance skips the merge step.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Seeds the builder by merging the prototype; merge only copies non-default values, but
         * since the builder starts at defaults the result matches the prototype field for field.
         */
        public static Builder newBuilder(InitialState prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Used when this message is a field of another builder; the parent link lets edits here
         * mark the enclosing builder as changed.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of InitialState: callers set fields, then build() or buildPartial()
         * copy them into a new immutable message, after which the builder can keep being edited
         * without affecting that message.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:consensus.InitialState)
                InitialStateOrBuilder {
            /**
             * Ownership bits: 0x1 set means consenters_ is a private ArrayList this builder may
             * write in place, 0x2 means the same for learners_; a cleared bit means the list may
             * be shared or immutable and must be copied before any write.
             */
            private int bitField0_;
            /**
             * Holds either a String or a UTF-8 ByteString; the getters convert between the two
             * forms on demand and cache the result here.
             */
            private Object group_ = "";
            /**
             * Active store for consenters only while consentersBuilder_ is null; once the field
             * builder exists this field is set to null and ignored.
             */
            private List<Consenter> consenters_ =
                    Collections.emptyList();
            /**
             * Lazily created nested-builder manager for consenters; after it exists, every
             * consenters accessor routes through it instead of consenters_.
             */
            private RepeatedFieldBuilderV3<
                    Consenter, Consenter.Builder, ConsenterOrBuilder> consentersBuilder_;
            /**
             * Starts as the shared empty immutable list with bit 0x2 clear, so the first add
             * copies into a new LazyStringArrayList instead of writing into the shared one.
             */
            private LazyStringList learners_ = LazyStringArrayList.EMPTY;
            /**
             * Plain scalar fields: zero or false is both the default and the value treated as
             * unset, so a field set to 0 is omitted on serialization and ignored when merged into
             * another builder.
             */
            private boolean safe_;
            /**
             * Java has no unsigned int, so uint32 fields such as this one are held in a signed
             * int: a wire value of 4294967295 reads back as -1, and setting -1 serialises as
             * 4294967295.
             */
            private int tick_;
            private int heartbeat_;
            private int election_;
            private int unreachable_;
            /**
             * uint64 fields live in a signed long, so wire values of 2^63 or more read back as
             * negative numbers while their bit pattern is preserved.
             */
            private long snapThreshold_;
            private long maxBatchSize_;
            private boolean checkQuorum_;
            private boolean preVote_;
            private boolean disableForward_;
            private int behindThreshold_;
            private long currentConfIndex_;
            private int termRoundBound_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return internal_static_consensus_InitialState_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_consensus_InitialState_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                InitialState.class, Builder.class);
            }

            /**
             * When the base class flag alwaysUseFieldBuilders is on, switches consenters into
             * field-builder mode right away; otherwise that switch waits for the first call that
             * needs nested builders.
             */
            private void maybeForceBuilderInitialization() {
                if (InitialState.alwaysUseFieldBuilders) {
                    getConsentersFieldBuilder();
                }
            }

            /**
             * Resets every field to its default but keeps the builder's mode: in field-builder
             * mode the consenters builder is emptied rather than discarded, while lists go back to
             * the shared empty instances with their ownership bits cleared.
             */
            @Override
            public Builder clear() {
                super.clear();
                group_ = "";

                if (consentersBuilder_ == null) {
                    consenters_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    consentersBuilder_.clear();
                }
                learners_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                safe_ = false;

                tick_ = 0;

                heartbeat_ = 0;

                election_ = 0;

                unreachable_ = 0;

                snapThreshold_ = 0L;

                maxBatchSize_ = 0L;

                checkQuorum_ = false;

                preVote_ = false;

                disableForward_ = false;

                behindThreshold_ = 0;

                currentConfIndex_ = 0L;

                termRoundBound_ = 0;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_consensus_InitialState_descriptor;
            }

            @Override
            public InitialState getDefaultInstanceForType() {
                return InitialState.getDefaultInstance();
            }

            /**
             * Because InitialState.isInitialized returns true for every instance, this check never
             * throws here, and build behaves like buildPartial.
             */
            @Override
            public InitialState build() {
                InitialState result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field into a new message; the lists are not copied but frozen and
             * shared, which is why the ownership bits are cleared afterwards.
             */
            @Override
            public InitialState buildPartial() {
                InitialState result =
                        new InitialState(this);
                int from_bitField0_ = bitField0_;
                result.group_ = group_;
                if (consentersBuilder_ == null) {
                    // If the builder owned a mutable list, wrap it unmodifiable and drop
                    // ownership; the message and builder now share it, and the builder's next edit
                    // copies it through ensureConsentersIsMutable, leaving the message untouched.
                    if (((bitField0_ & 0x00000001) != 0)) {
                        consenters_ = Collections.unmodifiableList(consenters_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.consenters_ = consenters_;
                } else {
                    // In field-builder mode the nested builders are each built and collected into
                    // the message's list.
                    result.consenters_ = consentersBuilder_.build();
                }
                // Same freeze-and-share step for learners: getUnmodifiableView wraps the list, and
                // the cleared bit 0x2 makes the builder copy it before its next write.
                if (((bitField0_ & 0x00000002) != 0)) {
                    learners_ = learners_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.learners_ = learners_;
                result.safe_ = safe_;
                result.tick_ = tick_;
                result.heartbeat_ = heartbeat_;
                result.election_ = election_;
                result.unreachable_ = unreachable_;
                result.snapThreshold_ = snapThreshold_;
                result.maxBatchSize_ = maxBatchSize_;
                result.checkQuorum_ = checkQuorum_;
                result.preVote_ = preVote_;
                result.disableForward_ = disableForward_;
                result.behindThreshold_ = behindThreshold_;
                result.currentConfIndex_ = currentConfIndex_;
                result.termRoundBound_ = termRoundBound_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Takes the typed fast path for InitialState; any other Message goes to the base
             * class's reflective merge, which walks fields by descriptor.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof InitialState) {
                    return mergeFrom((InitialState) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Applies proto3 merge rules: non-empty strings and non-default scalars overwrite,
             * zero, false and empty values leave the builder alone, and repeated fields append.
             * Example: builder tick 5 merged with tick 0 stays 5, merged with tick 7 becomes 7;
             * learners ["a"] merged with ["b","a"] become ["a","b","a"], because duplicates are
             * kept.
             */
            public Builder mergeFrom(InitialState other) {
                // Identity check against the shared default: merging it would change nothing, so
                // the method returns at once.
                if (other == InitialState.getDefaultInstance()) return this;
                // An empty group is read as unset, so merging cannot clear a group that is already
                // set; clearGroup is the only way to do that.
                if (!other.getGroup().isEmpty()) {
                    group_ = other.group_;
                    onChanged();
                }
                if (consentersBuilder_ == null) {
                    if (!other.consenters_.isEmpty()) {
                        // When the builder holds no consenters it adopts the other message's
                        // immutable list by reference and clears bit 0x1, so no copy happens
                        // unless the builder later edits it.
                        if (consenters_.isEmpty()) {
                            consenters_ = other.consenters_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            // When both sides hold consenters, the builder's list is made private
                            // first and the other side's elements are appended in order after its
                            // own.
                            ensureConsentersIsMutable();
                            consenters_.addAll(other.consenters_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.consenters_.isEmpty()) {
                        // An empty field builder is thrown away and the other side's list adopted
                        // directly, which avoids wrapping each element in a nested builder;
                        // builder mode is rebuilt at once only when alwaysUseFieldBuilders is on.
                        if (consentersBuilder_.isEmpty()) {
                            consentersBuilder_.dispose();
                            consentersBuilder_ = null;
                            consenters_ = other.consenters_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            consentersBuilder_ =
                                    InitialState.alwaysUseFieldBuilders ?
                                            getConsentersFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends the other side's messages as new
                            // entries, keeping the existing nested builders valid.
                            consentersBuilder_.addAllMessages(other.consenters_);
                        }
                    }
                }
                // Learners follow the same rule as consenters: adopt by reference when empty,
                // otherwise copy then append.
                if (!other.learners_.isEmpty()) {
                    if (learners_.isEmpty()) {
                        learners_ = other.learners_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureLearnersIsMutable();
                        learners_.addAll(other.learners_);
                    }
                    onChanged();
                }
                // Each scalar goes through its setter only when the other value is non-default, so
                // a source holding false or 0 never resets a value already set here.
                if (other.getSafe() != false) {
                    setSafe(other.getSafe());
                }
                if (other.getTick() != 0) {
                    setTick(other.getTick());
                }
                if (other.getHeartbeat() != 0) {
                    setHeartbeat(other.getHeartbeat());
                }
                if (other.getElection() != 0) {
                    setElection(other.getElection());
                }
                if (other.getUnreachable() != 0) {
                    setUnreachable(other.getUnreachable());
                }
                if (other.getSnapThreshold() != 0L) {
                    setSnapThreshold(other.getSnapThreshold());
                }
                if (other.getMaxBatchSize() != 0L) {
                    setMaxBatchSize(other.getMaxBatchSize());
                }
                if (other.getCheckQuorum() != false) {
                    setCheckQuorum(other.getCheckQuorum());
                }
                if (other.getPreVote() != false) {
                    setPreVote(other.getPreVote());
                }
                if (other.getDisableForward() != false) {
                    setDisableForward(other.getDisableForward());
                }
                if (other.getBehindThreshold() != 0) {
                    setBehindThreshold(other.getBehindThreshold());
                }
                if (other.getCurrentConfIndex() != 0L) {
                    setCurrentConfIndex(other.getCurrentConfIndex());
                }
                if (other.getTermRoundBound() != 0) {
                    setTermRoundBound(other.getTermRoundBound());
                }
                // Unknown fields from the other message are merged in as well, so tags this code
                // cannot read survive a merge and are written out again by writeTo.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * InitialState declares no required fields, so the builder always counts as complete.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses one message from the stream and merges it in; the finally block merges
             * whatever was parsed even when parsing fails, so after an exception the builder holds
             * the fields read before the bad bytes.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                InitialState parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The stream constructor attaches the half-built message to the exception,
                    // which is recovered here; unwrapIOException then rethrows the underlying
                    // IOException if one caused the failure.
                    parsedMessage = (InitialState) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * A ByteString set by setGroupBytes or adopted through merge is decoded once and the
             * String replaces it in group_, so repeated calls skip the decoding; UTF-8 was already
             * checked when the bytes came in.
             */
            @Override
            public String getGroup() {
                Object ref = group_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    group_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Rejects null with NullPointerException; an empty string is accepted but means unset,
             * so writeTo then omits the field.
             */
            public Builder setGroup(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                group_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 集群ID
             * </pre>
             *
             * <code>string group = 13;</code>
             */
            public Builder clearGroup() {

                // Resets to the default instance's value, the empty string, which serialises as an
                // absent field.
                group_ = getDefaultInstance().getGroup();
                onChanged();
                return this;
            }

            /**
             * Checks the bytes are valid UTF-8 before storing them, throwing
             * IllegalArgumentException otherwise, so getGroup can later decode them without
             * rechecking.
             */
            public Builder setGroupBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                group_ = value;
                onChanged();
                return this;
            }

            /**
             * Mirror of getGroup: a stored String is encoded once and the ByteString cached, so
             * serialising the field repeatedly does not re-encode it.
             */
            @Override
            public ByteString
            getGroupBytes() {
                Object ref = group_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    group_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Copy-on-write guard: if bit 0x1 is clear the list may be shared with a built message
             * or be the immutable empty list, so it is copied into a new ArrayList first. Example:
             * after buildPartial on 3 consenters, addConsenters copies those 3 and appends a 4th,
             * while the built message keeps 3.
             */
            private void ensureConsentersIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    consenters_ = new ArrayList<Consenter>(consenters_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Returns an unmodifiable view, not a snapshot: while the builder owns its list, later
             * adds show through it, but once a copy-on-write swaps the list the view keeps
             * pointing at the old one.
             */
            @Override
            public List<Consenter> getConsentersList() {
                if (consentersBuilder_ == null) {
                    return Collections.unmodifiableList(consenters_);
                } else {
                    return consentersBuilder_.getMessageList();
                }
            }

            /**
             * <pre>
             * 共识节点列表
             * </pre>
             *
             * <code>repeated .consensus.Consenter consenters = 1;</code>
             */
            @Override
            public int getConsentersCount() {
                if (consentersBuilder_ == null) {
                    return consenters_.size();
                } else {
                    return consentersBuilder_.getCount();
                }
            }

            /**
             * An index outside 0..count-1 throws IndexOutOfBoundsException from the underlying
             * list or field builder.
             */
            @Override
            public Consenter getConsenters(int index) {
                if (consentersBuilder_ == null) {
                    return consenters_.get(index);
                } else {
                    return consentersBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces the element at an existing index and cannot append; the null check in list
             * mode keeps a null from being stored and failing later during serialisation.
             */
            public Builder setConsenters(
                    int index, Consenter value) {
                if (consentersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureConsentersIsMutable();
                    consenters_.set(index, value);
                    onChanged();
                } else {
                    consentersBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Calls build() at once, so later changes to builderForValue are not reflected in this
             * builder.
             */
            public Builder setConsenters(
                    int index, Consenter.Builder builderForValue) {
                if (consentersBuilder_ == null) {
                    ensureConsentersIsMutable();
                    consenters_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    consentersBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end; null is rejected before the list is made mutable, so a failed
             * call leaves the list untouched.
             */
            public Builder addConsenters(Consenter value) {
                if (consentersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureConsentersIsMutable();
                    consenters_.add(value);
                    onChanged();
                } else {
                    consentersBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts before the given index and shifts later elements up; an index equal to the
             * count appends.
             */
            public Builder addConsenters(
                    int index, Consenter value) {
                if (consentersBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureConsentersIsMutable();
                    consenters_.add(index, value);
                    onChanged();
                } else {
                    consentersBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <pre>
             * 共识节点列表
             * </pre>
             *
             * <code>repeated .consensus.Consenter consenters = 1;</code>
             */
            public Builder addConsenters(
                    Consenter.Builder builderForValue) {
                if (consentersBuilder_ == null) {
                    ensureConsentersIsMutable();
                    consenters_.add(builderForValue.build());
                    onChanged();
                } else {
                    consentersBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addConsenters(
                    int index, Consenter.Builder builderForValue) {
                if (consentersBuilder_ == null) {
                    ensureConsentersIsMutable();
                    consenters_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    consentersBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Makes the list private first and then appends every element of values in iteration
             * order.
             */
            public Builder addAllConsenters(
                    Iterable<? extends Consenter> values) {
                if (consentersBuilder_ == null) {
                    ensureConsentersIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, consenters_);
                    onChanged();
                } else {
                    consentersBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * In list mode the list is dropped rather than emptied, because it may be shared with
             * an already built message.
             */
            public Builder clearConsenters() {
                if (consentersBuilder_ == null) {
                    consenters_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    consentersBuilder_.clear();
                }
                return this;
            }

            /**
             * Copies first when the list is shared, so removing here never alters a built message.
             */
            public Builder removeConsenters(int index) {
                if (consentersBuilder_ == null) {
                    ensureConsentersIsMutable();
                    consenters_.remove(index);
                    onChanged();
                } else {
                    consentersBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <pre>
             * 共识节点列表
             * </pre>
             *
             * <code>repeated .consensus.Consenter consenters = 1;</code>
             */
            public Consenter.Builder getConsentersBuilder(
                    int index) {
                // Forces field-builder mode for the rest of this builder's life; edits made
                // through the returned nested builder show up in this builder's consenters list.
                return getConsentersFieldBuilder().getBuilder(index);
            }

            /**
             * <pre>
             * 共识节点列表
             * </pre>
             *
             * <code>repeated .consensus.Consenter consenters = 1;</code>
             */
            @Override
            public ConsenterOrBuilder getConsentersOrBuilder(
                    int index) {
                if (consentersBuilder_ == null) {
                    return consenters_.get(index);
                } else {
                    return consentersBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <pre>
             * 共识节点列表
             * </pre>
             *
             * <code>repeated .consensus.Consenter consenters = 1;</code>
             */
            @Override
            public List<? extends ConsenterOrBuilder>
            getConsentersOrBuilderList() {
                if (consentersBuilder_ != null) {
                    return consentersBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(consenters_);
                }
            }

            /**
             * <pre>
             * 共识节点列表
             * </pre>
             *
             * <code>repeated .consensus.Consenter consenters = 1;</code>
             */
            public Consenter.Builder addConsentersBuilder() {
                // Appends a default Consenter and returns its live nested builder, so fields can
                // be filled in place after the entry already exists.
                return getConsentersFieldBuilder().addBuilder(
                        Consenter.getDefaultInstance());
            }

            /**
             * <pre>
             * 共识节点列表
             * </pre>
             *
             * <code>repeated .consensus.Consenter consenters = 1;</code>
             */
            public Consenter.Builder addConsentersBuilder(
                    int index) {
                return getConsentersFieldBuilder().addBuilder(
                        index, Consenter.getDefaultInstance());
            }

            /**
             * <pre>
             * 共识节点列表
             * </pre>
             *
             * <code>repeated .consensus.Consenter consenters = 1;</code>
             */
            public List<Consenter.Builder>
            getConsentersBuilderList() {
                return getConsentersFieldBuilder().getBuilderList();
            }

            /**
             * Switches consenters from plain-list mode to field-builder mode: the current list and
             * its ownership bit go to the RepeatedFieldBuilderV3, which then copies only if it
             * does not own the list, and consenters_ is nulled so no stale second copy stays
             * reachable.
             */
            private RepeatedFieldBuilderV3<
                    Consenter, Consenter.Builder, ConsenterOrBuilder>
            getConsentersFieldBuilder() {
                if (consentersBuilder_ == null) {
                    consentersBuilder_ = new RepeatedFieldBuilderV3<
                            Consenter, Consenter.Builder, ConsenterOrBuilder>(
                            consenters_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    consenters_ = null;
                }
                return consentersBuilder_;
            }

            /**
             * Copy-on-write guard for learners, keyed on bit 0x2; the LazyStringArrayList copy
             * keeps each element's String or ByteString form.
             */
            private void ensureLearnersIsMutable() {
                if (!((bitField0_ & 0x00000002) != 0)) {
                    learners_ = new LazyStringArrayList(learners_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * <pre>
             *	学习者
             * </pre>
             *
             * <code>repeated string learners = 2;</code>
             */
            @Override
            public ProtocolStringList
            getLearnersList() {
                // Unmodifiable view of the current learners; like getConsentersList it stops
                // tracking the builder once a later copy-on-write replaces the list.
                return learners_.getUnmodifiableView();
            }

            /**
             * <pre>
             * 学习者
             * </pre>
             *
             * <code>repeated string learners = 2;</code>
             */
            @Override
            public int getLearnersCount() {
                return learners_.size();
            }

            /**
             * <pre>
             * 学习者
             * </pre>
             *
             * <code>repeated string learners = 2;</code>
             */
            @Override
            public String getLearners(int index) {
                return learners_.get(index);
            }

            /**
             * <pre>
             * 学习者
             * </pre>
             *
             * <code>repeated string learners = 2;</code>
             */
            @Override
            public ByteString
            getLearnersBytes(int index) {
                // The lazy list can store an element as a String or a ByteString and converts on
                // demand, so this call encodes only elements held as String.
                return learners_.getByteString(index);
            }

            /**
             * <pre>
             * 学习者
             * </pre>
             *
             * <code>repeated string learners = 2;</code>
             */
            public Builder setLearners(
                    int index, String value) {
                // Replaces an existing element, so the index must already be in range; null is
                // rejected before the list is copied.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLearnersIsMutable();
                learners_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 学习者
             * </pre>
             *
             * <code>repeated string learners = 2;</code>
             */
            public Builder addLearners(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLearnersIsMutable();
                learners_.add(value);
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 学习者
             * </pre>
             *
             * <code>repeated string learners = 2;</code>
             */
            public Builder addAllLearners(
                    Iterable<String> values) {
                // Makes the list private first and then appends every element; values is iterated
                // once, in order.
                ensureLearnersIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, learners_);
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 学习者
             * </pre>
             *
             * <code>repeated string learners = 2;</code>
             */
            public Builder clearLearners() {
                // Swaps in the shared empty list rather than emptying the current one, which may
                // be shared with a built message.
                learners_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 学习者
             * </pre>
             *
             * <code>repeated string learners = 2;</code>
             */
            public Builder addLearnersBytes(
                    ByteString value) {
                // Checks UTF-8 up front, then stores the raw ByteString; it is decoded to String
                // only when getLearners reads that index.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                ensureLearnersIsMutable();
                learners_.add(value);
                onChanged();
                return this;
            }

            @Override
            public boolean getSafe() {
                return safe_;
            }

            /**
             * <pre>
             * whether node from bad node state.
             * </pre>
             *
             * <code>bool safe = 14;</code>
             */
            public Builder setSafe(boolean value) {

                // Setting false leaves the flag at its default, so writeTo omits field 14
                // entirely.
                safe_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * whether node from bad node state.
             * </pre>
             *
             * <code>bool safe = 14;</code>
             */
            public Builder clearSafe() {

                safe_ = false;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 tick = 3;</code>
             */
            @Override
            public int getTick() {
                return tick_;
            }

            /**
             * <code>uint32 tick = 3;</code>
             */
            public Builder setTick(int value) {

                // Any int is accepted with no range check; a negative value stands for a uint32
                // above 2147483647.
                tick_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 tick = 3;</code>
             */
            public Builder clearTick() {

                tick_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 选举超时时间Tick个数 RPC
             * </pre>
             *
             * <code>uint32 heartbeat = 4;</code>
             */
            @Override
            public int getHeartbeat() {
                return heartbeat_;
            }

            /**
             * <pre>
             * 选举超时时间Tick个数 RPC
             * </pre>
             *
             * <code>uint32 heartbeat = 4;</code>
             */
            public Builder setHeartbeat(int value) {

                heartbeat_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 选举超时时间Tick个数 RPC
             * </pre>
             *
             * <code>uint32 heartbeat = 4;</code>
             */
            public Builder clearHeartbeat() {

                heartbeat_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 选举超时时间Tick个数 Raft
             * </pre>
             *
             * <code>uint32 election = 5;</code>
             */
            @Override
            public int getElection() {
                return election_;
            }

            /**
             * <pre>
             * 选举超时时间Tick个数 Raft
             * </pre>
             *
             * <code>uint32 election = 5;</code>
             */
            public Builder setElection(int value) {

                election_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 选举超时时间Tick个数 Raft
             * </pre>
             *
             * <code>uint32 election = 5;</code>
             */
            public Builder clearElection() {

                election_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 节点连接超时（tick数）
             * </pre>
             *
             * <code>uint32 unreachable = 8;</code>
             */
            @Override
            public int getUnreachable() {
                return unreachable_;
            }

            /**
             * <pre>
             * 节点连接超时（tick数）
             * </pre>
             *
             * <code>uint32 unreachable = 8;</code>
             */
            public Builder setUnreachable(int value) {

                unreachable_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 节点连接超时（tick数）
             * </pre>
             *
             * <code>uint32 unreachable = 8;</code>
             */
            public Builder clearUnreachable() {

                unreachable_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 最大未压缩日志数阈值
             * </pre>
             *
             * <code>uint64 snapThreshold = 6;</code>
             */
            @Override
            public long getSnapThreshold() {
                return snapThreshold_;
            }

            /**
             * <pre>
             * 最大未压缩日志数阈值
             * </pre>
             *
             * <code>uint64 snapThreshold = 6;</code>
             */
            public Builder setSnapThreshold(long value) {

                snapThreshold_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 最大未压缩日志数阈值
             * </pre>
             *
             * <code>uint64 snapThreshold = 6;</code>
             */
            public Builder clearSnapThreshold() {

                snapThreshold_ = 0L;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 节点间同步最大消息体字节数
             * </pre>
             *
             * <code>uint64 maxBatchSize = 7;</code>
             */
            @Override
            public long getMaxBatchSize() {
                return maxBatchSize_;
            }

            /**
             * <pre>
             * 节点间同步最大消息体字节数
             * </pre>
             *
             * <code>uint64 maxBatchSize = 7;</code>
             */
            public Builder setMaxBatchSize(long value) {

                maxBatchSize_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 节点间同步最大消息体字节数
             * </pre>
             *
             * <code>uint64 maxBatchSize = 7;</code>
             */
            public Builder clearMaxBatchSize() {

                maxBatchSize_ = 0L;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *	是否开启领导者保持检测
             *	如打开，则领导者定期与大多数集群节点做通讯检测
             *	如无通讯，则会触发新选举
             * </pre>
             *
             * <code>bool checkQuorum = 10;</code>
             */
            @Override
            public boolean getCheckQuorum() {
                return checkQuorum_;
            }

            /**
             * <pre>
             *	是否开启领导者保持检测
             *	如打开，则领导者定期与大多数集群节点做通讯检测
             *	如无通讯，则会触发新选举
             * </pre>
             *
             * <code>bool checkQuorum = 10;</code>
             */
            public Builder setCheckQuorum(boolean value) {

                checkQuorum_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *	是否开启领导者保持检测
             *	如打开，则领导者定期与大多数集群节点做通讯检测
             *	如无通讯，则会触发新选举
             * </pre>
             *
             * <code>bool checkQuorum = 10;</code>
             */
            public Builder clearCheckQuorum() {

                checkQuorum_ = false;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *	是否开启预候选模式
             *	如开启，可处理脑裂后少数派拒绝提案
             * </pre>
             *
             * <code>bool preVote = 11;</code>
             */
            @Override
            public boolean getPreVote() {
                return preVote_;
            }

            /**
             * <pre>
             *	是否开启预候选模式
             *	如开启，可处理脑裂后少数派拒绝提案
             * </pre>
             *
             * <code>bool preVote = 11;</code>
             */
            public Builder setPreVote(boolean value) {

                preVote_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *	是否开启预候选模式
             *	如开启，可处理脑裂后少数派拒绝提案
             * </pre>
             *
             * <code>bool preVote = 11;</code>
             */
            public Builder clearPreVote() {

                preVote_ = false;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *		是否拒绝转发至领导者
             * </pre>
             *
             * <code>bool disableForward = 12;</code>
             */
            @Override
            public boolean getDisableForward() {
                return disableForward_;
            }

            /**
             * <pre>
             *		是否拒绝转发至领导者
             * </pre>
             *
             * <code>bool disableForward = 12;</code>
             */
            public Builder setDisableForward(boolean value) {

                disableForward_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *		是否拒绝转发至领导者
             * </pre>
             *
             * <code>bool disableForward = 12;</code>
             */
            public Builder clearDisableForward() {

                disableForward_ = false;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *		落后阈值
             * </pre>
             *
             * <code>uint32 behindThreshold = 15;</code>
             */
            @Override
            public int getBehindThreshold() {
                return behindThreshold_;
            }

            /**
             * <pre>
             *		落后阈值
             * </pre>
             *
             * <code>uint32 behindThreshold = 15;</code>
             */
            public Builder setBehindThreshold(int value) {

                behindThreshold_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *		落后阈值
             * </pre>
             *
             * <code>uint32 behindThreshold = 15;</code>
             */
            public Builder clearBehindThreshold() {

                behindThreshold_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>uint64 currentConfIndex = 9;</code>
             */
            @Override
            public long getCurrentConfIndex() {
                return currentConfIndex_;
            }

            /**
             * <code>uint64 currentConfIndex = 9;</code>
             */
            public Builder setCurrentConfIndex(long value) {

                // Any long is accepted; as a uint64 a negative value stands for a number of 2^63
                // or more, and setting 0 means the field is not written.
                currentConfIndex_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint64 currentConfIndex = 9;</code>
             */
            public Builder clearCurrentConfIndex() {

                currentConfIndex_ = 0L;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 设置选举term轮数上限
             * </pre>
             *
             * <code>uint32 term_round_bound = 16;</code>
             */
            @Override
            public int getTermRoundBound() {
                return termRoundBound_;
            }

            /**
             * <pre>
             * 设置选举term轮数上限
             * </pre>
             *
             * <code>uint32 term_round_bound = 16;</code>
             */
            public Builder setTermRoundBound(int value) {

                termRoundBound_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 设置选举term轮数上限
             * </pre>
             *
             * <code>uint32 term_round_bound = 16;</code>
             */
            public Builder clearTermRoundBound() {

                termRoundBound_ = 0;
                onChanged();
                return this;
            }

            /**
             * Replaces all unknown fields, which writeTo emits after the known fields.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:consensus.InitialState)
        }

        /**
         * Volatile because the getters swap the stored form between String and ByteString after
         * construction, and the new reference must be visible to other threads reading the same
         * message.
         */
        private volatile Object group_;
        /**
         * Fixed when the message is created; after a successful parse or build it is either an
         * unmodifiable list or the shared immutable empty list.
         */
        private List<Consenter> consenters_;
        private LazyStringList learners_;
        private boolean safe_;
        private int tick_;
        private int heartbeat_;
        private int election_;
        private int unreachable_;
        private long snapThreshold_;
        private long maxBatchSize_;
        private boolean checkQuorum_;
        private boolean preVote_;
        private boolean disableForward_;
        private int behindThreshold_;
        private long currentConfIndex_;
        private int termRoundBound_;
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means complete; this class
         * never stores 0.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Used by buildPartial, which assigns each field right after this constructor returns.
         */
        private InitialState(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the non-zero defaults (empty string and shared empty lists); the parse constructor
         * calls it first, so fields missing from the input keep these values.
         */
        private InitialState() {
            group_ = "";
            consenters_ = Collections.emptyList();
            learners_ = LazyStringArrayList.EMPTY;
        }

        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new InitialState();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until end of input or an end-group tag; a field that occurs twice keeps its
         * last value for scalars and adds a new element for repeated fields, and fields may arrive
         * in any order.
         */
        private InitialState(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // The registry is never consulted for this message's own fields, but a null one is
            // still rejected at once.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Tracks which lists this parse has already replaced with fresh mutable lists, so the
            // shared empty defaults are never written into and the finally block knows which lists
            // to freeze.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop in the case below.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1<<3|2); each occurrence parses one
                        // nested Consenter and appends it.
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                consenters_ = new ArrayList<Consenter>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            consenters_.add(
                                    input.readMessage(Consenter.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2 (2<<3|2); readStringRequireUtf8
                        // rejects invalid UTF-8 with InvalidProtocolBufferException.
                        case 18: {
                            String s = input.readStringRequireUtf8();
                            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                learners_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            learners_.add(s);
                            break;
                        }
                        // Tag 24 is field 3 with wire type 0, a varint (3<<3|0); the other scalar
                        // cases follow the same rule, e.g. 72 is field 9 and 112 is field 14.
                        case 24: {
                            tick_ = input.readUInt32();
                            break;
                        }
                        case 32: {
                            heartbeat_ = input.readUInt32();
                            break;
                        }
                        case 40: {
                            election_ = input.readUInt32();
                            break;
                        }
                        case 48: {
                            snapThreshold_ = input.readUInt64();
                            break;
                        }
                        case 56: {
                            maxBatchSize_ = input.readUInt64();
                            break;
                        }
                        case 64: {
                            unreachable_ = input.readUInt32();
                            break;
                        }
                        case 72: {
                            currentConfIndex_ = input.readUInt64();
                            break;
                        }
                        case 80: {
                            checkQuorum_ = input.readBool();
                            break;
                        }
                        case 88: {
                            preVote_ = input.readBool();
                            break;
                        }
                        case 96: {
                            disableForward_ = input.readBool();
                            break;
                        }
                        // Tag 106 is field 13 with wire type 2 (13<<3|2), the group string.
                        case 106: {
                            String s = input.readStringRequireUtf8();
                            group_ = s;
                            break;
                        }
                        case 112: {
                            safe_ = input.readBool();
                            break;
                        }
                        case 120: {
                            behindThreshold_ = input.readUInt32();
                            break;
                        }
                        // Tag 128 is field 16 with wire type 0 (16<<3|0); it is the only field
                        // number here above 15, so its tag takes two bytes on the wire.
                        case 128: {
                            termRoundBound_ = input.readUInt32();
                            break;
                        }
                        // Any other tag, including a known field sent with an unexpected wire type
                        // (tick as length-delimited would be tag 26), is kept as an unknown field
                        // rather than dropped; parseUnknownField returns false only on an
                        // end-group tag.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so Builder.mergeFrom can
                // still merge what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // A plain I/O failure is wrapped so every parse failure reaches callers as
                // InvalidProtocolBufferException carrying the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even the partial message handed out on
                // error holds unmodifiable lists.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    consenters_ = Collections.unmodifiableList(consenters_);
                }
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    learners_ = learners_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_consensus_InitialState_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            InitialState.class, Builder.class);
        }

        /**
         * Mirror of the builder's getGroup: a ByteString read from the wire is decoded once and
         * the String cached in the volatile field.
         */
        @Override
        public String getGroup() {
            Object ref = group_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                group_ = s;
                return s;
            }
        }

        /**
         * <pre>
         * 集群 ID
         * </pre>
         *
         * <code>string group = 13;</code>
         */
        @Override
        public ByteString
        getGroupBytes() {
            Object ref = group_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                group_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 共识节点列表
         * </pre>
         *
         * <code>repeated .consensus.Consenter consenters = 1;</code>
         */
        @Override
        public List<Consenter> getConsentersList() {
            // Returns the stored list itself with no copy; it cannot be modified, so callers must
            // copy it before changing anything.
            return consenters_;
        }

        /**
         * <pre>
         * 共识节点列表
         * </pre>
         *
         * <code>repeated .consensus.Consenter consenters = 1;</code>
         */
        @Override
        public List<? extends ConsenterOrBuilder>
        getConsentersOrBuilderList() {
            return consenters_;
        }

        /**
         * <pre>
         * 共识节点列表
         * </pre>
         *
         * <code>repeated .consensus.Consenter consenters = 1;</code>
         */
        @Override
        public int getConsentersCount() {
            return consenters_.size();
        }

        /**
         * <pre>
         * 共识节点列表
         * </pre>
         *
         * <code>repeated .consensus.Consenter consenters = 1;</code>
         */
        @Override
        public Consenter getConsenters(int index) {
            return consenters_.get(index);
        }

        /**
         * <pre>
         * 共识节点列表
         * </pre>
         *
         * <code>repeated .consensus.Consenter consenters = 1;</code>
         */
        @Override
        public ConsenterOrBuilder getConsentersOrBuilder(
                int index) {
            return consenters_.get(index);
        }

        /**
         * <pre>
         *	学习者
         * </pre>
         *
         * <code>repeated string learners = 2;</code>
         */
        @Override
        public ProtocolStringList
        getLearnersList() {
            return learners_;
        }

        /**
         * <pre>
         * 学习者
         * </pre>
         *
         * <code>repeated string learners = 2;</code>
         */
        @Override
        public int getLearnersCount() {
            return learners_.size();
        }

        /**
         * <pre>
         * 学习者
         * </pre>
         *
         * <code>repeated string learners = 2;</code>
         */
        @Override
        public String getLearners(int index) {
            return learners_.get(index);
        }

        /**
         * <pre>
         * 学习者
         * </pre>
         *
         * <code>repeated string learners = 2;</code>
         */
        @Override
        public ByteString
        getLearnersBytes(int index) {
            return learners_.getByteString(index);
        }

        /**
         * <pre>
         * whether node from bad node state.
         * </pre>
         *
         * <code>bool safe = 14;</code>
         */
        @Override
        public boolean getSafe() {
            return safe_;
        }

        /**
         * <code>uint32 tick = 3;</code>
         */
        @Override
        public int getTick() {
            return tick_;
        }

        /**
         * <pre>
         * 选举超时时间Tick个数 RPC
         * </pre>
         *
         * <code>uint32 heartbeat = 4;</code>
         */
        @Override
        public int getHeartbeat() {
            return heartbeat_;
        }

        /**
         * <pre>
         * 选举超时时间Tick个数 Raft
         * </pre>
         *
         * <code>uint32 election = 5;</code>
         */
        @Override
        public int getElection() {
            return election_;
        }

        /**
         * <pre>
         * 节点连接超时（tick数）
         * </pre>
         *
         * <code>uint32 unreachable = 8;</code>
         */
        @Override
        public int getUnreachable() {
            return unreachable_;
        }

        /**
         * <pre>
         * 最大未压缩日志数阈值
         * </pre>
         *
         * <code>uint64 snapThreshold = 6;</code>
         */
        @Override
        public long getSnapThreshold() {
            return snapThreshold_;
        }

        /**
         * <pre>
         * 节点间同步最大消息体字节数
         * </pre>
         *
         * <code>uint64 maxBatchSize = 7;</code>
         */
        @Override
        public long getMaxBatchSize() {
            return maxBatchSize_;
        }

        /**
         * <pre>
         *	是否开启领导者保持检测
         *	如打开，则领导者定期与大多数集群节点做通讯检测
         *	如无通讯，则会触发新选举
         * </pre>
         *
         * <code>bool checkQuorum = 10;</code>
         */
        @Override
        public boolean getCheckQuorum() {
            return checkQuorum_;
        }

        /**
         * <pre>
         *	是否开启预候选模式
         *	如开启，可处理脑裂后少数派拒绝提案
         * </pre>
         *
         * <code>bool preVote = 11;</code>
         */
        @Override
        public boolean getPreVote() {
            return preVote_;
        }

        /**
         * <pre>
         *		是否拒绝转发至领导者
         * </pre>
         *
         * <code>bool disableForward = 12;</code>
         */
        @Override
        public boolean getDisableForward() {
            return disableForward_;
        }

        /**
         * <pre>
         *		落后阈值
         * </pre>
         *
         * <code>uint32 behindThreshold = 15;</code>
         */
        @Override
        public int getBehindThreshold() {
            return behindThreshold_;
        }

        /**
         * <code>uint64 currentConfIndex = 9;</code>
         */
        @Override
        public long getCurrentConfIndex() {
            return currentConfIndex_;
        }

        /**
         * <pre>
         * 设置选举term轮数上限
         * </pre>
         *
         * <code>uint32 term_round_bound = 16;</code>
         */
        @Override
        public int getTermRoundBound() {
            return termRoundBound_;
        }

        /**
         * No field is required, so the first call caches 1 and every call returns true; the 0
         * branch is never reached by code in this class.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }


        /**
         * Two messages are equal only when every field and the unknown fields match; group is
         * compared as decoded text, so String and ByteString forms of the same text are equal, and
         * list order matters. A non-InitialState argument is handed to the base class's reflective
         * comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InitialState)) {
                return super.equals(obj);
            }
            InitialState other = (InitialState) obj;

            if (!getGroup()
                    .equals(other.getGroup())) return false;
            if (!getConsentersList()
                    .equals(other.getConsentersList())) return false;
            if (!getLearnersList()
                    .equals(other.getLearnersList())) return false;
            if (getSafe()
                    != other.getSafe()) return false;
            if (getTick()
                    != other.getTick()) return false;
            if (getHeartbeat()
                    != other.getHeartbeat()) return false;
            if (getElection()
                    != other.getElection()) return false;
            if (getUnreachable()
                    != other.getUnreachable()) return false;
            if (getSnapThreshold()
                    != other.getSnapThreshold()) return false;
            if (getMaxBatchSize()
                    != other.getMaxBatchSize()) return false;
            if (getCheckQuorum()
                    != other.getCheckQuorum()) return false;
            if (getPreVote()
                    != other.getPreVote()) return false;
            if (getDisableForward()
                    != other.getDisableForward()) return false;
            if (getBehindThreshold()
                    != other.getBehindThreshold()) return false;
            if (getCurrentConfIndex()
                    != other.getCurrentConfIndex()) return false;
            if (getTermRoundBound()
                    != other.getTermRoundBound()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Computed once and cached in memoizedHashCode; 0 means not yet computed, so a hash that
         * happens to be 0 is recomputed on each call. Each field mixes in its number (times 37)
         * and its value (times 53), starting from 41 and the descriptor's hash.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + GROUP_FIELD_NUMBER;
            hash = (53 * hash) + getGroup().hashCode();
            // Empty repeated fields are skipped entirely, which keeps the hash consistent with
            // equals because two empty lists are equal.
            if (getConsentersCount() > 0) {
                hash = (37 * hash) + CONSENTERS_FIELD_NUMBER;
                hash = (53 * hash) + getConsentersList().hashCode();
            }
            if (getLearnersCount() > 0) {
                hash = (37 * hash) + LEARNERS_FIELD_NUMBER;
                hash = (53 * hash) + getLearnersList().hashCode();
            }
            hash = (37 * hash) + SAFE_FIELD_NUMBER;
            // Booleans and longs are folded through Internal helpers so they contribute an int in
            // the same way as Boolean.hashCode and Long.hashCode.
            hash = (53 * hash) + Internal.hashBoolean(
                    getSafe());
            hash = (37 * hash) + TICK_FIELD_NUMBER;
            hash = (53 * hash) + getTick();
            hash = (37 * hash) + HEARTBEAT_FIELD_NUMBER;
            hash = (53 * hash) + getHeartbeat();
            hash = (37 * hash) + ELECTION_FIELD_NUMBER;
            hash = (53 * hash) + getElection();
            hash = (37 * hash) + UNREACHABLE_FIELD_NUMBER;
            hash = (53 * hash) + getUnreachable();
            hash = (37 * hash) + SNAPTHRESHOLD_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getSnapThreshold());
            hash = (37 * hash) + MAXBATCHSIZE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getMaxBatchSize());
            hash = (37 * hash) + CHECKQUORUM_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getCheckQuorum());
            hash = (37 * hash) + PREVOTE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getPreVote());
            hash = (37 * hash) + DISABLEFORWARD_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getDisableForward());
            hash = (37 * hash) + BEHINDTHRESHOLD_FIELD_NUMBER;
            hash = (53 * hash) + getBehindThreshold();
            hash = (37 * hash) + CURRENTCONFINDEX_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getCurrentConfIndex());
            hash = (37 * hash) + TERM_ROUND_BOUND_FIELD_NUMBER;
            hash = (53 * hash) + getTermRoundBound();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Writes fields in ascending field-number order and skips default values, so an
         * all-default message with no unknown fields writes zero bytes; unknown fields follow at
         * the end.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < consenters_.size(); i++) {
                output.writeMessage(1, consenters_.get(i));
            }
            for (int i = 0; i < learners_.size(); i++) {
                // getRaw hands over each element in whichever form it is stored, so no
                // String-to-bytes conversion is forced just to write it.
                GeneratedMessageV3.writeString(output, 2, learners_.getRaw(i));
            }
            if (tick_ != 0) {
                output.writeUInt32(3, tick_);
            }
            if (heartbeat_ != 0) {
                output.writeUInt32(4, heartbeat_);
            }
            if (election_ != 0) {
                output.writeUInt32(5, election_);
            }
            if (snapThreshold_ != 0L) {
                output.writeUInt64(6, snapThreshold_);
            }
            if (maxBatchSize_ != 0L) {
                output.writeUInt64(7, maxBatchSize_);
            }
            if (unreachable_ != 0) {
                output.writeUInt32(8, unreachable_);
            }
            if (currentConfIndex_ != 0L) {
                output.writeUInt64(9, currentConfIndex_);
            }
            if (checkQuorum_ != false) {
                output.writeBool(10, checkQuorum_);
            }
            if (preVote_ != false) {
                output.writeBool(11, preVote_);
            }
            if (disableForward_ != false) {
                output.writeBool(12, disableForward_);
            }
            // getGroupBytes caches the encoded form in group_, so the writeString call that
            // follows reuses those bytes instead of encoding again.
            if (!getGroupBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, group_);
            }
            if (safe_ != false) {
                output.writeBool(14, safe_);
            }
            if (behindThreshold_ != 0) {
                output.writeUInt32(15, behindThreshold_);
            }
            if (termRoundBound_ != 0) {
                output.writeUInt32(16, termRoundBound_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize, where -1 means not yet computed; the cache relies on the message
         * never changing after construction, and the same default-skipping rules as writeTo keep
         * the size and the written bytes in step.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < consenters_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, consenters_.get(i));
            }
            {
                int dataSize = 0;
                for (int i = 0; i < learners_.size(); i++) {
                    // computeStringSizeNoTag counts the length prefix plus the UTF-8 bytes.
                    // Example: the learner "ab" gives 1 + 2 = 3 bytes, and the next lines add 1
                    // tag byte for 4 in total.
                    dataSize += computeStringSizeNoTag(learners_.getRaw(i));
                }
                size += dataSize;
                // Field 2's tag, 18, fits in a single varint byte, so each learner costs exactly
                // one tag byte.
                size += 1 * getLearnersList().size();
            }
            if (tick_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(3, tick_);
            }
            if (heartbeat_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(4, heartbeat_);
            }
            if (election_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(5, election_);
            }
            if (snapThreshold_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(6, snapThreshold_);
            }
            if (maxBatchSize_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(7, maxBatchSize_);
            }
            if (unreachable_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(8, unreachable_);
            }
            if (currentConfIndex_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(9, currentConfIndex_);
            }
            if (checkQuorum_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(10, checkQuorum_);
            }
            if (preVote_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(11, preVote_);
            }
            if (disableForward_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(12, disableForward_);
            }
            if (!getGroupBytes().isEmpty()) {
                // computeStringSize includes the tag byte for field 13 and the length prefix, and
                // accepts group_ in either String or ByteString form.
                size += GeneratedMessageV3.computeStringSize(13, group_);
            }
            if (safe_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(14, safe_);
            }
            if (behindThreshold_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(15, behindThreshold_);
            }
            if (termRoundBound_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(16, termRoundBound_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<InitialState> getParserForType() {
            return PARSER;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance gets a fresh builder without a merge; any other message is merged
         * into a new builder, which copies nothing and shares its lists until the builder writes
         * to them.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public InitialState getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * <pre>
     * NodeCert 包含节点ID,对应证书
     * </pre>
     *
     * Protobuf type {@code consensus.NodeCert}
     */
    public interface NodeCertOrBuilder extends
            // @@protoc_insertion_point(interface_extends:consensus.NodeCert)
            MessageOrBuilder {

        /**
         * <pre>
         * 节点ID
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        String getId();

        /**
         * <pre>
         * 节点ID
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        ByteString
        getIdBytes();

        /**
         * <pre>
         * 节点证书
         * </pre>
         *
         * <code>bytes cert = 2;</code>
         */
        ByteString getCert();
    }

    /**
     * <pre>
     * NodeCert 包含节点ID,对应证书
     * </pre>
     * <p>
     * Protobuf type {@code consensus.NodeCert}
     */
    public static final class NodeCert extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:consensus.NodeCert)
            NodeCertOrBuilder {
        /**
         * NodeCert pairs a text id with opaque certificate bytes; it follows the same parse, build
         * and serialise rules as InitialState but has no lists, so it needs no ownership bits.
         */
        private static final long serialVersionUID = 0L;
        private static final NodeCert DEFAULT_INSTANCE = new NodeCert();
        private static final Parser<NodeCert> PARSER = new AbstractParser<NodeCert>() {
            @Override
            public NodeCert parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new NodeCert(input, extensionRegistry);
            }
        };
        /**
         * Wire field numbers; both also feed hashCode.
         */
        public static final int ID_FIELD_NUMBER = 1;
        public static final int CERT_FIELD_NUMBER = 2;
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return internal_static_consensus_NodeCert_descriptor;
        }

        public static NodeCert getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NodeCert> parser() {
            return PARSER;
        }

        public static NodeCert parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NodeCert parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NodeCert parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NodeCert parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NodeCert parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NodeCert parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NodeCert parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NodeCert parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static NodeCert parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static NodeCert parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NodeCert parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NodeCert parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NodeCert prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * id_ holds a String or a UTF-8 ByteString and is volatile because getters swap the cached
         * form; cert_ is raw bytes with no UTF-8 check.
         */
        private volatile Object id_;
        private ByteString cert_;
        /**
         * -1 until isInitialized first runs, then 1; no other value is ever stored.
         */
        private byte memoizedIsInitialized = -1;
        private NodeCert(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Defaults are the empty id and ByteString.EMPTY, which is also what a parsed message
         * keeps when a field is absent.
         */
        private NodeCert() {
            id_ = "";
            cert_ = ByteString.EMPTY;
        }

        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new NodeCert();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until end of input; a repeated occurrence of either field replaces the
         * earlier value, and other tags are kept as unknown fields.
         */
        private NodeCert(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1<<3|2); the id must be valid UTF-8
                        // or the parse fails.
                        case 10: {
                            String s = input.readStringRequireUtf8();
                            id_ = s;
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2 (2<<3|2); the certificate bytes are
                        // taken as they are, without any text check.
                        case 18: {
                            cert_ = input.readBytes();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Hands the partially read message on with the exception, so a builder merge can
                // keep what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success or failure, so even a partial message carries its unknown
                // fields.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_consensus_NodeCert_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NodeCert.class, Builder.class);
        }

        /**
         * Decodes a ByteString id once and caches the String form for later calls.
         */
        @Override
        public String getId() {
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                id_ = s;
                return s;
            }
        }

        /**
         * <pre>
         * 节点ID
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        @Override
        public ByteString
        getIdBytes() {
            // Encodes a String id once and caches the bytes, which writeTo and getSerializedSize
            // then reuse.
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 节点证书
         * </pre>
         *
         * <code>bytes cert = 2;</code>
         */
        @Override
        public ByteString getCert() {
            return cert_;
        }

        /**
         * NodeCert has no required fields, so the first call caches 1 and the result is always
         * true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }


        /**
         * Equal only when id text, certificate bytes and unknown fields all match; ByteString
         * equality compares content, not identity.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NodeCert)) {
                return super.equals(obj);
            }
            NodeCert other = (NodeCert) obj;

            if (!getId()
                    .equals(other.getId())) return false;
            if (!getCert()
                    .equals(other.getCert())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Cached in memoizedHashCode; starts from 41 and the descriptor's hash, then mixes each
         * field's number (times 37) and value (times 53), finishing with the unknown fields.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + getId().hashCode();
            hash = (37 * hash) + CERT_FIELD_NUMBER;
            hash = (53 * hash) + getCert().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Writes id then cert, skipping each when empty, so a default NodeCert with no unknown
         * fields writes zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, id_);
            }
            if (!cert_.isEmpty()) {
                output.writeBytes(2, cert_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize (-1 means not computed); it uses the same empty-field checks as
         * writeTo, so the size matches the bytes actually written.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, id_);
            }
            if (!cert_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(2, cert_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<NodeCert> getParserForType() {
            return PARSER;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Same shortcut as InitialState: the default instance yields an empty builder without
         * merging.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public NodeCert getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * <pre>
         * NodeCert 包含节点ID,对应证书
         * </pre>
         *
         * Protobuf type {@code consensus.NodeCert}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:consensus.NodeCert)
                NodeCertOrBuilder {
            /**
             * Same String-or-ByteString storage as the message's id_, converted lazily by getId
             * and getIdBytes.
             */
            private Object id_ = "";

            private ByteString cert_ = ByteString.EMPTY;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return internal_static_consensus_NodeCert_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_consensus_NodeCert_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NodeCert.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (NodeCert.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets both fields to their empty defaults; there are no nested builders to clear.
             */
            @Override
            public Builder clear() {
                super.clear();
                id_ = "";

                cert_ = ByteString.EMPTY;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_consensus_NodeCert_descriptor;
            }

            @Override
            public NodeCert getDefaultInstanceForType() {
                return NodeCert.getDefaultInstance();
            }

            /**
             * isInitialized on NodeCert never returns false, so this never throws and behaves like
             * buildPartial.
             */
            @Override
            public NodeCert build() {
                NodeCert result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both references into a new message; ByteString is immutable, so sharing cert_
             * between builder and message cannot leak later edits.
             */
            @Override
            public NodeCert buildPartial() {
                NodeCert result =
                        new NodeCert(this);
                result.id_ = id_;
                result.cert_ = cert_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof NodeCert) {
                    return mergeFrom((NodeCert) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A non-empty id overwrites; cert is compared by reference to ByteString.EMPTY, so it
             * is copied whenever the other side holds any other instance, including a different
             * empty one, which changes nothing.
             */
            public Builder mergeFrom(NodeCert other) {
                if (other == NodeCert.getDefaultInstance()) return this;
                if (!other.getId().isEmpty()) {
                    id_ = other.id_;
                    onChanged();
                }
                if (other.getCert() != ByteString.EMPTY) {
                    setCert(other.getCert());
                }
                // Unknown fields are merged too, so unrecognised tags survive a merge and are
                // written out again.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Same recovery pattern as InitialState: whatever was parsed before an error is merged
             * into this builder before the exception propagates.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                NodeCert parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NodeCert) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Decodes a ByteString id once and caches the String form in id_.
             */
            @Override
            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 节点ID
             * </pre>
             *
             * <code>string id = 1;</code>
             */
            @Override
            public ByteString
            getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null with NullPointerException; an empty id means unset and is not written.
             */
            public Builder setId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                id_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 节点ID
             * </pre>
             *
             * <code>string id = 1;</code>
             */
            public Builder clearId() {

                // Resets to the default instance's id, the empty string.
                id_ = getDefaultInstance().getId();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 节点ID
             * </pre>
             *
             * <code>string id = 1;</code>
             */
            public Builder setIdBytes(
                    ByteString value) {
                // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, so getId
                // can decode them later without rechecking.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                id_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 节点证书
             * </pre>
             *
             * <code>bytes cert = 2;</code>
             */
            @Override
            public ByteString getCert() {
                return cert_;
            }

            /**
             * <pre>
             * 节点证书
             * </pre>
             *
             * <code>bytes cert = 2;</code>
             */
            public Builder setCert(ByteString value) {
                // Any non-null bytes are accepted, including empty, which writeTo then omits.
                if (value == null) {
                    throw new NullPointerException();
                }

                cert_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 节点证书
             * </pre>
             *
             * <code>bytes cert = 2;</code>
             */
            public Builder clearCert() {

                cert_ = getDefaultInstance().getCert();
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:consensus.NodeCert)
        }

    }

    /**
     * File-level descriptor filled in by the static block; the message classes read their own
     * descriptors from the fields below.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * These descriptors and accessor tables are set exactly once in the static block and drive
     * reflection, such as getField, setField and the base class's merge and equality fallbacks.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_consensus_InitialState_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_consensus_InitialState_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_consensus_NodeCert_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_consensus_NodeCert_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor for this file, parsed once below together with its dependency
        // files.
        String[] descriptorData = {
                "\n\031consensus/raft_conf.proto\022\tconsensus\032\024g" +
                        "ogoproto/gogo.proto\032\026consensus/config.pr" +
                        "oto\"\347\002\n\014InitialState\022\r\n\005group\030\r \001(\t\022(\n\n" +
                        "consenters\030\001 \003(\0132\024.consensus.Consenter\022" +
                        "\020\n\010learners\030\002 \003(\t\022\014\n\004safe\030\016 \001(\010\022\014\n\004tick\030\003" +
                        " \001(\r\022\021\n\theartbeat\030\004 \001(\r\022\020\n\010election\030\005 \001(" +
                        "\r\022\023\n\013unreachable\030\010 \001(\r\022\025\n\rsnapThreshold\030" +
                        "\006 \001(\004\022\024\n\014maxBatchSize\030\007 \001(\004\022\023\n\013checkQuo" +
                        "rum\030\n \001(\010\022\017\n\007preVote\030\013 \001(\010\022\026\n\016disableFo" +
                        "rward\030\014 \001(\010\022\027\n\017behindThreshold\030\017 \001(\r\022\030\n" +
                        "\020currentConfIndex\030\t \001(\004\022\030\n\020term_round_b" +
                        "ound\030\020 \001(\r\"$\n\010NodeCert\022\n\n\002id\030\001 \001(\t\022\014\n\004ce" +
                        "rt\030\002 \001(\014B\207\001\n+com.huawei.wienerchain.prot" +
                        "o.consensus.raftZ8repo01.example/poisson" +
                        "search/wienerchain/proto/consensus\310\342\036\001\340\342" +
                        "\036\001\320\342\036\001\310\341\036\000\320\341\036\000\330\343\036\000\320\343\036\000\220\343\036\000b\006proto3"
        };
        // internalBuildGeneratedFileFrom parses the data and links it to the two dependency files;
        // calling their getDescriptor methods here also runs their static setup first.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                com.google.protobuf.GoGoProtos.getDescriptor(),
                                com.huawei.wienerchain.proto.consensus.Config.getDescriptor(),
                        });
        // Message types are looked up by position in the file, so index 0 must stay InitialState
        // and index 1 NodeCert.
        internal_static_consensus_InitialState_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Each name is matched by position to the descriptor's fields and used to find accessors
        // such as getGroup and setGroup by reflection, so this list follows the descriptor's field
        // order, not field-number order.
        internal_static_consensus_InitialState_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(internal_static_consensus_InitialState_descriptor,
                new String[]{"Group", "Consenters", "Learners", "Safe", "Tick", "Heartbeat", "Election", "Unreachable", "SnapThreshold", "MaxBatchSize", "CheckQuorum", "PreVote", "DisableForward", "BehindThreshold", "CurrentConfIndex", "TermRoundBound",});
        internal_static_consensus_NodeCert_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_consensus_NodeCert_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(internal_static_consensus_NodeCert_descriptor,
                new String[]{"Id", "Cert",});
        // Registers the GoGoProtos option extensions, so that internalUpdateFileDescriptor
        // reparses the file's custom options as known extensions rather than leaving them as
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
        // Touches both dependency descriptors again so their classes are fully set up once this
        // block finishes.
        com.google.protobuf.GoGoProtos.getDescriptor();
        com.huawei.wienerchain.proto.consensus.Config.getDescriptor();
    }
}
