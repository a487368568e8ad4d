/*
 * Shows a paged, pull-to-refresh list of the categories for one category id taken from the
 * launching intent, with an optional banner and native ad rows mixed into the list. onCreate reads
 * the intent, builds the views and scroll listener in setupViews, loads a banner, then requests
 * offset 0 through loadFirstPage; scrolling to the end calls loadMore for the next offset. Both
 * loaders turn each response entry into a CategoryItem, attach its pages through ContentCache, and
 * insert an ad placeholder after every adInterval category rows. The lists items, pages, pageNames
 * and pageUrls, and the values pageOffset, itemIndex, adCounter and canLoadMore, are shared state
 * that the loaders, reload and retry read and reset. A counter of first-page loads lets a late
 * loadMore reply be discarded after a refresh.
 */
package com.norledor.babyeul.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.norledor.babyeul.CategoryItem;
import com.norledor.babyeul.Page;
import com.norledor.babyeul.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import adapter.CategoryAdapter;
import api.ApiClient;
import api.CategoryService;
import cache.ContentCache;
import config.RemoteConfig;
import model.Category;
import model.CategoryPage;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import settings.AppSettings;

public class CategoryActivity extends AppCompatActivity {

    private final static String TAG = HomeActivity.class.getSimpleName();

    //widgets
    private RelativeLayout loadMoreLayout;
    private Button tryAgainButton;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView emptyImage;
    private LinearLayout errorLayout;
    private RecyclerView recyclerView;
    /**
     * Kept as a field so the scroll listener can read child, item and first-visible counts from
     * it.
     */
    private LinearLayoutManager layoutManager;

    //vars
    private Integer categoryId;
    /**
     * Toolbar title, read from the intent extras before setupViews uses it.
     */
    private String title;

    /**
     * Scratch list reused for each category: filled with that category's Page objects, handed to
     * ContentCache, then cleared before the next category.
     */
    List<Page> pages;
    /**
     * The same list is given to every Page built; onCreate and each non-empty first-page load
     * reset it to a single empty entry.
     */
    List<String> pageNames;
    /**
     * Collects every page URL in load order across all categories and offsets; cleared only when a
     * first-page load returns results.
     */
    List<String> pageUrls;


    /**
     * Built in setupViews over the items list, which the loaders then change in place before
     * calling notifyDataSetChanged.
     */
    CategoryAdapter adapter;

    /**
     * Rows shown by the adapter, category rows and ad placeholder rows in display order.
     */
    ArrayList<CategoryItem> items = new ArrayList<>();

    /**
     * Scratch values written by the scroll listener on each downward scroll.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    private Integer defaultValue = 0;
    /**
     * Offset sent with the next request; it grows by one after each accepted successful page, and
     * reload and retry set it back to 0.
     */
    private Integer pageOffset = defaultValue;
    /**
     * Position in items of the category row just appended; it grows by one for each category row
     * and each ad row, so it equals items.size() before every append, and is set to 0 when a
     * first-page load clears items.
     */
    private Integer itemIndex = defaultValue;
    /**
     * Gate for the scroll listener: cleared before loadMore is called and set again only by an
     * accepted successful loadMore reply or by reload, retry and onCreate.
     */
    private boolean canLoadMore = true;
    // A page asked for before the latest first-page load is dropped.
    private int firstPageLoads = 0;

    /**
     * Category rows added since the last ad row; it carries across loadMore pages and is reset by
     * reload and retry.
     */
    private Integer adCounter = defaultValue;
    /**
     * Overwritten in setupViews from ADMIN_NATIVE_LINES; a value of 0 or less is never reached by
     * the counter, which counts from 1, so no ad rows appear.
     */
    private Integer adInterval = 8;

    /**
     * On when ADMIN_NATIVE_TYPE is anything but FALSE, then forced off for subscribers.
     */
    private Boolean nativeAdsEnabled = false;

    /**
     * Only the field for the banner type actually loaded is set; the others stay null, which
     * onDestroy checks.
     */
    private AdView admobBanner;
    private AppLovinAdView appLovinBanner;
    private MaxAdView maxBanner;

