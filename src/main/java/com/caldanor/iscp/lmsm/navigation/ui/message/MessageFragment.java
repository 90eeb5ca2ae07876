/*
 * Shows the message page by inflating its layout, with no data bound to it.
 */
package com.caldanor.iscp.lmsm.navigation.ui.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;

import com.caldanor.iscp.lmsm.R;

/**
 * 消息页面.
 */
public class MessageFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model comes from the hosting activity's scope, so this is the same
        // BaseViewModel instance other fragments of that activity get for this class.
        BaseViewModel baseViewModel= new ViewModelProvider(getActivity()).get(BaseViewModel.class);
        View root = inflater.inflate(R.layout.app_fragment_message,container,false);
        return root;
    }
}
