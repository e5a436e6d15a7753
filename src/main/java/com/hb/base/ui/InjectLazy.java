package com.hb.base.ui;

import android.content.ComponentCallbacks;

import k.b0.d.l_2;
import k.b0.d.s;

/**
 * 延迟解析总线服务实例
 */
public final class InjectLazy extends l_2 implements k.b0.c.a<i.b.a.c.a> {
    final k.b0.c.a parameters;
    final ComponentCallbacks callbacks;
    final n.b.b.k.a qualifier;

    /**
     * qualifier and parameters may be null; both fragments here pass null for each.
     */
    public InjectLazy(ComponentCallbacks callbacks, n.b.b.k.a qualifier, k.b0.c.a parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        n.b.b.k.a currentQualifier = this.qualifier;
        k.b0.c.a currentParameters = this.parameters;
        // Resolves an instance of i.b.a.c.a by its class through the component, using the stored
        // qualifier and parameters.
        return n.b.a.b.a.a.a(componentCallbacks).b().a(s.a(i.b.a.c.a.class), currentQualifier, currentParameters);
    }

}
