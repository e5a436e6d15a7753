/*
 * View model for the main screen whose observable state is a MediatorLiveData fed by the use
 * case's result stream. The constructor registers that stream as a source, and a ResultObserver
 * turns each result into a call to onAppResultChanged.
 */
package com.hb.gc.ui.main;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.hb.base.ui.BaseViewModel;
import com.hb.gc.domain.usecases.AppUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class MainViewModel extends BaseViewModel {
    private final AppUseCase appUseCase;

    private final MediatorLiveData<BaseViewModel.State> state;

    @Override
    public LiveData<BaseViewModel.State> getState() {
        // Callers see only the LiveData type, while the view model keeps the mediator for adding
        // sources.
        return this.state;
    }

    private final void onAppResultChanged(AppUseCase.Result result) {
    }

    public MainViewModel(AppUseCase appUseCase, MediatorLiveData<BaseViewModel.State> state) {
        super();
        this.appUseCase = appUseCase;
        this.state = state;
        LiveData<AppUseCase.Result> liveData = appUseCase.getLiveData();
        // Unit.INSTANCE is returned because Java must produce a value for a Kotlin function typed
        // to return Unit.
        Function1<AppUseCase.Result, Unit> handler = new Function1<AppUseCase.Result, Unit>() {
            @Override
            public Unit invoke(AppUseCase.Result result) {
                onAppResultChanged(result);
                return Unit.INSTANCE;
            }
        };
        // The mediator forwards source changes only while it has an active observer of its own, so
        // results reach the handler only during observation of getState.
        state.addSource(liveData, new ResultObserver(handler));
    }

    // Creates a new MediatorLiveData when the state argument is flagged as defaulted.
    public MainViewModel(AppUseCase appUseCase, MediatorLiveData<BaseViewModel.State> state, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of the mask is set, a new mediator replaces the state argument; for example,
        // mask 0 keeps the argument as passed.
        this(appUseCase, (mask & 2) != 0 ? new MediatorLiveData<BaseViewModel.State>() : state);
    }
}
