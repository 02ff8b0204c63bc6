/*
 * Shows a full-screen, title-less dialog listing the session's cities, filtered as the user types,
 * and reports the tapped city. onAttach takes the session manager and the callback from the host,
 * which must be both a BaseActivity2 and a CityChooseListener. onViewCreated feeds a CityAdapter
 * from the session's city LiveData. A tap stores the city in the session, then passes it to the
 * host, and dismissing the dialog finishes the host activity.
 */
package app.launchpage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.city.CityAdapter;
import app.city.model.ContentCity;
import app.city.model.ContentCitySelectedItem;
import app.core.BaseActivity2;
import app.ids.ViewIds;
import app.session.SessionManager;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.List;

import kz.draleren.R;


import kotlin.jvm.internal.Intrinsics;

public final class CityChooseDialog extends DialogFragment implements CityAdapter.OnCityClickListener {
    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    public CityAdapter cityAdapter;
    /**
     * Taken from the host in onAttach; supplies the city list and keeps the chosen city.
     */
    public SessionManager sessionManager;
    /**
     * The host activity itself, which receives each chosen city after the session is updated.
     */
    public CityChooseListener adapterListener;
    /**
     * Id-to-view cache, created on the first lookup and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;

    /**
     * onAttach casts the host to this type, so a host that does not implement it fails there with
     * ClassCastException.
     */
    public interface CityChooseListener {
        void onCitySelected(ContentCitySelectedItem contentCitySelectedItem);
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        super.onAttach(context);
        this.sessionManager = ((BaseActivity2) context).getSessionManager();
        this.adapterListener = (CityChooseListener) context;
    }

    public View _$_findCachedViewById(int i) {
        // The first call for an id stores the view that findViewById returns, and later calls
        // reuse it; with no view yet it returns null and stores nothing, and a stored null is
        // looked up again.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        // Keeps views of a destroyed layout from being returned after the view is recreated.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialogInterface == null) {
            Intrinsics.throwJavaNpe("dialog");
            throw null;
        }
        super.onDismiss(dialogInterface);
        // Any dismissal also ends the host activity; a detached fragment has no activity and skips
        // this.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for width and height, so the dialog window fills the screen.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 1 is Window.FEATURE_NO_TITLE; window features must be requested before content
                // is set, so this stays ahead of returning the view.
                window.requestFeature(1);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // Color 0 is fully transparent, so only the layout's own background is drawn.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        return layoutInflater.inflate(R.layout.dialog_fragment_city_choose, viewGroup, false);
    }

    @Override
    public void onCitySelected(int i, ContentCity contentCity) {
        if (contentCity == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        }
        // Copies pk, title, lat and lng of the tapped city.
        ContentCitySelectedItem contentCitySelectedItem = new ContentCitySelectedItem(contentCity.pk, contentCity.title, contentCity.lat, contentCity.lng);
        SessionManager sessionManager2 = this.sessionManager;
        if (sessionManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // Stored before the host is told, so a host that reads the session in its callback sees
        // the new city.
        sessionManager2.setCityItem(contentCitySelectedItem);
        CityChooseListener cityChooseListener = this.adapterListener;
        if (cityChooseListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogInteraction");
            throw null;
        }
        cityChooseListener.onCitySelected(contentCitySelectedItem);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.fragment_city_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Created before the observer below, which reads it through access$getCityAdapter$p and
        // would throw while it is unset.
        this.cityAdapter = new CityAdapter(this);
        CityAdapter cityAdapter2 = this.cityAdapter;
        if (cityAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cityAdapter");
            throw null;
        }
        recyclerView.setAdapter(cityAdapter2);
        SessionManager sessionManager2 = this.sessionManager;
        if (sessionManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // Tied to the view lifecycle, so updates stop with the view; each emitted list replaces
        // the adapter's list.
        sessionManager2.getContentCityList().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List list = (List) o;
                CityAdapter adapter = CityChooseDialog.access$getCityAdapter$p(CityChooseDialog.this);
                adapter.setCityList(list);
            }
        });
        // Filters the city list as the user types in the header field.
        ((TextInputEditText) _$_findCachedViewById(ViewIds.header_city_et)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                ((RecyclerView) CityChooseDialog.this._$_findCachedViewById(ViewIds.fragment_city_recycler_view)).invalidate();
                CityAdapter adapter = CityChooseDialog.this.cityAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cityAdapter");
                    throw null;
                }
                // Each edit passes the whole field text, not only the changed characters, to the
                // adapter's cityFilter.
                adapter.cityFilter.filter(editable);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }
        });
    }

    /**
     * Gives the list observer cityAdapter, throwing if onViewCreated has not set it.
     */
    public static final CityAdapter access$getCityAdapter$p(CityChooseDialog cityChooseDialog) {
        CityAdapter cityAdapter2 = cityChooseDialog.cityAdapter;
        if (cityAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cityAdapter");
            throw null;
        }
        return cityAdapter2;
    }
}
