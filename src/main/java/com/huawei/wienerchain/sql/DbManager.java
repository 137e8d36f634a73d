/*
 * Creates, joins and leaves databases, each backed by its own chain. Creation first checks that
 * the chain config declares a MySQL database type, then builds the chain and imports the SQL
 * contract. A failed import makes the affected nodes quit the chain again.
 */
package com.huawei.wienerchain.sql;

import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.config.GenesisConfig;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.SdkException;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.ChainConfig;
import com.huawei.wienerchain.proto.common.ChainConfigOuterClass.DBType;
import com.huawei.wienerchain.proto.common.NetConf.Entrypoint;

import java.io.IOException;
import java.util.List;
import java.util.function.Function;

public class DbManager {
    private final CommAction commAction;

    public DbManager(CommAction commAction) {
        this.commAction = commAction;
    }

    // 1) check db type is mysql
    // 2) create chain
    // 3) import contract
    public void createDb(String dbName, List<WienerChainNode> nodes, String chainConfigPath) throws SdkException, IOException {
        createDb(dbName, nodes, chainConfigPath, Function.identity());
    }

    /**
     * The byte function is handed to GenesisConfig together with the config path; the other
     * overload passes Function.identity(). The check runs before any node is contacted.
     */
    public void createDb(String dbName, List<WienerChainNode> nodes, String chainConfigPath, Function<byte[],byte[]> function) throws SdkException, IOException {
        checkConfig(dbName, chainConfigPath, function);

        // create db by join genesis block chain
        commAction.createChain(dbName, nodes, chainConfigPath);

        // import sql contract
        importContract(dbName, nodes);
    }

    private void checkConfig(String dbName, String chainConfigPath, Function<byte[],byte[]> function)
            throws SdkException {
        try {
            GenesisConfig genesisConfig = GenesisConfig.createGenesisConfig(chainConfigPath, function);
            ChainConfig chainConfig = genesisConfig.getChainConfig(dbName);
            // The chain config for this dbName must have DBType.MYSQL, otherwise nothing is
            // created.
            if(chainConfig.getDbType() != DBType.MYSQL){
                throw new SdkException("db type config is not mysql");
            }
        } catch (IOException | ConfigException e) {
            throw new SdkException(e);
        }
    }

    /**
     * On import failure, these nodes quit the chain and the import error is rethrown. If quitting
     * also fails, the quit's SdkException propagates instead.
     */
    private void importContract(String dbName, List<WienerChainNode> nodes) throws SdkException {
        try {
            commAction.importContract(dbName, nodes);
        } catch (SdkException e) {
            quitDb(dbName, nodes);
            throw e;
        }
    }

    /**
     * Only newNodes join and import the contract; the existing node is used just to read the
     * genesis block and config. A failed import makes only newNodes quit.
     */
    public void joinDb(String dbName, WienerChainNode existedNode, List<WienerChainNode> newNodes, Entrypoint entrypoint)
        throws SdkException {
        // join the existed db chain
        commAction.joinChain(dbName, existedNode, newNodes, entrypoint);

        // import sql contract
        importContract(dbName, newNodes);
    }

    public void quitDb(String dbName, List<WienerChainNode> nodes) throws SdkException {
        commAction.quitChain(dbName, nodes);
    }
}
