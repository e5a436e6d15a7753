/*
 * Fragment base that inflates a ViewBinding, resolves a Koin view model from the class's first
 * type argument, and routes event-bus items to busEvent. onCreateView stores the binding.
 * onViewCreated then runs setupViews, starts observing the view model's state LiveData for
 * onStateChange, and subscribes to the bus with items delivered on the main thread. The bus
 * subscription lives in a CompositeDisposable that is cleared before each new subscription and
 * again when the view is destroyed, so each view has one active subscription.
 */
package com.hb.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.hb.base.bus.EventBus;
import com.hb.base.extensions.LiveDataExtensions;

import io.reactivex.Observable;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.Unit;

/**
 * 基础类,VM、viewBinding、状态响应、总线事件
 */
public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {

    private VB binding;
    /**
     * Resolved lazily, but the type lookup runs at construction: the concrete class must directly
     * extend a parameterized type whose first argument is the view model class, otherwise one of
     * the casts fails.
     */
    private final Lazy<VM> viewModelLazy = org.koin.androidx.viewmodel.compat.ViewModelCompat.viewModel(this, (Class<VM>) ((java.lang.reflect.ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    /**
     * clear() disposes the held subscription but leaves the container usable for the next view's
     * subscription.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private HashMap<Integer, View> cachedViews;

    private final Lazy serviceLazy = kotlin.LazyKt.lazy(new InjectLazy(this, null, null));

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
            // binding is assigned in onCreateView, so this only throws before the view is created
            // or if createBinding returned null.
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
     * 获取 ViewModel
     */
    protected final VM getViewModel() {
        return (VM) viewModelLazy.getValue();
    }

    /**
     * 初始化 view
     */
    public abstract void setupViews();

    protected void onStateChange(BaseViewModel.State state) {
    }

    protected void observeState() {
        Function1<BaseViewModel.State, Unit> stateObserver = state -> {
            onStateChange(state);
            return Unit.INSTANCE;
        };
        // Passes the view's lifecycle, the view model's state LiveData and a callback to the helper;
        // every value received goes to onStateChange, once per view created.
        LiveDataExtensions.observe(getViewLifecycleOwner(), getViewModel().getState(), stateObserver);
    }

    /**
     * 订阅消息，子类可做具体实现，做出具体响应
     */
    public void busEvent(Object event) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before getBinding is called so the getter's null check passes.
        binding = createBinding(inflater, container);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops bus delivery before teardown, so busEvent is not called for a destroyed view.
        disposables.clear();
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // Runs after setupViews so views exist when the first state arrives.
        observeState();
        // Drops a subscription left by an earlier view before adding the new one.
        disposables.clear();

        io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;

        // Subscribed on the io scheduler but observed on the main thread, so busEvent runs on the
        // UI thread.
        Observable busObservable = getService().toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        Function1 busEventHandler = new BusEventObserver(this);
        io.reactivex.disposables.Disposable busEventDisposable = busObservable.subscribe(new BusEventConsumer(busEventHandler));
        compositeDisposable.addAll(new io.reactivex.disposables.Disposable[]{busEventDisposable});

    }

    /**
     * Kotlin function reference to busEvent on the given fragment: invoke forwards the item and
     * returns Unit to satisfy Function1, while getName, getOwner and getSignature describe the
     * referenced method for reflection.
     */
    private final class BusEventObserver extends FunctionReference implements Function1 {
        BusEventObserver(BaseFragment fragment) {
            super(1, fragment);
        }

        @Override
        public final String getName() {
            return "busEvent";
        }

        @Override
        public final kotlin.reflect.KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(BaseFragment.class);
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
            ((BaseFragment) receiver).busEvent(event);
        }
    }

}
