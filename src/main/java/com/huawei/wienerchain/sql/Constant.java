/*
 * Fixed strings for the SQL contract: its name, version, package path, sandbox, language, policy
 * and function names. It also holds the statement prefixes that executeUpdate refuses.
 */
package com.huawei.wienerchain.sql;

public class Constant {
    private Constant() {
    }

    /**
     * Matched as a prefix of the lower-cased, filtered SQL text in
     * PreparedStatement.executeUpdate.
     */
    public static final String CREATE_DB = "create database";
    public static final String CREATE_TABLE = "create table";
    public static final String DB_CONTRACT_PATH = "conf/sqldefault.zip";
    public static final String CONTRACT_SANBOX = "docker";
    public static final String CONTRACT_DEFAULT_LANG = "go";
    public static final String CONTRACT_VERSION = "v1";
    public static final String CONTRACT_POLICY = "SINGLE";
    public static final String CONTRACT_NAME = "sql_contract";
    public static final String CONTRACT_DESCRIPTION = "sql_description";
    public static final String DB_CONTRACT_EXECUTE_UPDATE = "executeUpdate";
    public static final String DB_CONTRACT_EXECUTE_QUERY = "executeQuery";
    public static final String DB_CONTRACT_EXECUTE_COMMIT = "commit";
}
