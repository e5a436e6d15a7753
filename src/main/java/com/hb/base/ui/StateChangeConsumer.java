package com.hb.base.ui;

import k.b0.c.l_2;

final class StateChangeConsumer implements j.a.p.c {
    private final l_2 function;

    /**
     * Adapts a one-argument function to the j.a.p.c consumer interface.
     */
    StateChangeConsumer(l_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // The value is passed unchanged and the function's result is dropped.
        this.function.invoke(obj);
    }
}
