/*
 * Bridges LiveData's Observer to a Kotlin Function1 by calling the callback with each changed
 * value.
 */
package com.hb.gc.ui.main;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class ResultObserver implements Observer {
    private final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    ResultObserver(Function1 callback) {
        this.callback = callback;
    }
}
