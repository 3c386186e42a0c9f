/*
 * request starts a new thread per call and posts params as UTF-8 form data to the url. It delivers
 * the body or the exception to the callback on the main looper, so either callback may touch views
 * directly.
 */
package pay.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * POSTs form-encoded params off the main thread and answers on the main thread. The system
 * property pay.gateway, when set, takes the place of the gateway's address.
 */
public class HttpClient {
    private static final String GATEWAY = "https://pay-gateway.example";

    public interface HttpCallback {
        void onFailure(Exception exception);

        void onSuccess(String result);
    }

    public static void request(final String url, final String params, final HttpCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String gateway = System.getProperty("pay.gateway");
                // Every occurrence of the gateway prefix in url is replaced, and a url without it
                // is used unchanged.
                URL target = new URL(gateway == null ? url : url.replace(GATEWAY, gateway));
                HttpURLConnection connection = (HttpURLConnection) target.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // Integer division keeps only the hundreds digit, so 204 passes while 301 or 500
                // go to onFailure.
                if (status / 100 != 2) {
                    throw new IOException("HTTP " + status);
                }
                String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                main.post(() -> callback.onSuccess(body));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
