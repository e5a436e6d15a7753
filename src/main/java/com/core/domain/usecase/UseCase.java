/*
 * Exposes a LiveData of R for callers to observe; implementers supply it.
 */
package com.core.domain.usecase;

import androidx.lifecycle.LiveData;

public interface UseCase<R> {
    LiveData<R> getLiveData();
}
