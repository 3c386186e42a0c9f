/*
 * Writes an enum constant as its name and reads a string back with Enum.valueOf. That lookup is
 * case-sensitive and throws IllegalArgumentException for a name the enum lacks; non-strings read
 * as null.
 */
package json.codec;

import java.lang.reflect.Type;

import json.util.TypeUtils;

public final class EnumCodec implements JsonDeserializer, JsonSerializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object serializeList(Object target) {
        return ((Enum<?>) target).name();
    }

    @Override
    public final Object deserialize(Object o, Type type) {
        return o instanceof String ? Enum.valueOf((Class) TypeUtils.getRawClass(type), (String) o) : null;
    }
}
