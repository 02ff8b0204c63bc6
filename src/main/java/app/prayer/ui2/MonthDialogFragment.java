/*
 * Dialog that lets the user pick a month from a list. Companion.create puts the preselected month
 * index in the arguments; onCreateView reads it into selectedMonth, and onViewCreated copies it
 * into the adapter before attaching the adapter to the RecyclerView, so newly created month
 * holders start with it. The fragment passes itself to MonthAdapter as its MonthPickListener, and
 * MonthClickListener reports the pick through interaction and dismisses the dialog. viewCache
 * memoises view lookups for the current view and is cleared in onDestroyView.
 */
package app.prayer.ui2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.ids.ViewIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kz.draleren.R;

public final class MonthDialogFragment extends DialogFragment implements MonthAdapter.MonthPickListener {
    public static final Companion companion = new Companion(null);
    /**
     * Built once with the fragment and reused for every view it creates.
     */
    public final MonthAdapter adapter;
    /**
     * Receives the picked month; MonthClickListener casts it to MonthTableBottomSheet, so other
     * implementations fail there with ClassCastException.
     */
    public final DialogInteraction interaction;
    public int selectedMonth;
    /**
     * Maps view ids to views found in the current root; created lazily in onViewCreated.
     */
    public HashMap viewCache;

    public interface DialogInteraction {
        void showMonth(int monthNumber);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Stores i under "selectedMonth" for onCreateView to read; a null dialogInteraction throws
         * a NullPointerException naming the parameter.
         */
        public final MonthDialogFragment create(DialogInteraction dialogInteraction, int i) {
            if (dialogInteraction != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("selectedMonth", i);
                MonthDialogFragment monthDialogFragment = new MonthDialogFragment(dialogInteraction);
                monthDialogFragment.setArguments(bundle);
                return monthDialogFragment;
            }
            Intrinsics.throwJavaNpe("dialogInteraction");
            throw null;
        }
    }

    public MonthDialogFragment(DialogInteraction dialogInteraction) {
        if (dialogInteraction != null) {
            this.interaction = dialogInteraction;
            this.adapter = new MonthAdapter(this);
            this.selectedMonth = -1;
            return;
        }
        Intrinsics.throwJavaNpe("dialogInteraction");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            Bundle bundle2 = getArguments();
            // A bundle without the key yields -1, meaning nothing selected; only a missing
            // arguments bundle reaches throwNpe.
            Integer valueOf = bundle2 != null ? Integer.valueOf(bundle2.getInt("selectedMonth", -1)) : null;
            if (valueOf != null) {
                this.selectedMonth = valueOf.intValue();
                return layoutInflater.inflate(R.layout.month_choose_listview, viewGroup, false);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is WRAP_CONTENT for both width and height.
                window.setLayout(-2, -2);
            }
        }
        dialog = getDialog();
        if (dialog != null) {
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // ColorDrawable(0) is fully transparent, so only the layout's own background
                // shows.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Cached views belong to the destroyed view; clearing forces fresh lookups against the
            // next one.
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            int i = ViewIds.lvMainMonth;
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // Returns the cached view, or looks it up once in the fragment's root and caches it.
            View view2 = (View) this.viewCache.get(Integer.valueOf(i));
            if (view2 == null) {
                View root = getView();
                if (root != null) {
                    view2 = root.findViewById(i);
                    this.viewCache.put(Integer.valueOf(i), view2);
                }
            }
            RecyclerView recyclerView = (RecyclerView) view2;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            MonthAdapter monthAdapter = this.adapter;
            // Must run before setAdapter, since holders copy selectedMonth when they are created.
            monthAdapter.selectedMonth = this.selectedMonth;
            recyclerView.setAdapter(monthAdapter);
            return;
        }
        Intrinsics.throwJavaNpe("view");
        throw null;
    }
}
