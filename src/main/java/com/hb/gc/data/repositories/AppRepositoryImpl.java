/*
 * Implements AppRepository with no members; Koin binds it as a singleton.
 */
package com.hb.gc.data.repositories;

import com.hb.gc.domain.repositories.AppRepository;

public final class AppRepositoryImpl implements AppRepository {
}
