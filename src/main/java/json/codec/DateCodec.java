/*
 * Writes a Date as its millisecond count and reads a Number back as a Date, truncating any
 * fraction, so 1.9 gives 1 ms. A string value reads as null.
 */
package json.codec;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateCodec implements JsonDeserializer, JsonSerializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Date.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object serializeList(Object target) {
        return ((Date) target).getTime();
    }

    @Override
    public final Object deserialize(Object o, Type type) {
        return o instanceof Number ? new Date(((Number) o).longValue()) : null;
    }
}
