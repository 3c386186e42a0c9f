/*
 * Writes any Map as a LinkedHashMap keyed by each key's String.valueOf, keeping the source's
 * iteration order. It reads an org.json.alipay.b value into a map whose values JsonParser converts
 * to the declared value type.
 */
package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import json.util.TypeUtils;

public final class MapCodec implements JsonDeserializer, JsonSerializer {

    @Override
    public final boolean supports(Class<?> clazz) {
        return Map.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object serializeList(Object target) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) target).entrySet()) {
            // Keys that print alike merge: Integer 1 and String "1" both become "1", and the later
            // entry wins.
            map.put(String.valueOf(entry.getKey()), JsonWriter.toSerializable(entry.getValue()));
        }
        return map;
    }

    @Override
    public final Object deserialize(Object o, Type type) {
        if (!(o instanceof org.json.alipay.b)) {
            return null;
        }
        // Like CollectionCodec, values need a declared type.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        // Index 1 is the value type, as Integer in Map<String, Integer>; the key type is ignored
        // and keys stay the parsed names.
        Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
        Class<?> clazz = TypeUtils.getRawClass(type);
        Map<String, Object> map;
        try {
            // A type of Map itself gets a HashMap; a concrete class needs a public no-argument
            // constructor for Class.newInstance.
            map = clazz.isInterface() ? new HashMap<String, Object>() : (Map<String, Object>) clazz.newInstance();
        }
        catch (Exception e) {
            throw new IllegalArgumentException("create instane error, class " + clazz.getName());
        }
        org.json.alipay.b object = (org.json.alipay.b) o;
        for (Iterator<String> names = object.a(); names.hasNext(); ) {
            String name = names.next();
            map.put(name, JsonParser.deserialize(object.a(name), valueType));
        }
        return map;
    }
}
