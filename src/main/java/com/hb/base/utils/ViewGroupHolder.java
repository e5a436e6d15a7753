package com.hb.base.utils;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Detaches the layout listener while paused and attaches it again on resume.
final class ViewGroupHolder implements LifecycleEventObserver {
    private LayoutListener listener;
    private ViewGroup viewGroup;

    /**
     * Both fields must be set before the first ON_RESUME, because neither is checked for null.
     */
    private void attachListener() {
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private void detachListener() {
        viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            detachListener();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            attachListener();
        }
    }
}
