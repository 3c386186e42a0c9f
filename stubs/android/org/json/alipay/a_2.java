// Stand-in for the JSON array class of the payment SDK's JSON library, handing on to org.json.
package org.json.alipay;

import org.json.JSONArray;

import java.util.List;

public class a_2 {
    private final JSONArray array;

    a_2(JSONArray array) {
        this.array = array;
    }

    public a_2(String text) {
        this((JSONArray) b_2.read(text));
    }

    public a_2(List list) {
        this(new JSONArray(list));
    }

    /** The length. */
    public int a() {
        return array.length();
    }

    /** The element at index, or null. */
    public Object a(int index) {
        return b_2.held(array.opt(index));
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
