/*
 * Wraps a Retrofit Response. isSuccessful is true for 2xx codes, and only ApiCall, in this
 * package, can create one.
 */
package network;

import retrofit2.Response;

/** An HTTP response with its decoded body. */
public class ApiResponse<T> {

    private final Response<T> response;

    ApiResponse(Response<T> response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public T body() {
        return response.body();
    }
}
