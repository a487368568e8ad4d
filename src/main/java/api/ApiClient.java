/*
 * Holds one process-wide Retrofit instance, built lazily from the address that setBaseUrl stored
 * beforehand. Setting a new address drops the built instance, so the next getClient call rebuilds
 * it. The client decodes JSON with Gson, lets services return ApiCall, and posts every callback to
 * the main looper. checkResponse shows a server-error toast for any non-2xx response and does
 * nothing otherwise.
 */
package api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.norledor.babyeul.R;

import network.ApiCall;
import network.ApiResponse;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static String baseUrl;
    private static Retrofit retrofit;

    /** Called once at process start, with the address of the app's api_url setting. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    public static Retrofit getClient() {
        if (retrofit == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new ApiCall.AdapterFactory())
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }

    public static void checkResponse(Activity activity, ApiResponse<?> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }
}
