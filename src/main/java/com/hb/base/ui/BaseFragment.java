package com.hb.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import j.a.g;

import java.util.HashMap;

import k.b0.c.l_2;
import k.b0.d.i_2;
import k.b0.d.s;
import k.e;
import k.u;

/**
 * 基础类,VM、viewBinding、状态响应、总线事件
 */
public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {

    /**
     * Assigned only in onCreateView; getBinding throws until then.
     */
    private VB binding;
    private final e viewModelLazy = n.b.a.b.a.a.b(this);
    private j.a.n.a disposables = new j.a.n.a();
    private HashMap<Integer, View> cachedViews;

    private final e serviceLazy = k.g.a(new InjectLazy(this, null, null));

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
     * 获取 ViewModel
     */
    protected final VM getViewModel() {
        return (VM) viewModelLazy.getValue();
    }

    /**
     * 初始化 view
     */
    public abstract void setupViews();

    /**
     * Does nothing by default; subclasses override this to react to each state passed on by
     * observeState.
     */
    protected void onStateChange(BaseViewModel.State state) {
    }

    protected void observeState() {
        l_2<BaseViewModel.State, u> stateObserver = state -> {
            onStateChange(state);
            return u.a;
        };
        // Passes this fragment, the view model's state LiveData and a callback to the helper;
        // every value received goes to onStateChange.
        i.b.a.b.a.a(this, getViewModel().getState(), stateObserver);
    }

    /**
     * 订阅消息，子类可做具体实现，做出具体响应
     */
    public void busEvent(Object event) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createBinding must not return null, or getBinding throws on the next line.
        binding = createBinding(inflater, container);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // The subscription collection is handled before the superclass takes the view down.
        disposables.a();
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs before observeState so views are prepared before any state reaches
        // onStateChange.
        setupViews();
        observeState();
        // Called on the collection before the new bus subscription is added, the same call
        // onDestroyView makes.
        disposables.a();

        j.a.n.a compositeDisposable = disposables;

        g busObservable = getService().a()
                .b(j.a.t.a.b())
                .a(j.a.m.b.a.a());

        // Wraps busEvent as a one-argument function so subclasses only need to override busEvent.
        l_2 busEventHandler = (l_2) new BusEventObserver(this);
        j.a.n.b busEventDisposable = busObservable.a(new BusEventConsumer((l_2)busEventHandler));
        compositeDisposable.a(new j.a.n.b[]{busEventDisposable});

    }

    private final class BusEventObserver extends i_2 implements l_2<Object, u> {
        BusEventObserver(BaseFragment fragment) {
            super(1, fragment);
        }

        @Override
        public final String e() {
            return "busEvent";
        }

        @Override
        public final k.d0.c f() {
            return s.a(BaseFragment.class);
        }

        @Override
        public final String h() {
            // JVM descriptor for busEvent: one Object parameter, void return.
            return "busEvent(Ljava/lang/Object;)V";
        }

        @Override
        public Object invoke(Object p1) {
            handleBusEvent(p1);
            return u.a;
        }

        public final void handleBusEvent(Object event) {
            ((BaseFragment) b).busEvent(event);
        }
    }

}
