/*
 * Turns four caller-supplied strings into a consensus configuration command: an operation, a node
 * role, the vote handler name and the node name. Parsing happens once, in the constructor. Any
 * unsupported operation, role or vote type throws SDKRuntimeException, so a built instance holds
 * only accepted values for those three. ConsensusRawMessage reads the values through the getters.
 */
package com.huawei.wienerchain.message.build;

import com.huawei.wienerchain.exception.SDKRuntimeException;

import java.util.Locale;

/**
 * 共识配置节点的操作类型。
 */
public class ConsensusConfigCommand {
    private OpType op;
    private NodeType status;
    private String handler;
    private String name;

    /**
     * 共识配置节点的操作类型的构造函数。
     * @param op 操作类型
     * @param status 节点类型
     * @param voteType 提交类型
     * @param name 节点名称
     */
    public ConsensusConfigCommand(String op, String status, String voteType, String name) {
        setOp(op);
        setStatus(status);
        setHandler(voteType);
        setName(name);
    }

    public OpType getOp() {
        return op;
    }

    private void setOp(String op) {
        this.op = OpType.parse(op);
    }

    public NodeType getStatus() {
        return status;
    }

    private void setStatus(String status) {
        // An empty status string means NONE, and the literal "none" also becomes NONE through
        // parse.
        if (status.isEmpty()) {
            this.status = NodeType.NONE;
        } else {
            this.status = NodeType.parse(status);
        }
    }

    public String getHandler() {
        return handler;
    }

    private void setHandler(String voteType) {
        // Maps the vote type to the handler name sent with the transaction: "vote" becomes
        // consensus_vote and "complete" becomes consensus_complete. The match is case-sensitive.
        switch (voteType) {
            case "vote":
                this.handler = "consensus_vote";
                break;
            case "complete":
                this.handler = "consensus_complete";
                break;
            default:
                throw new SDKRuntimeException(String.format(Locale.ENGLISH, "unsupported vote type: %s", voteType));
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Because it is final, subclasses cannot override it, so the constructor's call always runs
     * this body; the name is stored without any check.
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * 共识配置节点的操作类型。
     */
    public enum OpType {
        /**
         * 添加节点
         */
        ADD("add"),
        /**
         * 更新节点状态
         */
        UPDATE("update"),
        /**
         * 移除节点
         */
        REMOVE("remove");

        private final String type;

        OpType(String type) {
            this.type = type;
        }

        /**
         * 解析操作类型的字符串。
         * @param opStr 操作类型的字符串
         * @return OpType 操作类型
         */
        public static OpType parse(String opStr) {
            // Exact, case-sensitive match against each constant's string, so "add" parses but
            // "ADD" throws.
            for (OpType op : values()) {
                if (op.type.equals(opStr)) {
                    return op;
                }
            }
            throw new SDKRuntimeException(String.format(Locale.ENGLISH, "unsupported operation type: %s", opStr));
        }
    }

    /**
     * 共识配置节点的角色状态。
     */
    public enum NodeType {
        /**
         * 共识节点
         */
        VOTER("voter"),
        /**
         * 学习节点
         */
        LEARNER("learner"),
        /**
         * 空节点
         */
        NONE("none");

        private final String node;

        NodeType(String node) {
            this.node = node;
        }

        /**
         * 解析节点类型的字符串。
         * @param nodeStr 节点类型的字符串
         * @return NodeType 节点类型
         */
        public static NodeType parse(String nodeStr) {
            // Matches the same way as OpType.parse, so "voter" parses but "Voter" throws.
            for (NodeType node : values()) {
                if (node.node.equals(nodeStr)) {
                    return node;
                }
            }
            throw new SDKRuntimeException(String.format(Locale.ENGLISH, "unsupported node type: %s", nodeStr));
        }
    }

}
