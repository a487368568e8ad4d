/*
 * Runs as a one-shot viewer rather than a check. It reads newline-separated key=value pairs from
 * the start system property and writes every key other than id, title, data and backend into the
 * default preferences. Unless backend is off, it starts BackendServer at api_url on a JSON data
 * file, then launches CategoryActivity. It prints the screen after the first page, after a scroll
 * to the end, and after a Try again when the error layout is showing.
 */
package com.norledor.babyeul.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norledor.babyeul.CategoryItem;
import com.norledor.babyeul.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/** The README's start (start.sh): opens a category against the stubs/ backend and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreen {

    @Test
    public void show() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> args = new HashMap<>();
        SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(app).edit();
        // An unset property yields one empty entry, which has no = and is skipped. The limit of 2
        // keeps later = signs in the value, so title=a=b gives the title a=b.
        for (String arg : System.getProperty("start", "").split("\n")) {
            String[] keyValue = arg.split("=", 2);
            // This is checked before the length test, so SUBSCRIBED is never written, with or
            // without a value.
            if (keyValue[0].equals("SUBSCRIBED")) {
                System.out.println("SUBSCRIBED is a purchase state: not written");
            } else if (keyValue.length == 2) {
                args.put(keyValue[0], keyValue[1]);
                // matches needs the whole key to equal one of these four, which steer the run
                // rather than the app.
                if (!keyValue[0].matches("id|title|data|backend")) {
                    settings.putString(keyValue[0], keyValue[1]);
                }
            }
        }
        // Applied before the launch, so the activity sees the settings on its first read.
        settings.apply();
        HttpServer backend = "off".equals(args.get("backend")) ? null : BackendServer.start(
                URI.create(app.getString(R.string.api_url)),
                Paths.get(args.getOrDefault("data", "stubs/backend/categories.json")));

        Intent intent = new Intent(app, CategoryActivity.class)
                .putExtra("id", Integer.parseInt(args.getOrDefault("id", "1")))
                .putExtra("title", args.getOrDefault("title", "Stickers"));
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        print(activity, "first page");
        ((RecyclerView) activity.findViewById(R.id.recycler_view_list)).scrollBy(0, 100000);
        print(activity, "after scrolling to the end");
        if (activity.findViewById(R.id.linear_layout_layout_error).isShown()) {
            activity.findViewById(R.id.button_try_again).performClick();
            print(activity, "after Try again");
        }
        if (backend != null) {
            backend.stop(0);
        }
    }

    /** Waits until no load is under way, then prints the screen. */
    private static void print(CategoryActivity activity, String when) throws InterruptedException {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh_layout_list);
        View loadMore = activity.findViewById(R.id.relative_layout_load_more);
        for (int i = 0; i < 1000 && (refresh.isRefreshing() || loadMore.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + when + ": " + activity.getSupportActionBar().getTitle());
        for (CategoryItem item : activity.items) {
            System.out.println("  " + (item.getViewType() == CategoryItem.VIEW_TYPE_ITEM
                    ? item.getName() + " by " + item.getPublisher() : "ad row, view type " + item.getViewType()));
        }
        // isShown needs the view and all its ancestors visible, so this names each part actually
        // on screen, possibly none.
        System.out.println("  shows:" + (activity.findViewById(R.id.recycler_view_list).isShown() ? " list" : "")
                + (activity.findViewById(R.id.image_view_empty_list).isShown() ? " empty image" : "")
                + (activity.findViewById(R.id.linear_layout_layout_error).isShown() ? " error layout" : ""));
        ViewGroup ads = activity.findViewById(R.id.linear_layout_ads);
        for (int i = 0; i < ads.getChildCount(); i++) {
            View banner = ads.getChildAt(i);
            System.out.println("  banner: " + banner.getClass().getName() + (banner.isShown() ? ", shown" : ", hidden"));
        }
    }
}