    /**
     * Keeps the text after the last slash up to any question mark and drops the rest: "a/b/cat
     * one.png?v=2" gives "cat one.png"; a string with no slash has no match and comes back
     * unchanged.
     */
    private static String extractFileName(String filePath){
        return filePath.replaceFirst(".*/([^/?]+).*", "$1");
    }

    /**
     * Called after setupViews, which must already have found both widgets; swipe refresh and the
     * try-again button both restart from the first page.
     */
    private void bindListeners(){

        // call reload list on swipe refresh
        swipeRefreshLayout.setOnRefreshListener(this::reloadList);

        // retry after a failed load
        tryAgainButton.setOnClickListener(this::retryLoad);

    }

    /**
     * Reads the ad settings, then builds the toolbar, widgets, adapter and the scroll listener
     * that drives paging; onCreate calls it after items and title are set.
     */
    private void setupViews(){


        AppSettings appSettings = new AppSettings(getApplicationContext());

        if (!appSettings.getString("ADMIN_NATIVE_TYPE").equals("FALSE")) {
            nativeAdsEnabled = true;
            // Integer.parseInt throws NumberFormatException if the setting is not a whole number.
            adInterval = Integer.parseInt(appSettings.getString("ADMIN_NATIVE_LINES"));
        }
        if (appSettings.getString("SUBSCRIBED").equals("TRUE")) {
            nativeAdsEnabled = false;
        }



        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar was installed; the up arrow is handled in
        // onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // init widgets
        loadMoreLayout = findViewById(R.id.relative_layout_load_more);
        tryAgainButton = findViewById(R.id.button_try_again);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_list);
        emptyImage = findViewById(R.id.image_view_empty_list);
        errorLayout = findViewById(R.id.linear_layout_layout_error);

