/*
 * Wraps a Retrofit call so that services may return ApiCall. AdapterFactory, registered in
 * ApiClient, claims that return type and pairs each raw call with Retrofit's callback executor.
 * enqueue hands an HTTP response of any status to onResponse and a transport error to onFailure,
 * both on that executor.
 */
package network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** One request of a service; its callback runs on Retrofit's callback executor. */
public class ApiCall<T> {

    private final Call<T> call;
    private final Executor callbackExecutor;

    private ApiCall(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    public void enqueue(ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // adapt receives Retrofit's raw HTTP call, so this hop is what puts the result on
                // the main thread.
                callbackExecutor.execute(() -> callback.onResponse(ApiCall.this, new ApiResponse<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(ApiCall.this, t));
            }
        });
    }

    /** Lets service methods return ApiCall. */
    public static class AdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class) {
                // Returning null lets Retrofit ask its other factories.
                return null;
            }
            // For ApiCall<List<Category>> this is List<Category>; a raw ApiCall fails the cast.
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<>(call, retrofit.callbackExecutor());
                }
            };
        }
    }
}
