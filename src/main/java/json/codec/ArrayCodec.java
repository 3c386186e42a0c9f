/*
 * Turns any Java array, primitive or object, into a List of converted elements. It also builds a
 * typed array from an org.json.alipay.a value, converting element i with JsonParser for the
 * component class; any other input reads as null.
 */
package json.codec;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.util.TypeUtils;

public final class ArrayCodec implements JsonDeserializer, JsonSerializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return clazz.isArray();
    }

    @Override
    public final Object serializeList(Object target) {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < Array.getLength(target); i++) {
            list.add(JsonWriter.toSerializable(Array.get(target, i)));
        }
        return list;
    }

    @Override
    public final Object deserialize(Object o, Type type) {
        if (!(o instanceof org.json.alipay.a)) {
            return null;
        }
        org.json.alipay.a array = (org.json.alipay.a) o;
        // Only a plain Class type works here, because a generic array type makes getRawClass throw
        // IllegalArgumentException.
        Class<?> itemClass = TypeUtils.getRawClass(type).getComponentType();
        Object result = Array.newInstance(itemClass, array.a());
        for (int i = 0; i < array.a(); i++) {
            Array.set(result, i, JsonParser.deserialize(array.a(i), itemClass));
        }
        return result;
    }
}
