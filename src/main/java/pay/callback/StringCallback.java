/*
 * Single-method callback that receives one string result.
 */
package pay.callback;

public interface StringCallback {
    void onResult(String str);
}
