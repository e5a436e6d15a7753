/*
 * View model for the detail screen that exposes a MediatorLiveData of BaseViewModel.State and
 * subscribes it to the use case's result LiveData. Each emitted result is routed to
 * onAppResultChanged through a ResultObserver that wraps a Kotlin function.
 */
package com.hb.gc.ui.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.hb.base.ui.BaseViewModel;
import com.hb.gc.domain.usecases.AppUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetailViewModel extends BaseViewModel {
    private final AppUseCase appUseCase;

    private final MediatorLiveData<BaseViewModel.State> state;

    @Override
    public LiveData<BaseViewModel.State> getState() {
        // The mediator is exposed under the LiveData type, so callers observe it without reaching
        // addSource.
        return this.state;
    }

    private final void onAppResultChanged(AppUseCase.Result result) {
    }

    public DetailViewModel(AppUseCase appUseCase, MediatorLiveData<BaseViewModel.State> state) {
        super();
        this.appUseCase = appUseCase;
        this.state = state;
        LiveData<AppUseCase.Result> liveData = appUseCase.getLiveData();
        // The wrapper returns Unit.INSTANCE because a Kotlin function type with no result still
        // needs a return value in Java.
        Function1<AppUseCase.Result, Unit> handler = new Function1<AppUseCase.Result, Unit>() {
            @Override
            public Unit invoke(AppUseCase.Result result) {
                onAppResultChanged(result);
                return Unit.INSTANCE;
            }
        };
        // MediatorLiveData observes an added source only while it has an active observer itself,
        // so results flow only while something observes getState.
        state.addSource(liveData, new ResultObserver(handler));
    }

    // Creates a new MediatorLiveData when the state argument is flagged as defaulted.
    public DetailViewModel(AppUseCase appUseCase, MediatorLiveData<BaseViewModel.State> state, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 marks state as defaulted; for example, mask 2 discards the passed state and
        // builds a new mediator, while mask 0 keeps the argument.
        this(appUseCase, (mask & 2) != 0 ? new MediatorLiveData<BaseViewModel.State>() : state);
    }
}
