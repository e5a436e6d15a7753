/*
 * Supplier passed to Kotlin's lazy that fetches the EventBus from Koin on first use. The fragments
 * pass themselves as the component callbacks, with no qualifier and no parameters.
 */
package com.hb.base.ui;

import android.content.ComponentCallbacks;

import com.hb.base.bus.EventBus;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 延迟解析总线服务实例
 */
public final class InjectLazy extends Lambda<EventBus> implements kotlin.jvm.functions.Function0<EventBus> {
    final kotlin.jvm.functions.Function0 parameters;
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;

    /**
     * Both fragments pass null for qualifier and parameters, so Koin resolves the unqualified
     * EventBus definition.
     */
    public InjectLazy(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        // Arity 0 marks this Lambda as a function taking no arguments.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final EventBus invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        org.koin.core.qualifier.Qualifier currentQualifier = this.qualifier;
        kotlin.jvm.functions.Function0 currentParameters = this.parameters;
        // Resolves an instance of EventBus by its class through the component, using the stored
        // qualifier and parameters.
        return (EventBus) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(EventBus.class), currentQualifier, currentParameters);
    }

}
