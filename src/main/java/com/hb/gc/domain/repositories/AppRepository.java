/*
 * Declares no members; Koin resolves it to a shared AppRepositoryImpl.
 */
package com.hb.gc.domain.repositories;

public interface AppRepository {
}
