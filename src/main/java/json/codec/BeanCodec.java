/*
 * Reflective fallback codec: fields() gathers instance fields up the class chain, and
 * serializeList maps each field name to its converted value. deserialize creates an instance and
 * fills the fields found in the parsed object. It passes each field's generic type to JsonParser,
 * so nested List or Map fields keep their type arguments. Reflective and nested failures while
 * reading surface as IllegalArgumentException.
 */
package json.codec;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import json.util.TypeUtils;

/**
 * Any other object, as a JSON object of its instance fields; static and transient fields are left
 * out. An object with no such field is not written.
 */
public final class BeanCodec implements JsonDeserializer, JsonSerializer {

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        // Subclass fields come first, then each superclass up to Object. A name declared at two
        // levels appears twice, and serializeList keeps the superclass value because it is put
        // last.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    @Override
    public final boolean supports(Class<?> clazz) {
        // True for every class, arrays and maps included, so this codec must be checked after the
        // more specific codecs.
        return true;
    }

    @Override
    public final Object serializeList(Object target) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        try {
            for (Field field : fields(target.getClass())) {
                map.put(field.getName(), JsonWriter.toSerializable(field.get(target)));
            }
        }
        catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return map.isEmpty() ? null : map;
    }

    @Override
    public final Object deserialize(Object o, Type type) {
        if (!(o instanceof org.json.alipay.b)) {
            return null;
        }
        org.json.alipay.b object = (org.json.alipay.b) o;
        Class<?> clazz = TypeUtils.getRawClass(type);
        try {
            // Needs a declared no-argument constructor of any visibility; a non-static inner class
            // has none and fails here.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Field field : fields(clazz)) {
                // An absent field or a JSON null keeps the field's default.
                Object value = object.b(field.getName()) ? object.a(field.getName()) : null;
                if (value != null && value != org.json.alipay.b.a) {
                    field.set(bean, JsonParser.deserialize(value, field.getGenericType()));
                }
            }
            return bean;
        }
        catch (Exception e) {
            throw new IllegalArgumentException("create instane error, class " + clazz.getName(), e);
        }
    }
}
