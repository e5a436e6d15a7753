/*
 * Ties a layout listener's registration on a view group's tree observer to the lifecycle this
 * object observes. Nothing is registered at construction, so the listener first runs after an
 * ON_RESUME event, and every event other than pause and resume is ignored.
 */
package com.hb.base.utils;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Detaches the layout listener while paused and attaches it again on resume.
final class ViewGroupHolder implements LifecycleEventObserver {
    private LayoutListener listener;
    private ViewGroup viewGroup;

    ViewGroupHolder(ViewGroup viewGroup, LayoutListener listener) {
        this.viewGroup = viewGroup;
        this.listener = listener;
    }

    /**
     * The tree observer is looked up on each call rather than cached.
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
