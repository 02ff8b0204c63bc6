/*
 * Shows one selected content post as a collapsing header with title, comment, image and background
 * colour, above a list of posts passed in the intent. Clicking a list item of type 0 to 4 opens
 * the next screen. Items whose url is null or one fixed page address open a native list of their
 * children, with types 2 and 3 reopening this activity; any other url opens a web view. The
 * selected post's colour is passed to child screens and also supplies the toolbar colour and
 * collapsed title. The nested Companion builds the intent whose two extras onCreate reads.
 */
package kz.draleren.ui.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.city.model.ContentPost;
import app.core.BaseToolbarActivity;
import app.home.fragment.HeaderListObserver;
import app.home.adapter.TimeTableAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kz.draleren.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentHeaderListActivity extends BaseToolbarActivity implements TimeTableAdapter.OnItemClickListener {


    public TimeTableAdapter recyclerAdapter;
    public ArrayList<ContentPost> itemList;
    public RequestManager requestManager;

    public ContentPost selectedItem;


    @Override
    public String getToolbarColor() {
        // Null when no selected post arrived in the intent.
        ContentPost v = this.selectedItem;
        return v != null ? v.color : null;
    }

    @Override
    public String getCollapsedTitle() {
        ContentPost v = this.selectedItem;
        return v != null ? v.title : null;
    }


    @Override
    public void onItemClick(int position, ContentPost item) {
        if (item == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        }
        Integer type = item.type;
        // Items whose type is null or outside 0 to 4 are ignored.
        if (type != null && (type == 0 || type == 1 || type == 2 || type == 3 || type == 4)) {
            String url = item.url;
            Intent intent;
            // A null url or the fixed page address marks native list content; any other url goes
            // to the web view activity with the header colour.
            if (url == null || url.hashCode() == 98998858 && url.equals("http://prayers.examplestatic_pray_table_page")) {
                ArrayList<ContentPost> children = new ArrayList<>();
                // Collects the children of the clicked post: each post in items whose parentId is
                // non-null and equals item.pk, kept in list order. Example: clicking pk 7 keeps
                // posts with parentId 7 and skips those with parentId null or 3.
                for (ContentPost post : this.items) {
                    int id = item.pk;
                    Integer parentId = post.parentId;
                    if (parentId == null || id != parentId) {
                        continue;
                    }
                    children.add(post);
                }

                Integer listType = item.type;
                // True unless the type is 2 or 3. Types 0, 1 and 4 open ContentListActivity with
                // the header colour; types 2 and 3 open another ContentHeaderListActivity, which
                // takes no colour.
                if ((listType == null || listType != 2) && (listType == null || listType != 3)) {
                    ContentListActivity.Launcher launcher = ContentListActivity.LAUNCHER;
                    ContentPost selected = this.selectedItem;
                    intent = launcher.createIntent(this, children, item, selected != null ? selected.color : null);
                } else {
                    intent = companion.createIntent(this, children, item);
                }
            } else {
                ContentWebViewActivity.Launcher webLauncher = ContentWebViewActivity.launcher;
                ContentPost selected = this.selectedItem;
                intent = webLauncher.createIntent(this, item, selected != null ? selected.color : null);
            }
            this.startActivity(intent);
        }
    }


    /**
     * Source of the children for onItemClick; it is separate from itemList, which feeds the
     * adapter.
     */
    public List<ContentPost> items = new ArrayList<>();
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_content_header_list);
        // Preference changes are passed to HeaderListObserver for the lifetime of this activity.
        this.getPreferences().getChanges().observe(this, new HeaderListObserver(this));
        // Read under EXTRA_ITEM_LIST, the key Companion.createIntent writes; a missing extra
        // yields null.
        ArrayList<ContentPost> list = (ArrayList<ContentPost>) this.getIntent().getSerializableExtra(EXTRA_ITEM_LIST);
        this.itemList = list;

        RecyclerView recycler = (RecyclerView) findViewCached(ViewIds.blog_post_recyclerview);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        TimeTableAdapter itemAdap = new TimeTableAdapter(this);
        this.recyclerAdapter = itemAdap;
        recycler.setAdapter(itemAdap);
        TimeTableAdapter adap = this.recyclerAdapter;
        adap.setRequestManager(this.requestManager);
        adap.submitList(this.itemList);
        // The header post comes from the _extra_item key; every use below checks it for null.
        ContentPost selectedItem = (ContentPost) this.getIntent().getParcelableExtra("_extra_item");
        this.selectedItem = selectedItem;

        TextView title = (TextView) findViewCached(ViewIds.title_text);
        title.setText(selectedItem != null ? selectedItem.title : null);
        TextView desc = (TextView) findViewCached(ViewIds.description_text);
        desc.setText(selectedItem != null ? selectedItem.comment : null);

        // Shows namaz1 while the image loads, cropped to fill the expanded image view.
        Glide.with(this).load(selectedItem != null ? selectedItem.image : null).placeholder(R.drawable.namaz1).centerCrop()
                .into((ImageView) findViewCached(ViewIds.expandedImage));

        ContentPost selectedItem2 = this.selectedItem;
        // A colour string is parsed with Color.parseColor and tints the description background; a
        // string it cannot parse throws IllegalArgumentException. Without a colour, both texts use
        // text_color on a white background, since -1 is 0xFFFFFFFF.
        if ((selectedItem2 != null ? selectedItem2.color : null) != null) {
            FrameLayout descriptionLayout = (FrameLayout) findViewCached(ViewIds.description_layout);
            ContentPost selectedItem3 = this.selectedItem;
            descriptionLayout.setBackgroundColor(Color.parseColor(selectedItem3 != null ? selectedItem3.color : null));
        } else {
            ((TextView) findViewCached(ViewIds.title_text)).setTextColor(ContextCompat.getColor(this, R.color.text_color));
            ((TextView) findViewCached(ViewIds.description_text)).setTextColor(ContextCompat.getColor(this, R.color.text_color));
            ((FrameLayout) findViewCached(ViewIds.description_layout)).setBackgroundColor(-1);
        }

        this.setupToolbar((Toolbar) findViewCached(ViewIds.toolbar));
    }


    @Override
    public AppBarLayout getAppBarLayout() {
        return (AppBarLayout) this.findViewCached(ViewIds.app_bar);
    }

    @Override
    public CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return (CollapsingToolbarLayout) this.findViewCached(ViewIds.toolbar_layout);
    }



    @Override
    public void onLoadingStateChanged(boolean loading) {
    }

    public static final class Companion {

        /**
         * Each argument is checked for null before the intent is built. The list goes under
         * _extra_item_list and the post under _extra_item, the keys onCreate reads back.
         */
        public final Intent createIntent(Context packageContext, ArrayList<ContentPost> items, ContentPost item) {
            if (packageContext == null) {
                Intrinsics.throwJavaNpe("packageContext");
                throw null;
            } else if (items == null) {
                Intrinsics.throwJavaNpe("items");
                throw null;
            } else if (item == null) {
                Intrinsics.throwJavaNpe("item");
                throw null;
            } else {
                Intent intent = (new Intent(packageContext, ContentHeaderListActivity.class)).putExtra("_extra_item_list", items).putExtra("_extra_item", item);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(packageContext, C…utExtra(EXTRA_ITEM, item)");
                return intent;
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Same lazy id-to-view cache as in MainActivity, with ids boxed explicitly as Integer keys.
     */
    public View findViewCached(int paramInt) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(Integer.valueOf(paramInt));
        if (view == null) {
            view = findViewById(paramInt);
            this.viewCache.put(Integer.valueOf(paramInt), view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter on destroy makes the RecyclerView drop its adapter and the rows
        // bound from it.
        super.onDestroy();
        RecyclerView recycler = (RecyclerView) this.findViewCached(ViewIds.blog_post_recyclerview);
        recycler.setAdapter(null);
    }

    public static final String EXTRA_ITEM_LIST = "_extra_item_list";

    /**
     * Single shared launcher instance; onItemClick uses it for types 2 and 3.
     */
    public static final ContentHeaderListActivity.Companion companion = new ContentHeaderListActivity.Companion(null);

    /**
     * The same launcher under the name the home page uses.
     */
    public static final ContentHeaderListActivity.Companion Companion = companion;
}
