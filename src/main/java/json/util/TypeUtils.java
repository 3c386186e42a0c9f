/*
 * Reduces a reflective Type to its Class, and tells whether a class is a primitive, a boxed
 * primitive or String.
 */
package json.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public final class TypeUtils {

    private static final List<Class<?>> WRAPPERS = Arrays.<Class<?>>asList(Boolean.class, Character.class,
            Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class, String.class);

    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        else if (type instanceof ParameterizedType) {
            // Type arguments are dropped, so List<String> yields List; wildcards, type variables
            // and generic arrays throw instead.
            return getRawClass(((ParameterizedType) type).getRawType());
        }
        throw new IllegalArgumentException("Unsupported type : " + type);
    }

    public static boolean isSimpleType(Class<?> clazz) {
        return clazz.isPrimitive() || WRAPPERS.contains(clazz);
    }
}
