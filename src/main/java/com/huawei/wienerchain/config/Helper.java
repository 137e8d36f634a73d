package com.huawei.wienerchain.config;

import com.huawei.wienerchain.exception.SDKRuntimeException;

import java.util.List;
import java.util.Map;

/**
 * Checked casts for values read from untyped config maps. A missing value or one of the wrong
 * type throws the unchecked SDKRuntimeException naming the key and the expected type, so callers
 * inside lambdas need no throws clause.
 */
public final class Helper {
    /**
     * Static use only; the class cannot be instantiated.
     */
    private Helper() {
    }

    /**
     * Looks up key in map and checks the value is a T.
     *
     * @param key  the key to look up
     * @param type the expected type
     * @param map  the config map
     * @param <T>  the expected type
     * @return the value
     */
    public static <T> T cast(String key, Class<T> type, Map<?, ?> map) {
        // A null map is an error here, while the overload with a default returns the default
        // instead.
        if (map == null) {
            throw new SDKRuntimeException(String.format("no map to look up %s in", key));
        }
        // An absent key gives null, which the next cast reports as "missing".
        return cast(key, type, map.get(key));
    }

    /**
     * Same as {@link #cast(String, Class, Map)}, but gives defaultValue when the map is null or
     * holds no value for the key.
     *
     * @param key          the key to look up
     * @param type         the expected type
     * @param map          the config map, may be null
     * @param defaultValue the value when the key is absent
     * @param <T>          the expected type
     * @return the value or defaultValue
     */
    public static <T> T cast(String key, Class<T> type, Map<?, ?> map, T defaultValue) {
        // A key mapped to null counts as absent and also yields defaultValue. A present value of
        // the wrong type still throws.
        if (map == null || map.get(key) == null) {
            return defaultValue;
        }
        return cast(key, type, map.get(key));
    }

    /**
     * Checks value is a T and returns it; name only goes into the error text.
     *
     * @param name  the name of the value
     * @param type  the expected type
     * @param value the value
     * @param <T>   the expected type
     * @return the value as a T
     */
    public static <T> T cast(String name, Class<T> type, Object value) {
        // isInstance is false for null, so a missing value fails here too.
        if (!type.isInstance(value)) {
            throw new SDKRuntimeException(String.format("%s should be a %s, but is %s", name, type.getSimpleName(),
                    value == null ? "missing" : "a " + value.getClass().getSimpleName()));
        }
        return type.cast(value);
    }

    /**
     * Checks value is a list whose elements are all T.
     *
     * @param name     the name of the value
     * @param elemType the expected element type
     * @param value    the value
     * @param <T>      the expected element type
     * @return the list
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> castList(String name, Class<T> elemType, Object value) {
        List<?> list = cast(name, List.class, value);
        for (Object each : list) {
            // An empty list passes. A bad element is reported under e.g. "nodes element".
            cast(name + " element", elemType, each);
        }
        // Unchecked, but every element was checked above. The list itself is returned, not a copy.
        return (List<T>) list;
    }
}
