/*
 * Fragment that inflates the main container layout without attaching it to the parent and empties
 * its view-id cache when its view is destroyed.
 */
package kz.draleren.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import kz.draleren.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple [Fragment] subclass.
 */
public  final class MainContainerFragment extends Fragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A null inflater fails at once with a NullPointerException naming the parameter.
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        return inflater.inflate(R.layout.fragment_main_container, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }


    /**
     * Does nothing if the cache map was never created.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public HashMap viewCache;
}
