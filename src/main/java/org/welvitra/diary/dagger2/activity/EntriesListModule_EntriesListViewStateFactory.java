/*
 * Supplies an EntriesListViewState by calling EntriesListModule.entriesListViewState() on every
 * get(), with no caching and no other inputs; a null result becomes a NullPointerException.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.entriesList.EntriesListViewState;

public final class EntriesListModule_EntriesListViewStateFactory implements Factory<EntriesListViewState> {
  private final EntriesListModule module;

  public EntriesListModule_EntriesListViewStateFactory(EntriesListModule module) {
    // Enforced only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public EntriesListViewState get() {
    return Preconditions.checkNotNull(
        module.entriesListViewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntriesListViewState> create(EntriesListModule module) {
    return new EntriesListModule_EntriesListViewStateFactory(module);
  }
}
