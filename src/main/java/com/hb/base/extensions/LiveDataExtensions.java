package com.hb.base.extensions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataExtensions {
    private LiveDataExtensions() {
    }

    /**
     * Observes liveData for the owner's lifecycle and hands each value to function.
     */
    public static <T> void observe(LifecycleOwner owner, LiveData<T> liveData, Function1<? super T, Unit> function) {
        liveData.observe(owner, value -> function.invoke(value));
    }
}
