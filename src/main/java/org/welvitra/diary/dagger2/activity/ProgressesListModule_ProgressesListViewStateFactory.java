/*
 * Supplies a ProgressesListViewState by calling ProgressesListModule.progressesListViewState() on
 * every get(). Nothing is cached, and a null result becomes a NullPointerException with the
 * message below.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListViewState;

public final class ProgressesListModule_ProgressesListViewStateFactory implements Factory<ProgressesListViewState> {
  private final ProgressesListModule module;

  public ProgressesListModule_ProgressesListViewStateFactory(ProgressesListModule module) {
    // Enforced only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressesListViewState get() {
    return Preconditions.checkNotNull(
        module.progressesListViewState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressesListViewState> create(ProgressesListModule module) {
    return new ProgressesListModule_ProgressesListViewStateFactory(module);
  }
}
