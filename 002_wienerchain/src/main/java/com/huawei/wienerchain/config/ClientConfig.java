/*
 * Reads a YAML client configuration once, in the constructor, into a raw map, then builds SDK
 * objects from it when asked: a Crypto from client.type and client.identity, a Netty SslContext
 * from client.tls, and one WienerChainNode per entry under nodes. Each getter first calls check
 * and then re-reads the files it needs, so nothing is cached between calls. Every key and
 * certificate file passes through readFile. readFile canonicalizes the path and applies the
 * function given at construction, so one transform such as decryption covers all files.
 */
package com.huawei.wienerchain.config;

import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.security.Crypto;
import com.huawei.wienerchain.security.CryptoX509;

import io.netty.handler.ssl.SslContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

import org.yaml.snakeyaml.Yaml;

/**
 * resolves the relevant configurations about clients
 *
 */
public class ClientConfig {

    private static final String CLIENT       = "client";
    private static final String HOST_OVERRIDE = "hostOverride";
    private static final String HOST         = "host";
    private static final String PORT         = "port";

    /**
     * Root of the parsed YAML document. It is null when the file holds an empty document, and
     * check then turns every getter call into a ConfigException.
     */
    private final Map                  configMap;
    /**
     * Applied to raw file bytes in readFile. The one-argument constructor passes identity, which
     * leaves the bytes unchanged.
     */
    private final Function<byte[], byte[]> func;

    /**
     * path is the path of the config file
     */
    public ClientConfig(String path) throws ConfigException {
        this(path, Function.identity());
    }

    /**
     * path is the path of the config file
     * func is applied to the content of every key and certificate file read, e.g. for decryption
     */
    public ClientConfig(String path, Function<byte[], byte[]> func) throws ConfigException {
        this.func = func;
        // Checked before anything is opened, so a null path gives a ConfigException instead of
        // failing inside new File.
        if (path == null) {
            throw new ConfigException("file path is null");
        }
        try (InputStream fis = Files.newInputStream(new File(path).toPath())) {
            Yaml yaml = new Yaml();
            configMap = yaml.load(fis);
        } catch (NoSuchFileException e){
            throw new ConfigException("failed to find configuration file");
        } catch (IOException e){
            throw new ConfigException("failed to close file"+path,e);
        }

    }

    /**
     * Get the crypto object from the config object
     */
    public Crypto getCrypto() throws CryptoException, ConfigException, IOException {
        this.check();

        Map clientMap =  Helper.cast(CLIENT, Map.class, configMap);

        Map cryptoMap = Helper.cast("identity", Map.class, clientMap);

        // Lower-casing with the English locale keeps the result independent of the default locale.
        // For example, "ABC" always reaches CryptoX509.getCrypto as "abc".
        String type = clientMap.get("type").toString().toLowerCase(Locale.ENGLISH);

        byte[] key = readFile(cryptoMap.get("keyPath").toString());
        byte[] cert = readFile(cryptoMap.get("certPath").toString());

        return  CryptoX509.getCrypto(type, key, cert);
    }

    /**
     * Get the node list from the config object
     */
    public List<WienerChainNode> getWienerChainNodes() throws ConfigException, IOException, CryptoException {
        check();

        Map nodes = Helper.cast("nodes", Map.class, configMap);
        List<WienerChainNode> wienerChainNodeList = new ArrayList<>(nodes.size());

        for (Object entry : nodes.entrySet()) {
            Map.Entry nodeEntry = Helper.cast("entry", Map.Entry.class, entry);
            String name = nodeEntry.getKey().toString();
            Map urlMap = Helper.cast("url map", Map.class, nodeEntry.getValue());

            // A missing hostOverride becomes the empty string, while host and port are required.
            // The port goes through toString and parseInt, so both 8080 and "8080" in the YAML
            // give 8080, and a non-numeric value throws NumberFormatException.
            Object hostOverrideValue = urlMap.get(HOST_OVERRIDE);
            String hostOverride = hostOverrideValue == null ? "" : hostOverrideValue.toString();
            String host = urlMap.get(HOST).toString();
            int port = Integer.parseInt(urlMap.get(PORT).toString());

            // getSslContext runs once per node, so each node re-reads the TLS files and gets its
            // own context. When tls.enable is false, every node receives null.
            WienerChainNode wienerChainNode = new  WienerChainNode(name, hostOverride, host, port, getSslContext());
            wienerChainNodeList.add(wienerChainNode);
        }
        return wienerChainNodeList;
    }

    /**
     * Builds the TLS context from client.tls. When enable is false it returns null before any TLS
     * file is read.
     */
    @Nullable
    public SslContext getSslContext() throws IOException, ConfigException, CryptoException {
        this.check();

        Map clientMap = Helper.cast(CLIENT, Map.class, configMap);

        Map tlsMap = Helper.cast("tls", Map.class, clientMap);

        boolean enable = Helper.cast("enable", Boolean.class, tlsMap);

        if (!enable) return null;

        byte[] keyBytes = readFile(tlsMap.get("keyPath").toString());
        byte[] certBytes = readFile(tlsMap.get("certPath").toString());

        // rootPath must be a YAML list of path strings. roots keeps the list order, so roots[0]
        // comes from the first listed file.
        List<String> rootPaths = (List<String>) tlsMap.get("rootPath");
        int len =rootPaths.size();
        byte[][] roots = new byte[len][];
        for (int i = 0; i < len; i++) {
            roots[i] = readFile(rootPaths.get(i));
        }

        return CryptoX509.getSslContext(keyBytes, certBytes, roots);
    }

    private void check() throws ConfigException {
        if (configMap == null) {
            throw new ConfigException("GatewayConfig has not init yet. ");
        }
    }

    private byte[] readFile(String path) throws IOException {
        // Taking the canonical path first resolves relative paths against the working directory
        // and collapses "." and ".." segments before the read.
        Path paths = Paths.get(new File(path).getCanonicalPath());
        byte[] data = Files.readAllBytes(paths);
        return func.apply(data);
    }
}
