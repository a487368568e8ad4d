/*
 * Runs CategoryActivity under Robolectric against a MockWebServer bound to the host and port of
 * api_url, so the activity's own client reaches it. Each test writes settings, queues answers and
 * launches or pokes the activity. It then calls settle with the total request count expected so
 * far before checking rows, visibility, toasts, banners or transitions. Answers go out in queue
 * order, one per request.
 */
package com.norledor.babyeul.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.norledor.babyeul.CategoryItem;
import com.norledor.babyeul.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ApiClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * A 500 still reaches ApiCallback.onResponse, as an unsuccessful response.
     */
    private static final MockResponse ERROR = new MockResponse().setResponseCode(500);
    /**
     * The connection drops before any response, so the call ends in onFailure instead.
     */
    private static final MockResponse FAILURE = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void setUp() throws Exception {
        URI api = URI.create(app.getString(R.string.api_url));
        // Binding to the configured port means api_url need not change; its path prefix shows up
        // in each request path.
        server.start(InetAddress.getByName(api.getHost()), api.getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Answers the next request with items from..from+count-1; item n has user n and one page, n.png. */
    private void answer(int from, int count) {
        List<String> items = new ArrayList<>();
        for (int n = from; n < from + count; n++) {
            // For answer(1, 2) the body is a two-element array with ids 1 and 2; answer(1, 0)
            // gives an empty array.
            items.add("{\"id\":" + n + ",\"name\":\"Item " + n + "\",\"publisher\":\"Pub " + n + "\",\"userId\":" + n
                    + ",\"imageUrl\":\"i/" + n + ".png\",\"pages\":[{\"id\":" + n + ",\"url\":\"p/" + n + ".png\"}]}");
        }
        server.enqueue(new MockResponse().setBody("[" + String.join(",", items) + "]"));
    }

    /** Waits until the server has had `requests` requests and no load is under way. */
    private void settle(CategoryActivity activity, int requests) throws InterruptedException {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh_layout_list);
        View loadMore = activity.findViewById(R.id.relative_layout_load_more);
        // Requiring the exact count also catches a request that should not have been made, which
        // the checks after a failed page rely on.
        BooleanSupplier done = () -> server.getRequestCount() == requests && !refresh.isRefreshing()
                && loadMore.getVisibility() == View.GONE;
        // Callbacks are posted to the main looper, which Robolectric runs only when idled, so each
        // pass idles it and then sleeps; the loop gives up after about five seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private CategoryActivity launch() throws InterruptedException {
        int requests = server.getRequestCount() + 1;
        // The id extra becomes the category query value, and the title becomes the action bar
        // title.
        Intent intent = new Intent(app, CategoryActivity.class).putExtra("id", 5).putExtra("title", "Cats");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        settle(activity, requests);
        return activity;
    }

    private static List<String> rows(CategoryActivity activity) {
        List<String> rows = new ArrayList<>();
        for (CategoryItem item : activity.items) {
            rows.add(item.getViewType() == CategoryItem.VIEW_TYPE_ITEM ? item.getName() : "ad " + item.getViewType());
        }
        return rows;
    }

    private static int visibility(CategoryActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void scrollToEnd(CategoryActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_list);
        // Moving to the top first means the second call always scrolls down to the end, even when
        // the list already sits there.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    private static void refresh(CategoryActivity activity) throws Exception {
        // Reads SwipeRefreshLayout's private mListener field and calls it, as a pull-to-refresh
        // gesture would; this depends on that field name in the library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh_layout_list)))
                .onRefresh();
    }

    @Test
    public void startHandsTheApiAddressToTheClient() {
        // The client's base address equals api_url only if startup passed it to ApiClient.
        assertEquals(app.getString(R.string.api_url), ApiClient.getClient().baseUrl().toString());
    }

    @Test
    public void opensWithTitleUpArrowAndAsksForTheFirstPage() throws Exception {
        answer(1, 1);
        ActionBar bar = launch().getSupportActionBar();

        assertEquals("Cats", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The first page is page 0, ordered by created, with category 5 from the id extra.
        assertEquals("/api/items?page=0&order=created&category=5", server.takeRequest().getPath());
    }

    @Test
    public void firstPageShowsKeptItemsWithTheirPages() throws Exception {
        // Marks user 2 as reported, so Item 2, whose userId is 2, is left out of the rows.
        settings.edit().putString("user_reported_2", "TRUE").apply();
        answer(1, 3);
        CategoryActivity activity = launch();

        assertEquals(Arrays.asList("Item 1", "Item 3"), rows(activity));
        View firstRow = ((RecyclerView) activity.findViewById(R.id.recycler_view_list)).getChildAt(0);
        assertEquals("Pub 1", ((TextView) firstRow.findViewById(R.id.text_view_publisher)).getText().toString());
        // Kept items carry their pages; the page file name reads n.webp, though the answer's url
        // is p/n.png.
        assertEquals("1.webp", activity.items.get(0).getPages().get(0).getFileName());
        assertEquals("3.webp", activity.items.get(1).getPages().get(0).getFileName());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyImage() throws Exception {
        answer(1, 0);
        CategoryActivity activity = launch();

        // With zero rows, the empty image is visible.
        assertEquals(View.VISIBLE, visibility(activity, R.id.image_view_empty_list));
    }

    @Test
    public void failedOrUnsuccessfulFirstPageShowsTheErrorUntilTryAgainLoads() throws Exception {
        // Three requests in turn: a dropped connection, a 500, then two items; only the last
        // clears the error layout and fills the list.
        server.enqueue(FAILURE);
        CategoryActivity activity = launch();
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_layout_layout_error));

        server.enqueue(ERROR);
        activity.findViewById(R.id.button_try_again).performClick();
        settle(activity, 2);
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_layout_layout_error));

        answer(1, 2);
        activity.findViewById(R.id.button_try_again).performClick();
        settle(activity, 3);
        assertEquals(View.GONE, visibility(activity, R.id.linear_layout_layout_error));
        assertEquals(Arrays.asList("Item 1", "Item 2"), rows(activity));
    }

    @Test
    public void refreshReplacesRowsAndRestartsAdSpacing() throws Exception {
        // Selects AdMob native ads, one after every 2 kept items.
        settings.edit().putString("ADMIN_NATIVE_TYPE", "ADMOB").putString("ADMIN_NATIVE_LINES", "2").apply();
        answer(1, 3);
        CategoryActivity activity = launch();

        answer(11, 3);
        refresh(activity);
        settle(activity, 2);
        // The first load was Item 1, Item 2, ad, Item 3. Had the count carried over, Item 11 would
        // complete a pair; instead counting starts again, so the ad follows Item 12.
        assertEquals(Arrays.asList("Item 11", "Item 12", "ad 6", "Item 13"), rows(activity));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageUntilOneFails() throws Exception {
        // Twelve items on the first page; scrolling to the end then asks for the next page.
        answer(1, 12);
        CategoryActivity activity = launch();

        answer(13, 2);
        scrollToEnd(activity);
        assertEquals(View.VISIBLE, visibility(activity, R.id.relative_layout_load_more));
        settle(activity, 2);
        // Items 13 and 14 are appended after the twelve rows, so Item 14 sits at index 13.
        assertEquals("Item 14", rows(activity).get(13));

        // An unsuccessful page, then a failed one after a refresh: each stops further loading.
        server.enqueue(ERROR);
        scrollToEnd(activity);
        settle(activity, 3);
        // The unsuccessful page shows the server_error toast.
        assertEquals(app.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        scrollToEnd(activity);
        // Still 3 requests: after the unsuccessful page, scrolling asks for nothing.
        settle(activity, 3);

        answer(1, 12);
        refresh(activity);
        // The refresh, request 4, fetches page 0 again and lets scrolling load again, as request 5
        // shows.
        settle(activity, 4);
        server.enqueue(FAILURE);
        scrollToEnd(activity);
        settle(activity, 5);
        scrollToEnd(activity);
        settle(activity, 5);
    }

    @Test
    public void nativeAdRowsFollowEveryNthKeptItem() throws Exception {
        // Selects AdMob ads after every 3 kept items, with user 2 reported.
        settings.edit().putString("ADMIN_NATIVE_TYPE", "ADMOB").putString("ADMIN_NATIVE_LINES", "3")
                .putString("user_reported_2", "TRUE").apply();
        answer(1, 11);
        CategoryActivity activity = launch();
        answer(12, 3);
        scrollToEnd(activity);
        settle(activity, 2);
        // Thirteen of the 14 items are kept, and ads follow Items 4, 7, 10 and 13. The count runs
        // across pages: Item 11 from the first page and Items 12 and 13 from the second form one
        // group.
        assertEquals(Arrays.asList("Item 1", "Item 3", "Item 4", "ad 6", "Item 5", "Item 6", "Item 7", "ad 6",
                "Item 8", "Item 9", "Item 10", "ad 6", "Item 11", "Item 12", "Item 13", "ad 6", "Item 14"),
                rows(activity));

        // Earlier settings in this test stay, so user 2 is still reported; MAX gives view type 7
        // after Item 4.
        settings.edit().putString("ADMIN_NATIVE_TYPE", "MAX").apply();
        answer(1, 4);
        assertEquals(Arrays.asList("Item 1", "Item 3", "Item 4", "ad 7"), rows(launch()));

        // FALSE, which AppSettings also returns for an unset key, gives no ad rows, only the three
        // kept items.
        settings.edit().putString("ADMIN_NATIVE_TYPE", "FALSE").apply();
        answer(1, 4);
        assertEquals(3, launch().items.size());

        settings.edit().putString("ADMIN_NATIVE_TYPE", "ADMOB").putString("SUBSCRIBED", "TRUE").apply();
        answer(1, 4);
        assertEquals(3, launch().items.size());
    }

    @Test
    public void bannerOfTheConfiguredNetworkShowsOnceLoaded() throws Exception {
        // Expected banners are paired with types by index. OTHER gets no banner, and the second
        // MAX run gets none because only that run sets SUBSCRIBED to TRUE.
        Class<?>[] banners = {AdView.class, AppLovinAdView.class, MaxAdView.class, null, null};
        String[] types = {"ADMOB", "APPLOVIN", "MAX", "OTHER", "MAX"};
        for (int i = 0; i < types.length; i++) {
            settings.edit().putString("ADMIN_BANNER_TYPE", types[i]).putString("SUBSCRIBED", i == 4 ? "TRUE" : "")
                    .apply();
            answer(1, 0);
            ViewGroup ads = launch().findViewById(R.id.linear_layout_ads);
            assertEquals(banners[i] == null ? 0 : 1, ads.getChildCount());
            if (banners[i] != null) {
                assertEquals(banners[i], ads.getChildAt(0).getClass());
                assertEquals(View.VISIBLE, ads.getChildAt(0).getVisibility());
            }
        }
    }

    @Test
    public void backAndUpCloseWithTheSlideTransition() throws Exception {
        answer(1, 0);
        CategoryActivity back = launch();
        back.onBackPressed();
        answer(1, 0);
        CategoryActivity up = launch();
        shadowOf(up).clickMenuItem(android.R.id.home);

        for (CategoryActivity activity : Arrays.asList(back, up)) {
            assertTrue(activity.isFinishing());
            // Both closes, by back press and by the up arrow, set slide_enter and slide_exit as
            // the pending transition.
            assertEquals(R.anim.slide_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.slide_exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
    }
}
