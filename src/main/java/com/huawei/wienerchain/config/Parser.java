package com.huawei.wienerchain.config;

import com.google.common.base.CaseFormat;
import com.huawei.wienerchain.exception.ConfigException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.Map;
import java.util.Optional;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.introspector.Property;
import org.yaml.snakeyaml.introspector.PropertyUtils;

/**
 * This class is used to parser the config file.
 *
 * @param <T> The config class.
 */
public class Parser<T> {
    /**
     * Separates nested keys in a lookup path. For example, "a:b:c" reads key c inside map b inside
     * map a.
     */
    private static final char SEPARATOR = ':';

    /**
     * The common method used to parse the config file.
     *
     * @param filepath    The config filepath.
     * @param configClass The config class type.
     * @param <T>         The config class.
     * @return The parsed config object.
     * @throws ConfigException Config exception.
     */
    public static <T> T parseConfig(String filepath, Class<T> configClass) throws ConfigException {
        return readConfigFromFile(filepath, configClass);
    }

    /**
     * The existence check gives a clear error for a wrong path. If the file disappears before it
     * is opened, the NoSuchFileException branch reports it instead. Any other IOException,
     * including a failed close, keeps its cause.
     */
    private static <T> T readConfigFromFile(String filepath, Class<T> configClass) throws ConfigException {
        File file = new File(filepath);
        if (!file.exists()) {
            throw new ConfigException("there is no config file exist.");
        }
        try (InputStream configInputStream = Files.newInputStream(file.toPath())) {
            return loadYamlConfig(configInputStream, configClass);
        } catch (NoSuchFileException e) {
            throw new ConfigException("failed to open config file");
        } catch (IOException e) {
            throw new ConfigException("failed to close config file.", e);
        }
    }

    private static <T> T loadYamlConfig(InputStream configInputStream, Class<T> configClass) {
        // Maps each YAML key to a lowerCamel bean property. "TickInterval" becomes "tickInterval".
        // "view_timeout_tick" passes the first step unchanged and becomes "viewTimeoutTick" in the
        // second.
        PropertyUtils property = new PropertyUtils() {
            @Override
            public Property getProperty(Class<?> type, String propertyName) {
                String name = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_CAMEL, propertyName);
                if (name.contains("_")) {
                    name = CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, name);
                }
                return super.getProperty(type, name);
            }
        };
        // Keys with no matching property are ignored instead of failing the whole load.
        property.setSkipMissingProperties(true);
        Constructor constructor = new Constructor(configClass);
        constructor.setPropertyUtils(property);
        Yaml yaml = new Yaml(constructor);
        return yaml.load(configInputStream);
    }

    /**
     * Try to parse nested config by path.
     *
     * @param map The java map from the config.
     * @param path The path like example:field.
     * @return Optional of object.
     */
    public static Optional<Object> findNestedValByPath(Map<String, Object> map, String path) {
        // Splits at the last separator, so "a:b:c" walks the map path "a:b" and then reads "c". A
        // missing key anywhere yields an empty Optional.
        int last = path.lastIndexOf(SEPARATOR);
        if (last < 0) {
            return Optional.ofNullable(map.get(path));
        }
        String key = path.substring(last + 1);
        return findNestedMapByPath(map, path.substring(0, last)).map(m -> m.get(key));
    }

    private static Optional<Map<String, Object>> findNestedMapByPath(Map<String, Object> map, String path) {
        int index = path.indexOf(SEPARATOR);
        if (index < 0) {
            // An intermediate value that is not a Map fails this cast with ClassCastException
            // rather than giving an empty Optional.
            return Optional.ofNullable(map.get(path)).map(m -> (Map<String, Object>) m);
        }
        return Optional.ofNullable(map.get(path.substring(0, index))).map(m -> (Map<String, Object>) m)
            .flatMap(m -> findNestedMapByPath(m, path.substring(index + 1)));
    }

}
