/*
 * Adapts a Kotlin Function1 to the LiveData Observer interface, passing each changed value
 * straight to the callback.
 */
package com.hb.gc.ui.detail;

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
