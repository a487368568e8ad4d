/*
 * Declares the item-list request: a GET of items under the client's base address, with page, order
 * and category query parameters.
 */
package api;

import java.util.List;

import model.Category;
import network.ApiCall;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryService {

    @GET("items")
    ApiCall<List<Category>> getCategoryItems(@Query("page") Integer page, @Query("order") String order,
                                             @Query("category") Integer categoryId);
}
