/*
 * Implements AppUseCase on top of BaseUseCase, keeping a text normalizer, an app repository and a
 * Gson instance for its work.
 */
package com.hb.gc.domain.usecases;

import androidx.annotation.Keep;

import com.core.domain.usecase.BaseUseCase;
import com.google.gson.Gson;
import com.hb.base.utils.TextNormalizer;
import com.hb.gc.domain.repositories.AppRepository;

@Keep
public final class AppUseCaseImpl extends BaseUseCase<AppUseCase.Result> implements AppUseCase {
    private final TextNormalizer textNormalizer;
    private final AppRepository repository;
    private final Gson gson;
    public AppUseCaseImpl(TextNormalizer textNormalizer, AppRepository repository, Gson gson) {
        // Mask 3 sets bits 1 and 2, so by Kotlin's default-argument convention both leading
        // arguments take BaseUseCase's defaults rather than the nulls passed.
        super(null, null, 3, null);
        this.textNormalizer = textNormalizer;
        this.repository = repository;
        this.gson = gson;
    }
}
