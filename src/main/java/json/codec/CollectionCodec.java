/*
 * Converts between Java collections and org.json.alipay.a values. Serializing copies each element
 * through JsonWriter.toSerializable into a new ArrayList. Deserializing first picks a concrete
 * collection for the requested type with createCollection. It then fills that collection element
 * by element through JsonParser.deserialize, using the first generic argument of the type.
 */
package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import json.util.TypeUtils;

public final class CollectionCodec implements JsonDeserializer, JsonSerializer {

    /**
     * Branch order matters because each test asks whether the requested class can hold the
     * candidate. Set and Collection both accept HashSet, so they get a HashSet. SortedSet gets a
     * TreeSet and List gets an ArrayList. AbstractCollection is checked first so that it gets an
     * ArrayList and not a HashSet. Any other class needs a no-arg constructor, and any failure
     * there becomes an IllegalArgumentException without the cause.
     */
    private static Collection<Object> createCollection(Class<?> collectionClass, Type type) {
        Collection<Object> collection;

        if (collectionClass == AbstractCollection.class) {
            collection = new ArrayList<Object>();
        }
        else if (collectionClass.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<Object>();
        }
        else if (collectionClass.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<Object>();
        }
        else if (collectionClass.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<Object>();
        }
        else if (collectionClass.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<Object>();
        }
        else if (collectionClass.isAssignableFrom(EnumSet.class)) {
            // Only EnumSet itself reaches this branch, since its other supertypes already match
            // HashSet. The element class comes from the first type argument.
            Type itemType;
            if (type instanceof ParameterizedType) {
                itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            else {
                itemType = Object.class;
            }
            collection = (Collection) EnumSet.noneOf((Class) itemType);
        }
        else {
            try {
                collection = (Collection<Object>) collectionClass.newInstance();
            }
            catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + collectionClass.getName());
            }
        }

        return collection;
    }

    @Override
    public final Object serializeList(Object target) {
        // The result is always an ArrayList, whatever the source collection, and JsonWriter.toJson
        // relies on that when it casts to List. Null elements stay null.
        List<Object> list = new ArrayList<Object>();
        for (Object o : (Iterable<Object>) target) {
            list.add(JsonWriter.toSerializable(o));
        }
        return list;
    }

    @Override
    public final boolean supports(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object deserialize(Object o, Type type) {
        // o must be non-null. Anything whose exact class is not org.json.alipay.a gives null, so
        // JsonParser tries its next deserializer.
        if (!o.getClass().equals(org.json.alipay.a.class)) {
            return null;
        }
        Class<?> clazz = TypeUtils.getRawClass(type);
        org.json.alipay.a array = (org.json.alipay.a) o;
        Collection<Object> collection = createCollection(clazz, type);
        Type itemType;
        // A raw type such as a plain List has no element type and is rejected.
        if (type instanceof ParameterizedType) {
            itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        // Each array.a(i), for i below array.a(), is converted with itemType, and a null result is
        // still added.
        for (int i = 0; i < array.a(); i++) {
            Object obj = JsonParser.deserialize(array.a(i), itemType);
            collection.add(obj);
        }
        return collection;
    }
}
