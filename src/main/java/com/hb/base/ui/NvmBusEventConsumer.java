package com.hb.base.ui;

import k.b0.c.l_2;

final class NvmBusEventConsumer implements j.a.p.c {
    private final l_2 function;

    /**
     * Adapts the bus handler function to the j.a.p.c consumer interface.
     */
    NvmBusEventConsumer(l_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Each bus event is passed unchanged and the function's result is dropped.
        this.function.invoke(obj);
    }
}
