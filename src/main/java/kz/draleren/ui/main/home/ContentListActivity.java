/*
 * Shows a vertical list of content posts and opens a web page or a nested list when a row is
 * tapped. onCreate reads the post, a toolbar color and a post list from the launching intent,
 * which Launcher.createIntent fills under the same three keys. It then wires a TimeTableAdapter to
 * a RecyclerView with this activity as its action listener, and submits either five fixed rows or
 * the passed list. Row taps arrive in onItemClick, which routes by the post's type and url. The
 * numbered onAction callbacks each pick a page address from the current language and gender and
 * open it in ContentWebViewActivity, and view lookups go through the findCachedView memo.
 */
package kz.draleren.ui.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.bumptech.glide.RequestManager;

import app.home.adapter.TimeTableAdapter;
import app.core.BaseToolbarActivity;
import app.city.model.ContentPost;
import app.city.model.Gender;
import app.compass.LocaleManager;
import app.home.fragment.ListObserver;
import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kz.draleren.R;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentListActivity extends BaseToolbarActivity implements TimeTableAdapter.OnItemClickListener, TimeTableAdapter.TimeActionListener {

    /**
     * List taken from the "_extra_item_list" extra; onCreate shows it unless the current post is
     * the prayer table page.
     */
    public ArrayList<ContentPost> itemList;
    /**
     * Created empty in the constructor; onItemClick scans it for posts whose parentId matches the
     * tapped post's pk.
     */
    public List<ContentPost> items;
    /**
     * Kept so that onCreate can configure the same adapter instance it attaches to the
     * RecyclerView.
     */
    public TimeTableAdapter adapter;
    /**
     * Raw map from boxed view id to View, created lazily by findCachedView.
     */
    public HashMap viewCache;
    /**
     * The post this screen was opened for; it supplies the collapsed title and decides which rows
     * onCreate submits.
     */
    public ContentPost item;
    /**
     * Toolbar color string from the "_extra_color" extra, returned by getToolbarColor and
     * forwarded to every screen this activity launches.
     */
    public String colorString;
    /**
     * Glide request manager handed to the adapter in onCreate before any list is submitted.
     */
    public RequestManager requestManager;

    /**
     * Looked up through findCachedView, so repeated calls reuse the first findViewById result.
     */
    @Override
    public AppBarLayout getAppBarLayout() {
        return (AppBarLayout) findCachedView(ViewIds.app_bar);
    }

    /**
     * This screen supplies no collapsing toolbar layout.
     */
    @Override
    public CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return null;
    }

    /**
     * Only items is set here; the other fields stay null until onCreate reads the intent.
     */
    public ContentListActivity() {
        items = new ArrayList<ContentPost>();
    }

    @Override
    public String getToolbarColor() {
        return colorString;
    }

    /**
     * Null before onCreate has read the post, or when the intent carried no post.
     */
    @Override
    public String getCollapsedTitle() {
        return item != null ? item.title : null;
    }

    /**
     * Expanding or collapsing the app bar triggers nothing on this screen.
     */
    @Override
    public void onStateChanged(boolean expanded) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_content_list);
        // Registers a ListObserver on the preference change stream, with this activity passed as
        // owner.
        getPreferences().getChanges().observe(this, new ListObserver(this));

        // The branch below dereferences item.url, so the launching intent must carry this extra;
        // otherwise onCreate fails there.
        item = (ContentPost) getIntent().getParcelableExtra("_extra_item");
        colorString = getIntent().getStringExtra("_extra_color");
        // The cast holds because Launcher puts an ArrayList, which goes in through the
        // Serializable putExtra overload and comes back as the same list type.
        itemList = (ArrayList<ContentPost>) getIntent().getSerializableExtra("_extra_item_list");

        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.blog_post_recyclerview);
        // Vertical and not reversed, so the first list entry sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built with this activity; actionListener is set just below so that the
        // numbered onAction callbacks reach this class.
        this.adapter = new TimeTableAdapter(this);
        TimeTableAdapter recyclerAdapter = this.adapter;
        recyclerView.setAdapter(recyclerAdapter);
        // The request manager is set before submitList so that rows bound from the first list
        // already have it.
        recyclerAdapter.setRequestManager(this.requestManager);
        recyclerAdapter.actionListener = this;

        // The prayer table page shows fixed rows instead of the passed item list
        if (Intrinsics.areEqual(item.url, "http://prayers.examplestatic_pray_table_page")) {
            // Five placeholder rows that differ only in one field, -20 through -24, in that order;
            // every other field is null or zero, except the trailing constant they share.
            adapter.submitList(
                            ArraysKt.<ContentPost>asList(new ContentPost[]{
                                    new ContentPost(0, null, null, null, null, null,
                                    null, null, null, null, null, null, -20, null, 12286),

                                    new ContentPost(0, null, null, null, null, null,
                                    null, null, null, null, null, null, -21, null, 12286),

                                    new ContentPost(0, null, null, null, null, null,
                                    null, null, null, null, null, null, -22, null, 12286),

                                    new ContentPost(0, null, null, null, null, null,
                                    null, null, null, null, null, null, -23, null, 12286),

                                    new ContentPost(0, null, null, null, null, null,
                                    null, null, null, null, null, null, -24, null, 12286)}));

        } else {
            // Passes the extra list through as received, including when it is null.
            adapter.submitList(itemList);
        }

        // Runs after setContentView, because the toolbar is found in the inflated layout.
        setupToolbar((Toolbar) findCachedView(ViewIds.toolbar));
    }

    /**
     * Only posts of type 0 to 4 react, and a null type does nothing. A post with a url other than
     * the table page opens in ContentWebViewActivity. Otherwise its children are collected from
     * items and shown in a list screen chosen by type. Example: a type 1 post with pk 7 and a null
     * url collects every entry whose parentId is 7 and opens another ContentListActivity with
     * them.
     */
    @Override
    public void onItemClick(int position, ContentPost item) {
        Integer type1 = item.type;
        // Each clause checks for null before comparing, because unboxing a null Integer would
        // throw.
        if (type1 != null && type1 == 0 || type1 != null && type1 == 1
                || type1 != null && type1 == 2 || type1 != null && type1 == 3
                || type1 != null && type1 == 4) {
            String url = item.url;
            Intent intent;
            ArrayList<ContentPost> list;
            int pk;
            Integer parentId;
            // A null url falls into the child-list branch just like the table page url does.
            if (url != null && !url.equals("http://prayers.examplestatic_pray_table_page")) {
                intent = ContentWebViewActivity.launcher
                        .createIntent(this, item, this.colorString);
            } else {
                // A fresh list per tap, so children from an earlier tap never leak into this one.
                list = new ArrayList<ContentPost>();
                Iterator<ContentPost> iterator = this.items.iterator();

                // Collect the children of the clicked item
                while(iterator.hasNext()) {
                    ContentPost element = iterator.next();
                    pk = item.pk;
                    parentId = element.parentId;
                    // parentId is tested for null before the int comparison unboxes it; entries
                    // without a parent are skipped.
                    if (parentId != null && pk == parentId) {
                        list.add(element);
                    }
                }

                Integer type = item.type;
                // The outer check has already ruled out a null type, so types 2 and 3 go to the
                // header list and types 0, 1 and 4 reach the LAUNCHER branch.
                if ((type == null || type != 2) && (type == null || type != 3)) {
                    // Opens another instance of this screen with the children as its list; if the
                    // tapped post's url is the table page, that instance shows the five fixed rows
                    // instead.
                    intent = LAUNCHER
                            .createIntent(this, list, item, this.colorString);
                } else {
                    intent =
                            ContentHeaderListActivity.companion
                                    .createIntent(this, list, item);
                }
            }
            // All three branches assign intent, so exactly one screen starts per qualifying tap.
            this.startActivity(intent);
        }
    }

    /**
     * Memoizes findViewById per id. A null result is stored too, and because a stored null reads
     * back as a miss, lookups of a missing view repeat findViewById on every call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            // The int id is autoboxed to an Integer key, so later lookups with the same id hit
            // this entry.
            this.viewCache.put(viewId, view);
        }

        return view;
    }


    /**
     * Builds the intent that opens this activity; its three extra keys must stay identical to
     * those onCreate reads.
     */
    public static final class Launcher {

        public final Intent createIntent(Context packageContext, ArrayList<ContentPost> items, ContentPost item, String colorString) {
            // putExtra returns the same Intent, so the chained calls all fill one intent object.
            Intent intent = (new Intent(packageContext, ContentListActivity.class))
                    .putExtra("_extra_item_list", items).putExtra("_extra_item", item)
                    .putExtra("_extra_color", colorString);
            return intent;
        }

        /**
         * The marker argument is ignored; LAUNCHER passes null.
         */
        public Launcher(DefaultConstructorMarker constructorMarker) {
        }
    }

    /**
     * Shared stateless instance used by onItemClick and exposed as Companion.
     */
    public static final ContentListActivity.Launcher LAUNCHER = new ContentListActivity.Launcher((DefaultConstructorMarker)null);

    /**
     * The same launcher under the name the home page uses.
     */
    public static final ContentListActivity.Launcher Companion = LAUNCHER;

    /**
     * Pairs the current language with the gender preference and matches it against four language
     * and gender combinations. Intrinsics.areEqual compares both components and tolerates nulls,
     * so any other language, or a null gender, falls through to an empty address. The page is then
     * opened in ContentWebViewActivity, titled with R.string.fadjr.
     */
    @Override
    public void onAction1() {
        Pair<String, Gender> param =
                new Pair<>(LocaleManager.getLanguage(this), this.getPreferences().getGender());
        String url;

        // Each comparison builds a new Pair; equality is by content, so the fresh instances still
        // match.
        if (Intrinsics.areEqual(param, new Pair("kk", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/158";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/118";
        } else if (Intrinsics.areEqual(param, new Pair("kk", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/159";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/138";
        } else {
            // Fallback when no combination matched; the web screen still starts, with this empty
            // address.
            url = "";
        }

        // The chosen address goes into the eighth constructor argument and the title into the
        // second; the other fields are null apart from the leading 0 and the trailing constant.
        ContentPost page = new ContentPost(0, getString(R.string.fadjr), null, null, null,
                null, null, url, null, null, null, null, null, null, 16252);

        // The toolbar color is forwarded so the opened page keeps this screen's color.
        startActivity(ContentWebViewActivity.launcher.createIntent(this, page, colorString));
    }

    /**
     * Same language and gender lookup as onAction1, with its own four addresses and an
     * R.string.isha title.
     */
    @Override
    public void onAction2() {
        Pair<String, Gender> param =
                new Pair<>(LocaleManager.getLanguage(this), this.getPreferences().getGender());
        String url;

        if (Intrinsics.areEqual(param, new Pair("kk", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/592";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/590";
        } else if (Intrinsics.areEqual(param, new Pair("kk", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/593";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/591";
        } else {
            url = "";
        }

        ContentPost page = new ContentPost(0, getString(R.string.isha), null, null, null,
                null, null, url, null, null, null, null, null, null, 16252);

        startActivity(ContentWebViewActivity.launcher.createIntent(this, page, colorString));
    }

    /**
     * Same lookup with a different address table; the page is titled with R.string.maghrib.
     */
    @Override
    public void onAction3() {
        Pair<String, Gender> param =
                new Pair<>(LocaleManager.getLanguage(this), this.getPreferences().getGender());
        String url;

        if (Intrinsics.areEqual(param, new Pair("kk", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/580";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/566";
        } else if (Intrinsics.areEqual(param, new Pair("kk", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/586";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/573";
        } else {
            url = "";
        }

        ContentPost page = new ContentPost(0, getString(R.string.maghrib), null, null, null,
                null, null, url, null, null, null, null, null, null, 16252);

        startActivity(ContentWebViewActivity.launcher.createIntent(this, page, colorString));
    }

    /**
     * Same lookup with its own address table; the page title comes from R.string.asr.
     */
    @Override
    public void onAction4() {
        Pair<String, Gender> param =
                new Pair<>(LocaleManager.getLanguage(this), this.getPreferences().getGender());
        String url;

        if (Intrinsics.areEqual(param, new Pair("kk", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/578";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/565";
        } else if (Intrinsics.areEqual(param, new Pair("kk", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/585";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/572";
        } else {
            url = "";
        }

        ContentPost page = new ContentPost(0, getString(R.string.asr), null, null, null,
                null, null, url, null, null, null, null, null, null, 16252);

        startActivity(ContentWebViewActivity.launcher.createIntent(this, page, colorString));
    }

    /**
     * Same lookup as the other actions; this table's page is titled with R.string.isha.
     */
    @Override
    public void onAction5() {
        Pair<String, Gender> param =
                new Pair<>(LocaleManager.getLanguage(this), this.getPreferences().getGender());
        String url;

        if (Intrinsics.areEqual(param, new Pair("kk", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/581";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/567";
        } else if (Intrinsics.areEqual(param, new Pair("kk", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/588";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/574";
        } else {
            url = "";
        }

        ContentPost page = new ContentPost(0, getString(R.string.isha), null, null, null,
                null, null, url, null, null, null, null, null, null, 16252);

        startActivity(ContentWebViewActivity.launcher.createIntent(this, page, colorString));
    }

    /**
     * Same lookup with its own addresses; the title comes from R.string.zuhr.
     */
    @Override
    public void onAction6() {
        Pair<String, Gender> param =
                new Pair<>(LocaleManager.getLanguage(this), this.getPreferences().getGender());
        String url;

        if (Intrinsics.areEqual(param, new Pair("kk", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/576";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/562";
        } else if (Intrinsics.areEqual(param, new Pair("kk", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/583";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/569";
        } else {
            url = "";
        }

        ContentPost page = new ContentPost(0, getString(R.string.zuhr), null, null, null,
                null, null, url, null, null, null, null, null, null, 16252);

        startActivity(ContentWebViewActivity.launcher.createIntent(this, page, colorString));
    }

    /**
     * Same lookup with a separate address table and an R.string.zuhr title.
     */
    @Override
    public void onAction7() {
        Pair<String, Gender> param =
                new Pair<>(LocaleManager.getLanguage(this), this.getPreferences().getGender());
        String url;

        if (Intrinsics.areEqual(param, new Pair("kk", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/579";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/564";
        } else if (Intrinsics.areEqual(param, new Pair("kk", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/587";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/571";
        } else {
            url = "";
        }

        ContentPost page = new ContentPost(0, getString(R.string.zuhr), null, null, null,
                null, null, url, null, null, null, null, null, null, 16252);

        startActivity(ContentWebViewActivity.launcher.createIntent(this, page, colorString));
    }

    /**
     * Same lookup with its own table; the page is titled with R.string.zuhr.
     */
    @Override
    public void onAction8() {
        Pair<String, Gender> param =
                new Pair<>(LocaleManager.getLanguage(this), this.getPreferences().getGender());
        String url;

        if (Intrinsics.areEqual(param, new Pair("kk", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/577";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/563";
        } else if (Intrinsics.areEqual(param, new Pair("kk", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/584";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/570";
        } else {
            url = "";
        }

        ContentPost page = new ContentPost(0, getString(R.string.zuhr), null, null, null,
                null, null, url, null, null, null, null, null, null, 16252);

        startActivity(ContentWebViewActivity.launcher.createIntent(this, page, colorString));
    }

    /**
     * Same lookup with a different address table; the title comes from R.string.fadjr.
     */
    @Override
    public void onAction9() {
        Pair<String, Gender> param =
                new Pair<>(LocaleManager.getLanguage(this), this.getPreferences().getGender());
        String url;

        if (Intrinsics.areEqual(param, new Pair("kk", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/139";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/99";
        } else if (Intrinsics.areEqual(param, new Pair("kk", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/178";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/119";
        } else {
            url = "";
        }

        ContentPost page = new ContentPost(0, getString(R.string.fadjr), null, null, null,
                null, null, url, null, null, null, null, null, null, 16252);

        startActivity(ContentWebViewActivity.launcher.createIntent(this, page, colorString));
    }

    /**
     * Same lookup with its own addresses and an R.string.maghrib title.
     */
    @Override
    public void onAction10() {
        Pair<String, Gender> param =
                new Pair<>(LocaleManager.getLanguage(this), this.getPreferences().getGender());
        String url;

        if (Intrinsics.areEqual(param, new Pair("kk", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/233";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/179";
        } else if (Intrinsics.areEqual(param, new Pair("kk", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/261";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/206";
        } else {
            url = "";
        }

        ContentPost page = new ContentPost(0, getString(R.string.maghrib), null, null, null,
                null, null, url, null, null, null, null, null, null, 16252);

        startActivity(ContentWebViewActivity.launcher.createIntent(this, page, colorString));
    }

    /**
     * Same lookup with a separate table; the page title comes from R.string.isha.
     */
    @Override
    public void onAction11() {
        Pair<String, Gender> param =
                new Pair<>(LocaleManager.getLanguage(this), this.getPreferences().getGender());
        String url;

        if (Intrinsics.areEqual(param, new Pair("kk", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/582";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.MEN))) {
            url = "http://prayers.example/api/v1/page/568";
        } else if (Intrinsics.areEqual(param, new Pair("kk", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/589";
        } else if (Intrinsics.areEqual(param, new Pair("ru", Gender.WOMEN))) {
            url = "http://prayers.example/api/v1/page/575";
        } else {
            // As in every action, an unmatched language or gender leaves the address empty instead
            // of skipping the launch.
            url = "";
        }

        ContentPost page = new ContentPost(0, getString(R.string.isha), null, null, null,
                null, null, url, null, null, null, null, null, null, 16252);

        startActivity(ContentWebViewActivity.launcher.createIntent(this, page, colorString));
    }

    /**
     * Detaching the adapter drops the RecyclerView's reference to it, and through it to this
     * activity as listener; the cached lookup still works after super.onDestroy because it reads
     * viewCache first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RecyclerView blog_post_recyclerview = (RecyclerView)this.findCachedView(ViewIds.blog_post_recyclerview);
        blog_post_recyclerview.setAdapter(null);
    }
}
