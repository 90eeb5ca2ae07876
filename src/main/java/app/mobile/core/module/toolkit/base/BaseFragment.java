/*
 * Common base for fragments. onCreateView only returns Fragment's default result, so each subclass
 * is left to supply its own view.
 */
package app.mobile.core.module.toolkit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * fragment 基类
 */

public class BaseFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
