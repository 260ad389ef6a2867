/*
 * Supplies ActivitiesListViewState by calling ActivitiesListModule.viewState with no arguments,
 * once per get, and rejects a null result with NullPointerException.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewState;

public final class ActivitiesListModule_ViewStateFactory
    implements Factory<ActivitiesListViewState> {
  private final ActivitiesListModule module;

  public ActivitiesListModule_ViewStateFactory(ActivitiesListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivitiesListViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Any caching of the view state must come from wrapping this factory; on its own, each get calls
   * the module again.
   */
  public static Factory<ActivitiesListViewState> create(ActivitiesListModule module) {
    return new ActivitiesListModule_ViewStateFactory(module);
  }
}
