/*
 * Passes the api_url string resource to ApiClient, which drops any client built earlier.
 */
package e.b.g.b.a;

import android.content.Context;

import com.norledor.babyeul.R;

import api.ApiClient;

public class StartupInitializer {

    public static void init(Context context) {
        ApiClient.setBaseUrl(context.getString(R.string.api_url));
    }
}