        recyclerView = findViewById(R.id.recycler_view_list);
        adapter = new CategoryAdapter(this, items);
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,false);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only a downward scroll can reach the end of the list, so upward and zero moves
                // are ignored.
                if (dy > 0) {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // True when the last visible row is the last item: 5 rows shown from position
                    // 15 of 20 gives 5 + 15 >= 20. Clearing canLoadMore first stops later scroll
                    // events from sending a second request while this one is pending.
                    if (canLoadMore && visibleItemCount + firstVisibleItem >= totalItemCount) {
                        canLoadMore = false;
                        loadMore();
                    }

                }

            }
        });

    }

    /**
     * Swipe-refresh handler that restarts paging and ad spacing from zero; the rows are replaced
     * only if the new first page is not empty.
     */
    private void reloadList(){
        pageOffset = adCounter = 0;
        canLoadMore = true;
        loadFirstPage();
    }

    /**
     * Same reset as reloadList, taking the clicked view because the click listener signature
     * requires it.
     */
    private void retryLoad(View view){
        pageOffset = adCounter = 0;
        canLoadMore = true;
        loadFirstPage();
    }


    private void loadAppLovinBanner(){
        final AppLovinAdView adView = new AppLovinAdView( AppLovinAdSize.BANNER , this );
        appLovinBanner = adView;
        // Banner height is 90 dp on tablets and 50 dp otherwise, converted to pixels for the
        // layout params.
        final int heightPx = AppLovinSdkUtils.dpToPx( this, ( AppLovinSdkUtils.isTablet(this) ? 90 : 50 ) );

        adView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, heightPx ) );
        // Stays hidden until an ad arrives, and is hidden again when a load fails.
        adView.setVisibility(View.GONE);

        adView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });

        LinearLayout linearLayout = findViewById(R.id.linear_layout_ads);
        linearLayout.addView( adView );

        adView.loadNextAd();
    }

    /**
     * True only when the SUBSCRIBED setting is exactly TRUE; settings are read again on every
     * call.
     */
    public boolean isSubscribed(){
        AppSettings appSettings = new AppSettings(getApplicationContext());
        return appSettings.getString("SUBSCRIBED").equals("TRUE");
    }

    /**
     * Looks up a per-user flag, for example user id 42 checks key user_reported_42; rows from a
     * flagged user are skipped by both loaders and do not count toward ad spacing.
     */
    public boolean isNotUserReported(Category category){
        AppSettings reportsSettings = new AppSettings(getApplicationContext());
        return !reportsSettings.getString("user_reported_" + category.getUserId()).equals("TRUE");
    }


    /**
     * Copies the stored AdMob banner id into RemoteConfig under the same key, then builds an
     * anchored adaptive banner with that id and adds it to the ad container.
     */
    public void loadAdmobBanner(){


        AppSettings appSettings = new AppSettings(getApplicationContext());
        RemoteConfig.forKey("ADMIN_BANNER_ADMOB_ID").setValue(appSettings.getString("ADMIN_BANNER_ADMOB_ID"));

        LinearLayout linearLayout = findViewById(R.id.linear_layout_ads);


        AdView adView = new AdView(this);
        admobBanner = adView;
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 0));
        adView.setAdUnitId(appSettings.getString("ADMIN_BANNER_ADMOB_ID"));
        adView.loadAd(new AdRequest.Builder().build());
        linearLayout.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);

            }

        });



    }

    /**
     * Does nothing for subscribers; otherwise ADMIN_BANNER_TYPE picks ADMOB, APPLOVIN or MAX, and
     * any other value adds no banner.
     */
    public void loadBannerAd(){

        if(!isSubscribed()){

            AppSettings appSettings = new AppSettings(getApplicationContext());

            if (appSettings.getString("ADMIN_BANNER_TYPE").equals("ADMOB")) {
                loadAdmobBanner();
            }
            if (appSettings.getString("ADMIN_BANNER_TYPE").equals("APPLOVIN")) {
                loadAppLovinBanner();
            }
            if (appSettings.getString("ADMIN_BANNER_TYPE").equals("MAX")) {
                loadMaxBanner();
            }

        }
    }

    /**
     * Takes the MAX ad unit id from the same ADMIN_BANNER_ADMOB_ID setting the AdMob path uses;
     * the view stays hidden until onAdLoaded, so a failed load leaves nothing visible.
     */
    public void loadMaxBanner(){
        AppSettings appSettings = new AppSettings(getApplicationContext());
        MaxAdView adView = new MaxAdView(appSettings.getString("ADMIN_BANNER_ADMOB_ID"), this );
        maxBanner = adView;

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) { }
            @Override
            public void onAdClicked(final MaxAd ad) { }
            @Override
            public void onAdExpanded(final MaxAd ad) { }
            @Override
            public void onAdCollapsed(final MaxAd ad) { }
            @Override
            public void onAdDisplayed(final MaxAd ad) { }
            @Override
            public void onAdHidden(final MaxAd ad) { }
            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { }

        });

        adView.setVisibility(View.GONE);

        // Height comes from the adaptive banner size for this device in dp, converted to pixels.
        int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight() );
        adView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, heightPx ) );

        LinearLayout linearLayout = findViewById(R.id.linear_layout_ads);
        linearLayout.addView(adView);


        adView.loadAd();
    }

    /**
     * Plays the slide animations on leaving, after the default back handling.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);


        // getExtras returns null when the intent carried no extras, and the next line then throws;
        // a missing id reads as 0.
        Bundle extras = getIntent().getExtras();

        categoryId = extras.getInt("id");
        title = extras.getString("title");

        // Must be replaced before setupViews builds the adapter over it, or the adapter would show
        // a different list from the one the loaders fill.
        items = new ArrayList<>();

        pages = new ArrayList<>();
        pageNames = new ArrayList<>();
        pageUrls = new ArrayList<>();

        // Seeds pageNames with the same single empty entry that each first-page load restores.
        pageNames.add("");


        // The views must exist before listeners are bound and before loadFirstPage changes their
        // visibility.
        setupViews();
        bindListeners();
        loadBannerAd();

        pageOffset = 0;
        canLoadMore = true;
        loadFirstPage();
    }

    @Override
    protected void onDestroy() {
        // A banner holds this activity until it is destroyed.
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        if (appLovinBanner != null) {
            appLovinBanner.destroy();
        }
        if (maxBanner != null) {
            maxBanner.destroy();
        }
        super.onDestroy();
    }

    /**
     * The toolbar up arrow calls the base back handling directly rather than this class's
     * onBackPressed, and adds the same slide transition.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests the page at pageOffset and appends its rows below the current ones; the scroll
     * listener calls it after clearing canLoadMore.
     */
    public void loadMore(){

        // show the load-more indicator
        loadMoreLayout.setVisibility(View.VISIBLE);
        // Snapshot of the first-page counter: if it is 3 here and a refresh raises it to 4 before
        // the reply, the reply is ignored.
        final int firstPageLoad = firstPageLoads;

        ApiClient.getClient().create(CategoryService.class)
                .getCategoryItems(pageOffset, "created", categoryId)
                .enqueue(new ApiCallback<List<Category>>() {
                    @Override
                    public void onResponse(ApiCall<List<Category>> call, ApiResponse<List<Category>> response) {

                        ApiClient.checkResponse(CategoryActivity.this, response);

                        AppSettings appSettings = new AppSettings(getApplicationContext());

                        // An unsuccessful or outdated reply appends nothing and leaves canLoadMore
                        // false.
                        if (response.isSuccessful() && firstPageLoad == firstPageLoads) {

                            // requireNonNull throws if a successful response has no body.
                            for (int i = 0; i < Objects.requireNonNull(response.body()).size(); i++) {

                                if(isNotUserReported(response.body().get(i))){
                                    Category category = response.body().get(i);
                                    items.add(
                                            new CategoryItem("" + category.getId(),
                                                    category.getName(),
                                                    category.getPublisher(),

                                                    extractFileName(category.getImageUrl()).replace(" ", "_")
                                                    , category.getImageUrl(),category.getSize(),category.getCreated(),category.getDownloads(),
                                                    category.getType(),category.getDescription(),
                                                    category.getUserName(),category.getUserImage(),category.getUserId(),category.getLicense(),
                                                    category.getWebsite(),category.getEmail(),category.getPrivacyPolicy(),
                                                    category.getAnimated(),category.getPremium(),category.getReview(),
                                                    category.getTrusted(),category.getLikes(),category.getShares()
                                            )
                                    );

                                    // The pages go into the shared pages list, are stored in
                                    // ContentCache under the category id, are read back onto the
                                    // row at itemIndex, and the list is then cleared for the next
                                    // category.
                                    List<CategoryPage> categoryPages = category.getPages();

                                    for (int s = 0; s < categoryPages.size(); s++) {
                                        CategoryPage categoryPage = categoryPages.get(s);
                                        // Each Page gets the file name with .png changed to .webp,
                                        // so "a/01.png" gives "01.webp", plus the shared pageNames
                                        // list.
                                        pages.add(new Page(categoryPage.getId(), categoryPage.getUrl(), extractFileName(categoryPage.getUrl()).replace(".png",".webp"), pageNames));
                                        pageUrls.add(categoryPage.getUrl());
                                    }

                                    ContentCache.put("" + category.getId(), pages);
                                    items.get(itemIndex).setPages(ContentCache.get("" + category.getId(), new ArrayList<>()));
                                    items.get(itemIndex).category = category;
                                    pages.clear();


                                    itemIndex++;

                                    // insert native ads in pre defined frequency
                                    if(nativeAdsEnabled){
                                        adCounter++;
                                        // With adInterval 8, the eighth category row is followed
                                        // by an ad row and the counter restarts; a native type
                                        // other than ADMOB or MAX still resets it but adds no row.
                                        if (adCounter.equals(adInterval)) {
                                            adCounter = 0;
                                            if (appSettings.getString("ADMIN_NATIVE_TYPE").equals("ADMOB")) {
                                                // View type 6 is added for the ADMOB setting and 7
                                                // for MAX; itemIndex moves past the ad row so the
                                                // next category row is still addressed correctly.
                                                items.add(new CategoryItem().setViewType(6));
                                                itemIndex++;
                                            }
                                            if (appSettings.getString("ADMIN_NATIVE_TYPE").equals("MAX")) {
                                                items.add(new CategoryItem().setViewType(7));
                                                itemIndex++;
                                            }
                                        }
                                    }


                                }



                            }
                            adapter.notifyDataSetChanged();

                            // advance to the next page
                            pageOffset++;

                            // allow loading the next page
                            canLoadMore = true;
                        }

                        // hide load-more layout
                        loadMoreLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onFailure(ApiCall<List<Category>> call, Throwable t) {
                        // A failed call only hides the indicator, so canLoadMore stays false and
                        // scrolling sends nothing until a reload or retry.
                        loadMoreLayout.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Requests the page at pageOffset, which callers have set to 0, and on a non-empty reply
     * replaces all rows; raising firstPageLoads makes pending loadMore replies be dropped.
     */
    public void loadFirstPage() {

        // set recyclerview visible and error layout & empty image views gone
        recyclerView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        firstPageLoads++;

        ApiClient.getClient().create(CategoryService.class)
                .getCategoryItems(pageOffset, "created", categoryId)
                .enqueue(new ApiCallback<List<Category>>() {
                    @Override
                    public void onResponse(ApiCall<List<Category>> call, ApiResponse<List<Category>> response) {

                        if (response.isSuccessful()) {

                            AppSettings appSettings = new AppSettings(getApplicationContext());

                            // An empty first page shows the empty image but leaves the old rows
                            // and itemIndex as they were.
                            if (response.body().size() != 0) {

                                // Set to 0 together with clearing items so that itemIndex again
                                // equals the list size.
                                itemIndex = 0;

                                items.clear();
                                pages.clear();
                                pageNames.clear();
                                pageUrls.clear();
                                pageNames.add("");

                                // The adapter is told of the cleared list before the new rows are
                                // added.
                                adapter.notifyDataSetChanged();

                                for (int i = 0; i < response.body().size(); i++) {

                                    // Same row, page and ad building as in loadMore, counting ad
                                    // spacing from adCounter as the caller left it.
                                    if(isNotUserReported(response.body().get(i))){
                                        Category category = response.body().get(i);
                                        items.add(
                                                new CategoryItem("" + category.getId(),
                                                        category.getName(),
                                                        category.getPublisher(),

                                                        extractFileName(category.getImageUrl()).replace(" ", "_")
                                                        , category.getImageUrl(),category.getSize(),category.getCreated(),category.getDownloads(),
                                                        category.getType(),category.getDescription(),
                                                        category.getUserName(),category.getUserImage(),category.getUserId(),category.getLicense(),
                                                        category.getWebsite(),category.getEmail(),category.getPrivacyPolicy(),
                                                        category.getAnimated(),category.getPremium(),category.getReview(),
                                                        category.getTrusted(),category.getLikes(),category.getShares()
                                                )

                                        );

                                        List<CategoryPage> categoryPages = category.getPages();

                                        for (int s = 0; s < categoryPages.size(); s++) {
                                            CategoryPage categoryPage = categoryPages.get(s);
                                            pages.add(new Page(categoryPage.getId(), categoryPage.getUrl(), extractFileName(categoryPage.getUrl()).replace(".png",".webp"), pageNames));
                                            pageUrls.add(categoryPage.getUrl());
                                        }


                                        ContentCache.put("" + category.getId(), pages);
                                        items.get(itemIndex).setPages(ContentCache.get("" + category.getId(), new ArrayList<>()));
                                        items.get(itemIndex).category = category;
                                        pages.clear();


                                        itemIndex++;

                                        // insert native ads in pre defined frequency
                                        if(nativeAdsEnabled){
                                            adCounter++;
                                            if (adCounter.equals(adInterval)) {
                                                adCounter = 0;
                                                if (appSettings.getString("ADMIN_NATIVE_TYPE").equals("ADMOB")) {
                                                    items.add(new CategoryItem().setViewType(6));
                                                    itemIndex++;
                                                }
                                                if (appSettings.getString("ADMIN_NATIVE_TYPE").equals("MAX")) {
                                                    items.add(new CategoryItem().setViewType(7));
                                                    itemIndex++;
                                                }
                                            }
                                        }
                                    }


                                }
                                adapter.notifyDataSetChanged();
                                // After a fresh first page at offset 0, the next loadMore asks for
                                // offset 1.
                                pageOffset++;
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyImage.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyImage.setVisibility(View.VISIBLE);
                                errorLayout.setVisibility(View.GONE);
                            }

                        } else {
                            // A non-success HTTP response shows the error layout with its
                            // try-again button.
                            recyclerView.setVisibility(View.GONE);
                            emptyImage.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                        }

                        // Runs for every response, successful or not, to stop the refresh spinner.
                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onFailure(ApiCall<List<Category>> call, Throwable t) {

                        // stop refreshing
                        swipeRefreshLayout.setRefreshing(false);

                        // show error layout
                        recyclerView.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

}
