/*
 * Converts objects into JSON text. toSerializable runs the first matching serializer from an
 * ordered list. toJson accepts only a simple type, a Collection or a Map from toSerializable, and
 * renders them with org.json.alipay.b.c, org.json.alipay.a and org.json.alipay.b respectively.
 * CollectionCodec calls toSerializable back for each element.
 */
package json.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import json.util.TypeUtils;

public final class JsonWriter {

    /**
     * Unlike the JsonParser list, this one has no JsonObjectCodec. Its order decides which
     * serializer claims a class first.
     */
    private static List<JsonSerializer> serializers;

    static {
        serializers = new ArrayList<JsonSerializer>();
        serializers.add(new SimpleTypeCodec());
        serializers.add(new DateCodec());
        serializers.add(new EnumCodec());
        serializers.add(new MapCodec());
        serializers.add(new CollectionCodec());
        serializers.add(new ArrayCodec());
        serializers.add(new BeanCodec());
    }

    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        Object serialized = toSerializable(object);
        // serialized cannot be null here, because toSerializable returns non-null for non-null
        // input or throws.
        if (TypeUtils.isSimpleType(serialized.getClass())) {
            return org.json.alipay.b.c(serialized.toString());
        }
        else if (Collection.class.isAssignableFrom(serialized.getClass())) {
            // CollectionCodec output is always an ArrayList, so this cast holds for it.
            List<Object> list = (List<Object>) serialized;
            org.json.alipay.a array = new org.json.alipay.a(list);
            return array.toString();
        }
        else if (Map.class.isAssignableFrom(serialized.getClass())) {
            Map<Object, Object> map = (Map<Object, Object>) serialized;
            org.json.alipay.b obj = new org.json.alipay.b(map);
            return obj.toString();
        }
        else {
            throw new IllegalArgumentException("Unsupported Class : " + serialized.getClass());
        }
    }

    public static Object toSerializable(final Object object) {
        if (object == null) {
            return null;
        }
        else {
            // A serializer that supports the class but returns null lets later serializers try. If
            // none produces a value, the class is rejected.
            for (JsonSerializer serializer : serializers) {
                if (serializer.supports(object.getClass())) {
                    final Object o = serializer.serializeList(object);
                    if (o != null) {
                        return o;
                    }
                }
            }
            throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
        }
    }
}
