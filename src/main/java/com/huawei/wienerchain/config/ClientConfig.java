package com.huawei.wienerchain.config;

import com.huawei.wienerchain.HostInfo;
import com.huawei.wienerchain.WienerChainNode;
import com.huawei.wienerchain.WienerChainNodeImpl;
import com.huawei.wienerchain.exception.ConfigException;
import com.huawei.wienerchain.exception.CryptoException;
import com.huawei.wienerchain.exception.InvalidParameterException;
import com.huawei.wienerchain.message.Builder;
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

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * Blockchain gateway configuration.
 */
public class ClientConfig {
    private final static String CLIENT = "client";

    private static final String HOST_OVERRIDE = "hostOverride";
    private static final String HOST = "host";
    private static final String PORT = "port";

    /**
     * Raw YAML tree, which is null when the file holds no document; check() rejects that before
     * any getter reads it.
     */
    private final Map configMap;

    /**
     * Applied to the bytes of every file read through readFile (keys, certs, roots); identity by
     * default.
     */
    private final Function<byte[], byte[]> func;

    /**
     * Creates a new blockchain gateway configuration from file path.
     *
     * @param path The configuration file path.
     * @throws ConfigException Exception occurs while there is no configuration file.
     */
    public ClientConfig(String path) throws ConfigException {
        this(path, Function.identity());
    }

    /**
     * Creates a new blockchain gateway configuration from file path.
     *
     * @param path The configuration file path.
     * @param func The function applied to the bytes of every file read from the configuration.
     * @throws ConfigException Exception occurs while there is no configuration file.
     */
    public ClientConfig(String path, Function<byte[], byte[]> func) throws ConfigException {
        this.func = func;
        if (path == null) {
            throw new ConfigException("file path is null");
        }
        try (final InputStream fis = Files.newInputStream(new File(path).toPath())) {

            // SafeConstructor builds only standard maps, lists and scalars, never arbitrary Java
            // classes named by YAML tags.
            final LoaderOptions options = new LoaderOptions();
            final SafeConstructor constructor = new SafeConstructor(options);
            final Yaml yaml = new Yaml(constructor);
            configMap = yaml.load(fis);
        } catch (NoSuchFileException e) {
            throw new ConfigException("failed to find configuration file");
        } catch (IOException e) {
            throw new ConfigException("failed to close file" + path, e);
        }
    }

    /**
     * Gets crypto for sdk.
     *
     * @return The crypto provider.
     * @throws CryptoException Exception for crypto-related errors
     * @throws ConfigException Exception occurs when there is an invalid config
     * @throws IOException Exception when reading files
     */
    public Crypto getCrypto() throws CryptoException, ConfigException, IOException {
        check();
        Map clientMap = Helper.cast(CLIENT, Map.class, configMap);
        Map cryptoMap = Helper.cast("identity", Map.class, clientMap);
        // The type is read from the client map itself, not from identity; Locale.ENGLISH keeps
        // lowercasing independent of the default locale.
        String type = clientMap.get("type").toString().toLowerCase(Locale.ENGLISH);
        // Both paths go through readFile, so func is applied to the key and the cert.
        byte[] key = readFile(cryptoMap.get("keyPath").toString());
        byte[] cert = readFile(cryptoMap.get("certPath").toString());
        return CryptoX509.getCrypto(type, key, cert);
    }

    /**
     * Gets WienerChain nodes from configuration.
     *
     * @return WienerChain list.
     * @throws ConfigException Exception occurs when there is an invalid config
     * @throws IOException Exception when reading files
     * @throws CryptoException Exception for crypto-related errors
     */
    public List<WienerChainNode> getWienerChainNodes() throws ConfigException, IOException, CryptoException {
        check();
        // Each entry maps a node name to a map holding host, port and an optional hostOverride.
        Map nodes = Helper.cast("nodes", Map.class, configMap);
        List<WienerChainNode> wienerChainNodeList = new ArrayList<>(nodes.size());
        for (Object entry : nodes.entrySet()) {
            Map.Entry nodeEntry = Helper.cast("entry", Map.Entry.class, entry);
            String name = nodeEntry.getKey().toString();
            try {
                Builder.checkNode(name);
            } catch (InvalidParameterException e) {
                // A name rejected by Builder.checkNode fails the whole load, not just that node.
                throw new ConfigException("invalid node name in config", e);
            }
            Map urlMap = Helper.cast("url map", Map.class, nodeEntry.getValue());
            Object object = urlMap.get(HOST_OVERRIDE);
            // An absent hostOverride becomes an empty string.
            String hostOverride = object == null ? "" : object.toString();
            String host = urlMap.get(HOST).toString();
            // The port may be written as a number or a string; anything that is not an int makes
            // parseInt throw NumberFormatException.
            int port = Integer.parseInt(urlMap.get(PORT).toString());
            HostInfo hostInfo = new HostInfo(hostOverride, host, port);
            // The SslContext and Crypto are rebuilt for every node, so the TLS and identity files
            // are read again for each node.
            WienerChainNode wienerChainNode = new WienerChainNodeImpl(name, hostInfo, getSslContext(), getCrypto());
            wienerChainNodeList.add(wienerChainNode);
        }
        return wienerChainNodeList;
    }

    /**
     * Gets SslContext from configuration.
     *
     * @return SslContext, return null when tls is disabled.
     * @throws IOException Exception when reading files
     * @throws ConfigException Exception occurs when there is an invalid config
     * @throws CryptoException Exception for crypto-related errors
     */
    @Nullable
    public SslContext getSslContext() throws IOException, ConfigException, CryptoException {
        check();
        Map clientMap = Helper.cast(CLIENT, Map.class, configMap);
        Map tlsMap = Helper.cast("tls", Map.class, clientMap);
        // enable must be a Boolean; when it is false, no TLS file is read and null is returned.
        boolean isEnabled = Helper.cast("enable", Boolean.class, tlsMap);
        if (!isEnabled) {
            return null;
        }
        byte[] keyBytes = readFile(tlsMap.get("keyPath").toString());
        byte[] certBytes = readFile(tlsMap.get("certPath").toString());
        // rootPath is expected to be a list of path strings, and each path is read in order into
        // roots.
        List<String> rootPaths = (List<String>) tlsMap.get("rootPath");
        int len = rootPaths.size();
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
        // The path is made canonical before reading, and relative paths resolve against the
        // working directory.
        final Path paths = Paths.get(new File(path).getCanonicalPath());
        final byte[] bytes = Files.readAllBytes(paths);
        return this.func.apply(bytes);
    }
}
