/*
 * Turns the module's viewState method into a Dagger factory whose get() returns that result or
 * throws on null; the component caches it, so the coordinator and the view controller see the same
 * view state.
 */
package org.welvitra.diary.screen.allActivities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllActivitiesModule_ViewStateFactory implements Factory<AllActivitiesViewState> {
  private final AllActivitiesModule module;

  public AllActivitiesModule_ViewStateFactory(AllActivitiesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AllActivitiesViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllActivitiesViewState> create(AllActivitiesModule module) {
    return new AllActivitiesModule_ViewStateFactory(module);
  }
}
