package com.hb.gc.ui.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class BaseViewHolder<D, VB extends ViewBinding>
        extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
    private final Lazy<VB> lazyBinding;

    /**
     * The first call runs createBinding; later calls return that same binding. Not getBinding:
     * the library's BaseViewHolder already declares that name.
     */
    protected final VB getViewBinding() {
        return this.lazyBinding.getValue();
    }

    public abstract VB createBinding();

    public BaseViewHolder(View itemView) {
        super(itemView);
        // The binding is created on first access.
        this.lazyBinding = LazyKt.lazy(new Function0<VB>() {
            @Override
            public final VB invoke() {
                return createBinding();
            }
        });
    }
}
