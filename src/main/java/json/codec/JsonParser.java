/*
 * Turns JSON text or already parsed values into objects of a requested type by trying an ordered
 * list of deserializers. parse wraps bracketed text in org.json.alipay.a and braced text in
 * org.json.alipay.b. Anything else is passed on as the trimmed string, and the result goes to
 * deserialize. CollectionCodec calls deserialize back for each element.
 */
package json.codec;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.util.TypeUtils;

public final class JsonParser {

    static List<JsonDeserializer> deserializers;

    static {
        deserializers = new ArrayList<JsonDeserializer>();
        deserializers.add(new SimpleTypeCodec());
        deserializers.add(new DateCodec());
        deserializers.add(new EnumCodec());
        deserializers.add(new MapCodec());
        deserializers.add(new JsonObjectCodec());
        deserializers.add(new CollectionCodec());
        deserializers.add(new ArrayCodec());
        deserializers.add(new BeanCodec());
    }

    /**
     * The first deserializer that supports the raw class and returns non-null wins. A null result
     * falls through to later deserializers, and null comes back when none succeeds.
     */
    @SuppressWarnings("unchecked")
    public final static <T> T deserialize(Object o, Type t) {
        for (JsonDeserializer serializer : deserializers) {
            Class<?> clazz = TypeUtils.getRawClass(t);
            if (serializer.supports(clazz)) {
                T object = (T) serializer.deserialize(o, t);
                if (object != null) return object;
            }
        }
        return null;
    }

    public final static Object parse(String text, Type t) {
        if (text == null || text.length() == 0) {
            return null;
        }
        else {
            text = text.trim();
            Object root;
            if (text.startsWith("[") && text.endsWith("]")) {
                root = new org.json.alipay.a(text);
            }
            else if (text.startsWith("{") && text.endsWith("}")) {
                root = new org.json.alipay.b(text);
            }
            else {
                root = text;
            }
            return deserialize(root, t);
        }
    }
}
