/*
 * Hands the module's info object to Dagger on each get() call, throwing a NullPointerException
 * with the given message if the module returns null.
 */
package org.welvitra.diary.screen.allActivities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator;

public final class AllActivitiesModule_InfoFactory implements Factory<BaseEntriesContainersListCoordinator.Companion.Info> {
  private final AllActivitiesModule module;

  public AllActivitiesModule_InfoFactory(AllActivitiesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseEntriesContainersListCoordinator.Companion.Info get() {
    // The module's info method is called anew every time, so any single-instance behaviour comes
    // from the provider that wraps this factory.
    return Preconditions.checkNotNull(
        module.info(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseEntriesContainersListCoordinator.Companion.Info> create(
      AllActivitiesModule module) {
    return new AllActivitiesModule_InfoFactory(module);
  }
}
