/*
 * Each call builds a new OkHttpClient and Retrofit instance and returns a proxy for the given
 * interface. The property is read once per call, so setting it later affects only services created
 * afterwards.
 */
package commlib.net.client;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client (Gson converter, callbacks on the main thread). When the system
 * property conch.server.url is set (e.g. http://127.0.0.1:8080/), every request goes to that
 * server instead, with its path and query kept.
 */
public class RetrofitClient {
    public static final String SERVER_URL = "conch.server.url";

    public static <T> T createService(Class<T> cls, String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String server = System.getProperty(SERVER_URL);
        if (server != null && !server.isEmpty()) {
            // HttpUrl.get throws on a malformed value, so a bad property makes createService
            // itself fail.
            HttpUrl local = HttpUrl.get(server);
            // Example: with the override on port 8080, a request for /api/list?x=1 keeps
            // /api/list?x=1 and changes only the scheme, host and port.
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(local.scheme()).host(local.host()).port(local.port()).build())
                    .build()));
        }
        // baseUrl must end in a slash, or Retrofit rejects it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(cls);
    }
}
