/*
 * Passes simple values through unchanged on write. On read, it converts a parsed string, number or
 * boolean to the requested primitive, wrapper or String through its toString text.
 */
package json.codec;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import json.util.TypeUtils;

public final class SimpleTypeCodec implements JsonDeserializer, JsonSerializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return TypeUtils.isSimpleType(clazz);
    }

    @Override
    public final Object serializeList(Object target) {
        return target;
    }

    @Override
    public final Object deserialize(Object o, Type type) {
        if (!(o instanceof String || o instanceof Number || o instanceof Boolean)) {
            return null;
        }
        Class<?> clazz = TypeUtils.getRawClass(type);
        String text = o.toString();
        if (clazz == String.class) return text;
        // Any text other than true, in any letter case, gives false, so "yes" reads as false.
        if (clazz == boolean.class || clazz == Boolean.class) return Boolean.valueOf(text);
        if (clazz == char.class || clazz == Character.class) return text.charAt(0);
        // Numbers go through BigDecimal, so "3.9" read as int gives 3, and 300 read as byte wraps
        // to 44. Text that is not a number, such as "NaN", throws NumberFormatException.
        BigDecimal number = new BigDecimal(text);
        if (clazz == int.class || clazz == Integer.class) return number.intValue();
        if (clazz == long.class || clazz == Long.class) return number.longValue();
        if (clazz == double.class || clazz == Double.class) return number.doubleValue();
        if (clazz == float.class || clazz == Float.class) return number.floatValue();
        if (clazz == short.class || clazz == Short.class) return number.shortValue();
        return number.byteValue();
    }
}
