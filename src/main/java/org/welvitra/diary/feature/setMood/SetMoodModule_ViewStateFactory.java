/*
 * Supplies a SetMoodViewState by calling SetMoodModule.viewState on each get() and throwing
 * NullPointerException on a null result; DaggerSetMoodInjector caches its output.
 */
package org.welvitra.diary.feature.setMood;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetMoodModule_ViewStateFactory implements Factory<SetMoodViewState> {
  private final SetMoodModule module;

  public SetMoodModule_ViewStateFactory(SetMoodModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SetMoodViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetMoodViewState> create(SetMoodModule module) {
    return new SetMoodModule_ViewStateFactory(module);
  }
}
