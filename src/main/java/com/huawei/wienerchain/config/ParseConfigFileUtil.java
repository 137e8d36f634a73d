/*
 * Loads a YAML file into a new instance of a given class with SnakeYAML, rewriting each key to
 * lower camel case so that upper camel or underscore keys still bind to bean properties.
 * parseConfig passes to readConfigFromFile, which checks that the file exists, opens it and hands
 * the stream to loadYamlConfig.
 */
package com.huawei.wienerchain.config;

import com.google.common.base.CaseFormat;
import com.huawei.wienerchain.exception.ConfigException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.introspector.Property;
import org.yaml.snakeyaml.introspector.PropertyUtils;

public class ParseConfigFileUtil<T> {

  private ParseConfigFileUtil() {
  }

  /**
   * parse config file.
   *
   * @param filepath config file path
   * @param configClass class of the config object
   * @return config object
   */
  public static <T> T parseConfig(String filepath, Class<T> configClass) throws ConfigException {
    return readConfigFromFile(filepath, configClass);
  }

  private static <T> T readConfigFromFile(String filepath, Class<T> configClass)
      throws ConfigException {
    File file = new File(filepath);
    if (!file.exists()) {
      throw new ConfigException("there is no config file exist.");
    }

    // Try-with-resources closes the stream after loading, so an IOException caught here comes from
    // that close.
    try (FileInputStream configInputStream = new FileInputStream(file)) {
      return loadYamlConfig(configInputStream, configClass);
    } catch (FileNotFoundException e) {
      throw new ConfigException("failed to open config file.");
    } catch (IOException e) {
      throw new ConfigException("failed to close config file.");
    }
  }

  private static <T> T loadYamlConfig(InputStream configInputStream, Class<T> configClass) {
    Constructor constructor = new Constructor(configClass);
    // config name likes T_T_T_T
    PropertyUtils property = new PropertyUtils() {
      @Override
      public Property getProperty(Class<?> type, String name) {
        // Only the first letter is lowered, e.g. "MaxSize" becomes "maxSize"; "Max_size" becomes
        // "max_size", which the next step turns into "maxSize".
        name = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_CAMEL, name);
        // config name likes t_T_T_T
        if (name.contains("_")) {
          name = CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, name); //t_T -> tT
        }
        return super.getProperty(type, name);
      }
    };

    // Keys with no matching property are ignored instead of making the load fail.
    property.setSkipMissingProperties(true);
    constructor.setPropertyUtils(property);
    Yaml yaml = new Yaml(constructor);
    // The document root must map to configClass.
    return yaml.load(configInputStream);
  }
}
