/*
 * Wraps a one-argument Kotlin function as an RxJava Consumer; each accepted item is passed to it
 * and its return value is discarded.
 */
package com.hb.base.ui;

import kotlin.jvm.functions.Function1;

final class StateChangeConsumer implements io.reactivex.functions.Consumer {
    private final Function1 function;

    /**
     * Adapts a one-argument function to the Consumer interface.
     */
    StateChangeConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
