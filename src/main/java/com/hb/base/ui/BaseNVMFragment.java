/*
 * Fragment base without a view model: it inflates a ViewBinding in onCreateView, then calls
 * setupViews in onViewCreated and subscribes to the event bus obtained through InjectLazy, handing
 * each item to busEvent on the main thread. The bus subscription is held in a CompositeDisposable
 * that is cleared before subscribing and again in onDestroyView, so a re-created view does not
 * leave an earlier subscription running. Subclasses such as BaseSharedNVMFragment add their own
 * view model on top.
 */
package com.hb.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.hb.base.bus.EventBus;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.Unit;

/**
 * 无VM模式的BaseSharedNVMFragment 父类
 */
public abstract class BaseNVMFragment<VB extends ViewBinding> extends Fragment {

    private VB binding;
    /**
     * Kotlin's lazy computes the bus once, on the first getService call, which happens in
     * onViewCreated.
     */
    private final Lazy serviceLazy = kotlin.LazyKt.lazy(new InjectLazy(this, null, null));//注入服务对象
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();//订阅集合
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
        VB current = binding;
        if (current == null) {
            throw new NullPointerException();
        }
        return current;
    }
    /**
     * 获取总线
     */
    protected final EventBus getService() {
        return (EventBus) serviceLazy.getValue();
    }

    /**
     * 初始化 view
     */
    public abstract void setupViews();

    /**
     * 订阅消息，子类可做具体实现，做出具体响应
     */
    public void busEvent(Object event) {
        // Default handler only logs the event's class name at debug level; subclasses override it
        // to react.
        timber.log.Timber.d("%s", event.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposes the bus subscription before the view is torn down so no event reaches a
        // destroyed view.
        disposables.clear();
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // Removes any subscription from a previous view of this fragment before the new one is
        // added.
        disposables.clear();

        io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;

        // Work is subscribed on the io scheduler and results are observed on the main thread, so
        // overrides of busEvent can touch views.
        io.reactivex.Observable busObservable = getService().toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        Function1 busEventHandler = new BusEventObserver(this);
        io.reactivex.disposables.Disposable busEventDisposable = busObservable.subscribe(new NvmBusEventConsumer(busEventHandler));
        compositeDisposable.addAll(new io.reactivex.disposables.Disposable[]{busEventDisposable});

    }

    /**
     * Function reference bound to this fragment's busEvent: invoke passes the item on and returns
     * Unit, and the name and signature describe that method.
     */
    private final class BusEventObserver extends FunctionReference implements Function1 {
        BusEventObserver(BaseNVMFragment fragment) {
            super(1, fragment);
        }

        @Override
        public final String getName() {
            return "busEvent";
        }

        @Override
        public final kotlin.reflect.KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(BaseNVMFragment.class);
        }

        @Override
        public final String getSignature() {
            return "busEvent(Ljava/lang/Object;)V";
        }

        @Override
        public Object invoke(Object p1) {
            handleBusEvent(p1);
            return Unit.INSTANCE;
        }

        public final void handleBusEvent(Object event) {
            ((BaseNVMFragment) receiver).busEvent(event);
        }
    }
}
