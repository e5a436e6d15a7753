package com.core.domain.usecase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Publishes its results on a LiveData and keeps its subscriptions in one collection.
 */
public abstract class BaseUseCase<R> implements UseCase<R> {
    private final MutableLiveData<R> liveData;
    private final CompositeDisposable disposables;

    public BaseUseCase(MutableLiveData<R> liveData, CompositeDisposable disposables) {
        this.liveData = liveData;
        this.disposables = disposables;
    }

    // Bit 1 replaces liveData with a new MutableLiveData, bit 2 disposables with a new CompositeDisposable.
    public BaseUseCase(MutableLiveData<R> liveData, CompositeDisposable disposables, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new MutableLiveData<R>() : liveData,
                (mask & 2) != 0 ? new CompositeDisposable() : disposables);
    }

    @Override
    public LiveData<R> getLiveData() {
        return liveData;
    }
}
