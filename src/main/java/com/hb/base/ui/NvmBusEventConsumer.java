package com.hb.base.ui;

import kotlin.jvm.functions.Function1;

final class NvmBusEventConsumer implements io.reactivex.functions.Consumer {
    private final Function1 function;

    /**
     * Adapts the bus handler function to the Consumer interface.
     */
    NvmBusEventConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Each bus event is passed unchanged and the function's result is dropped.
        this.function.invoke(obj);
    }
}
