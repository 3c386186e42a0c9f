// Stand-in for the JSON object class of the payment SDK's JSON library, handing on to org.json.
// What it holds comes back with nested objects as b_2, arrays as a_2 and JSON null as null.
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;
import java.util.Map;

public class b_2 {
    private final JSONObject object;

    b_2(JSONObject object) {
        this.object = object;
    }

    public b_2(String text) {
        this((JSONObject) read(text));
    }

    public b_2(Map map) {
        this(new JSONObject(map));
    }

    /** The names this object holds. */
    public Iterator<String> a() {
        return object.keys();
    }

    /** The value under name, or null. */
    public Object a(String name) {
        return held(object.opt(name));
    }

    /** The quoted JSON string. */
    public static String c(String text) {
        return JSONObject.quote(text);
    }

    @Override
    public String toString() {
        return object.toString();
    }

    static Object read(String text) {
        try {
            return new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Object held(Object value) {
        if (value instanceof JSONObject) return new b_2((JSONObject) value);
        if (value instanceof JSONArray) return new a_2((JSONArray) value);
        return value == JSONObject.NULL ? null : value;
    }
}
