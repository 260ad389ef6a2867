/*
 * Supplies an ActivityViewState by calling ActivityModule.viewState on every get and turning a
 * null result into a NullPointerException; DaggerActivityComponent wraps it in DoubleCheck to keep
 * one instance.
 */
package org.welvitra.diary.screen.entriesContainer.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ViewStateFactory implements Factory<ActivityViewState> {
  private final ActivityModule module;

  public ActivityModule_ViewStateFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityViewState> create(ActivityModule module) {
    return new ActivityModule_ViewStateFactory(module);
  }
}
