package com.huawei.wienerchain.database;

import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.config.GenesisConfig;
import com.huawei.wienerchain.database.jdbc.CommAction;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass;
import com.huawei.wienerchain.proto.common.NetConf;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.function.Function;

/**
 * The database manager class.
 */
public class DbManager {
    private final CommAction commAction;

    public DbManager(CommAction commAction) {
        this.commAction = commAction;
    }

    /**
     * Create db.
     *
     * @param dbName the create db name.
     * @param nodes the create nodes.
     * @param genesisConfigPath the genesis config path.
     * @throws SdkException sdk exception.
     */
    public void createDb(String dbName, List<WienerChainNode> nodes,
                         String genesisConfigPath) throws SdkException {
        // Function.identity() passes the genesis config bytes through unchanged.
        createDb(dbName, nodes, genesisConfigPath, Function.identity());
    }

    /**
     * Create db.
     *
     * @param dbName the create db name.
     * @param nodes the create nodes.
     * @param genesisConfigPath the genesis config path.
     * @param func  byte function passed to the genesis config loader.
     * @throws SdkException sdk exception.
     */
    public void createDb(String dbName, List<WienerChainNode> nodes,
                         String genesisConfigPath,
                         Function<byte[], byte[]> func) throws SdkException {
        // The genesis config is read and checked before any node is contacted. A non-MYSQL db type
        // fails without creating anything.
        checkConfig(dbName, genesisConfigPath, func);
        try {
            commAction.createChain(dbName, nodes, genesisConfigPath);
        } catch (SQLException e) {
            throw new SdkException("failed to create chain with SQLException");
        }
        // Runs only after every node has joined. If the import fails, the same nodes are made to
        // quit again.
        importContract(dbName, nodes);
    }

    private void checkConfig(String dbName, String genesisConfigPath, Function<byte[], byte[]> func) throws SdkException {
        try {
            GenesisConfig genesisConfig = GenesisConfig.createGenesisConfig(genesisConfigPath, func);
            ChainConfigOuterClass.ChainConfig chainConfig = genesisConfig.getChainConfig(dbName);
            if (chainConfig.getDbType() != ChainConfigOuterClass.DBType.MYSQL) {
                throw new SdkException("db type config is not mysql");
            }
        } catch (IOException | ConfigException e) {
            // Read and parse errors are kept as the cause of the SdkException.
            throw new SdkException(e);
        }
    }

    private void importContract(String dbName, List<WienerChainNode> nodes) throws SdkException {
        try {
            commAction.importContract(dbName, nodes);
        } catch (SQLException e) {
            // Rolls back the chain membership before reporting the import error. If the quit
            // itself fails, its SdkException is thrown instead and the import error is lost.
            quitDb(dbName, nodes);
            throw new SdkException("failed to import contract with SQLException");
        }
    }

    /**
     * join db.
     *
     * @param dbName the join db name.
     * @param existedNode the exist node.
     * @param newNodes the join new nodes.
     * @param entrypoint entry point of merging network.
     * @throws SdkException sdk exception.
     */
    public void joinDb(String dbName,
                       WienerChainNode existedNode,
                       List<WienerChainNode> newNodes,
                       NetConf.Entrypoint entrypoint) throws SdkException {
        try {
            commAction.joinChain(dbName, existedNode, newNodes, entrypoint);
        } catch (SQLException e) {
            throw new SdkException("failed to join chain with SQLException");
        }
        // On import failure, only the newly joined nodes quit; existedNode is left as it was.
        importContract(dbName, newNodes);
    }

    /**
     * quit db.
     *
     * @param dbName the quit db name.
     * @param nodes the quit nodes.
     * @throws SdkException sdk exception
     */
    public void quitDb(String dbName, List<WienerChainNode> nodes) throws SdkException {
        try {
            commAction.quitChain(dbName, nodes);
        } catch (SQLException e) {
            throw new SdkException("failed to quit chain with SQLException");
        }
    }
}
