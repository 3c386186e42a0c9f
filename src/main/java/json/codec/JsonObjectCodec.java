package json.codec;

import java.lang.reflect.Type;

/**
 * Reading only: a parsed JSON object asked for as itself.
 */
public final class JsonObjectCodec implements JsonDeserializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        // Only the exact class matches; subclasses do not.
        return clazz == org.json.alipay.b.class;
    }

    @Override
    public final Object deserialize(Object o, Type type) {
        // The parsed object is returned as is.
        return o instanceof org.json.alipay.b ? o : null;
    }
}
