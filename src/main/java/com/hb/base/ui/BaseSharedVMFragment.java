/*
 * Extends BaseFragment with an extra view model type parameter; teardown runs the parent's
 * onDestroyView, which clears the bus subscription, before clearing this class's own view cache.
 */
package com.hb.base.ui;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import java.util.HashMap;

public abstract class BaseSharedVMFragment<VM extends BaseViewModel,VMShared extends ViewModel,
        VB extends ViewBinding>
extends BaseFragment<VM,VB>{
    private HashMap<Integer, View> cachedViews;

    @Override
    public void clearCachedViews() {
        HashMap<Integer, View> hashMap = cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
