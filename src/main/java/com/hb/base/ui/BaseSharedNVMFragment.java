/*
 * Adds to BaseNVMFragment a view model shared through Koin's sharedViewModel and forwards its
 * state LiveData to onStateChange. onViewCreated calls the parent first, so setupViews and the bus
 * subscription come before state observation, which is tied to the view lifecycle.
 */
package com.hb.base.ui;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hb.base.extensions.LiveDataExtensions;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.Unit;

public abstract class BaseSharedNVMFragment<VMShared extends BaseViewModel,VB extends ViewBinding>
        extends BaseNVMFragment<VB>  {
    /**
     * The concrete class must directly extend this class with the shared view model class as its
     * first type argument.
     */
    private Lazy sharedViewModelLazy = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.sharedViewModel(this, (Class<VMShared>) ((java.lang.reflect.ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    private HashMap<Integer, View> cachedViews;
    @Override
    public void clearCachedViews() {
        HashMap<Integer, View> hashMap = cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    protected final VMShared getSharedViewModel() {
        return (VMShared) sharedViewModelLazy.getValue();
    }

    protected void onStateChange(BaseViewModel.State state) {
    }

    protected void observeState() {
        Function1<BaseViewModel.State, Unit> stateObserver = state -> {
            onStateChange(state);
            return Unit.INSTANCE;
        };
        LiveDataExtensions.observe(getViewLifecycleOwner(), getSharedViewModel().getState(), stateObserver);
    }

    @Override
    public void onDestroyView() {
        // The parent clears the bus subscription first; this class then clears its own view cache.
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeState();
    }
}
