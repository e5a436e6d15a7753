package com.hb.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.HashMap;

import k.b0.c.l_2;
import k.b0.d.i_2;
import k.b0.d.s;
import k.e;
import k.u;

/**
 * 无VM模式的BaseSharedNVMFragment 父类
 */
public abstract class BaseNVMFragment<VB extends ViewBinding> extends Fragment {

    private VB binding;
    /**
     * Both null arguments mean the bus service is resolved with no qualifier and no parameters.
     */
    private final e serviceLazy = k.g.a(new InjectLazy(this, null, null));//注入服务对象
    private final j.a.n.a disposables = new j.a.n.a();//订阅集合
    private HashMap<Integer, View> cachedViews;
    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 清除view缓存
     */
    public void clearCachedViews() {
        HashMap<Integer, View> hashMap = cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * 获取ViewBinding
     */
    protected final VB getBinding() {
        // binding is assigned only in onCreateView, so calling this earlier throws
        // NullPointerException.
        VB current = binding;
        if (current == null) {
            throw new NullPointerException();
        }
        return current;
    }
    /**
     * 获取总线
     */
    protected final i.b.a.c.a getService() {
        return (i.b.a.c.a) serviceLazy.getValue();
    }

    /**
     * 初始化 view
     */
    public abstract void setupViews();

    /**
     * 订阅消息，子类可做具体实现，做出具体响应
     */
    public void busEvent(Object event) {
        // Logs the event's class name by default; a null event fails at getClass().
        p.a.a.a("%s", event.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createBinding must not return null, or getBinding throws on the next line.
        binding = createBinding(inflater, container);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are handled before the superclass takes the view down.
        disposables.a();
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs first, so subclasses that observe state after super.onViewCreated see
        // prepared views.
        setupViews();
        // Called on the collection before the new bus subscription is added to it.
        disposables.a();

        j.a.n.a compositeDisposable = disposables;

        j.a.g busObservable = getService().a()
                .b(j.a.t.a.b())
                .a(j.a.m.b.a.a());

        l_2 busEventHandler = (l_2) new BusEventObserver(this);
        j.a.n.b busEventDisposable = busObservable.a(new NvmBusEventConsumer((l_2)busEventHandler));
        compositeDisposable.a(new j.a.n.b[]{busEventDisposable});

    }

    private final class BusEventObserver extends i_2 implements l_2<Object, u> {
        BusEventObserver(BaseNVMFragment fragment) {
            super(1, fragment);
        }

        @Override
        public final String e() {
            return "busEvent";
        }

        @Override
        public final k.d0.c f() {
            return s.a(BaseNVMFragment.class);
        }

        @Override
        public final String h() {
            // JVM descriptor: takes one Object, returns void, matching busEvent.
            return "busEvent(Ljava/lang/Object;)V";
        }

        @Override
        public Object invoke(Object p1) {
            handleBusEvent(p1);
            return u.a;
        }

        public final void handleBusEvent(Object event) {
            ((BaseNVMFragment) b).busEvent(event);
        }
    }
}
