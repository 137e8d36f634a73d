/*
 * Builds a consensus membership change message for one named node. createConsenterConfig must be
 * called first. For "add" it loads the node's full description from a file through Parser and
 * requires the loaded name to match. For "update" and "remove" it keeps only the name.
 * getConfChange then maps the operation and node role to a Config.ConfOp and packs the node into a
 * Config.Consenter. Certificate files are read and decrypted only for ADD.
 */
package com.huawei.wienerchain.config;

import com.google.common.io.ByteStreams;
import com.google.protobuf.ByteString;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.SDKRuntimeException;
import com.huawei.wienerchain.message.build.ConsensusConfigCommand;
import com.huawei.wienerchain.proto.consensus.Config;
import com.huawei.wienerchain.proto.consensus.Consensus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Function;

public class ConsensusNodeConfig {
    private final ConsensusNode consensusNode;

    private ConsensusNodeConfig(ConsensusNode consensusNode) {
        this.consensusNode = consensusNode;
    }


    /**
     * op must be non-null and exactly "add", "update" or "remove". Any other value throws the
     * unchecked SDKRuntimeException rather than ConfigException, and null throws
     * NullPointerException from the string switch.
     */
    public static ConsensusNodeConfig createConsenterConfig(String op, String path, String name) throws ConfigException {
        switch (op) {
            case "add":
                return createConfig(path, name);
            case "update":
            case "remove":
                return getConfig(name);
            default:
                throw new SDKRuntimeException("not support consensus vote type");
        }
    }

    private static ConsensusNodeConfig getConfig(String name) {
        ConsensusNode node = new ConsensusNode();
        node.setName(name);
        return new ConsensusNodeConfig(node);
    }

    private static ConsensusNodeConfig createConfig(String path, String name) throws ConfigException {
        ConsensusNode consenter = readConsenterFromFile(path, name);
        // Rejects a file that describes a different node. An empty path yields a name-only node,
        // which always passes this check.
        if (!consenter.name.equals(name)) {
            throw new ConfigException(
                    String.format("config file for node[%s] not equals operation node[%s]", consenter.name, name));
        }
        return new ConsensusNodeConfig(consenter);
    }

    /**
     * Only ADD fills in org, host, the three ports and both certificates; for UPDATE and REMOVE
     * the consenter carries just the name. ADD therefore needs a node loaded from a file, because
     * a name-only node has null certificate paths.
     */
    private static Config.Consenter getConsenter(ConsensusNode node, ConsensusConfigCommand.OpType type, Function<byte[], byte[]> decryptFunc) throws ConfigException {
        Config.Consenter.Builder builder = Config.Consenter.newBuilder().setName(node.getName());
        if (type == ConsensusConfigCommand.OpType.ADD) {
            builder.setOrg(node.getOrg()).setPort(node.getPort())
                    .setReqPort(node.getReqPort())
                    .setRestPort(node.getRestPort())
                    .setHost(node.getAddr())
                    .setReeCert(readFile2Byte(node.getReeCert(), decryptFunc))
                    .setTeeCert(readFile2Byte(node.getTeeCert(), decryptFunc));
        }
        return builder.build();
    }

    /**
     * ADD gives AddVoter for VOTER and AddLearner for LEARNER. UPDATE gives UpdateToVoter for
     * VOTER and UpdateToLearner for LEARNER. REMOVE gives Remove whatever the status. Any other
     * status with ADD or UPDATE throws IllegalStateException.
     */
    private static Config.ConfOp getConfOp(ConsensusConfigCommand.OpType opType, ConsensusConfigCommand.NodeType status) {
        Config.ConfOp confOp;
        switch (opType) {
            case ADD:
                confOp = getAddOp(status);
                break;
            case REMOVE:
                confOp = Config.ConfOp.Remove;
                break;
            case UPDATE:
                confOp = getUpdateOp(status);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + opType);
        }
        return confOp;
    }

    private static Config.ConfOp getAddOp(ConsensusConfigCommand.NodeType status) {
        switch (status) {
            case VOTER:
                return Config.ConfOp.AddVoter;
            case LEARNER:
                return Config.ConfOp.AddLearner;
            default:
                throw new IllegalStateException("Unexpected node status when add node");
        }
    }

    private static Config.ConfOp getUpdateOp(ConsensusConfigCommand.NodeType status) {
        switch (status) {
            case VOTER:
                return Config.ConfOp.UpdateToVoter;
            case LEARNER:
                return Config.ConfOp.UpdateToLearner;
            default:
                throw new IllegalStateException("Unexpected node status when update node");
        }
    }

    /**
     * The file bytes pass through decryptFunc, are decoded as UTF-8 and encoded back. The result
     * equals decryptFunc's output only when that output is valid UTF-8; malformed sequences become
     * replacement characters. Any IOException is wrapped in ConfigException.
     */
    private static ByteString readFile2Byte(String path, Function<byte[], byte[]> decryptFunc) throws ConfigException {
        try (InputStream fis = Files.newInputStream(new File(path).toPath())) {
            String content = new String(decryptFunc.apply(ByteStreams.toByteArray(fis)), StandardCharsets.UTF_8);
            return ByteString.copyFrom(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ConfigException("failed to read bytes from file", e);
        }
    }

    private static ConsensusNode readConsenterFromFile(String filePath, String name) throws ConfigException {
        // An empty path means there is no node file: only the name is set, and every other field
        // stays null or 0.
        if (filePath.isEmpty()) {
            ConsensusNode node = new ConsensusNode();
            node.setName(name);
            return node;
        }
        ConsensusNode node = Parser.parseConfig(filePath, ConsensusNode.class);
        if (!node.name.equals(name)) {
            throw new ConfigException(
                    String.format("config file for node[%s] not equals operation node[%s]", node.name, name));
        }
        return node;
    }

    /**
     * The op string passed to createConsenterConfig and the opType passed here are independent of
     * each other. Pass ADD only for a config built with "add" from a file, since getConsenter then
     * reads its certificate paths.
     */
    public Consensus.ConfigChange getConfChange(ConsensusConfigCommand.OpType opType, ConsensusConfigCommand.NodeType status, Function<byte[], byte[]> decryptFunc) throws ConfigException {
        if (consensusNode == null) {
            throw new ConfigException("Config has not init yet.");
        }
        return Consensus.ConfigChange.newBuilder()
                .setOp(getConfOp(opType, status))
                .setConsenter(getConsenter(consensusNode, opType, decryptFunc))
                .build();
    }

    @Override
    public String toString() {
        return "ConsensusNodeConfig{" +
                "consensusNode=" + consensusNode +
                '}';
    }

    /**
     * Node description filled by Parser from a file. reeCert and teeCert hold file paths that
     * readFile2Byte reads, not certificate contents. port is a long, while reqPort and restPort
     * are ints.
     */
    public static class ConsensusNode {
        private String name;
        private String org;
        private String addr;
        private long port;
        private int reqPort;
        private int restPort;
        private String reeCert;
        private String teeCert;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrg() {
            return org;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public long getPort() {
            return port;
        }

        public void setPort(long port) {
            this.port = port;
        }

        public int getReqPort() {
            return reqPort;
        }

        public void setReqPort(int port) {
            this.reqPort = port;
        }

        public int getRestPort() {
            return restPort;
        }

        public void setRestPort(int port) {
            this.restPort = port;
        }

        public String getReeCert() {
            return reeCert;
        }

        public void setReeCert(String reeCert) {
            this.reeCert = reeCert;
        }

        public String getTeeCert() {
            return teeCert;
        }

        public void setTeeCert(String teeCert) {
            this.teeCert = teeCert;
        }
    }
}
