/*
 * Use-case contract producing AppUseCase.Result values; Result's private constructor admits only
 * subclasses nested here.
 */
package com.hb.gc.domain.usecases;

import androidx.annotation.Keep;

import com.core.domain.usecase.UseCase;

@Keep
public interface AppUseCase extends UseCase<AppUseCase.Result> {

    abstract class Result {
        private Result() {
        }
    }

}
