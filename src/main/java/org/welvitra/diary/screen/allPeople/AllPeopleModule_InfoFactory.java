/*
 * Supplies the list configuration Info object by calling AllPeopleModule.info on every get, and
 * rejects a null result with a NullPointerException.
 */
package org.welvitra.diary.screen.allPeople;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator;

public final class AllPeopleModule_InfoFactory
    implements Factory<BaseEntriesContainersListCoordinator.Companion.Info> {
  private final AllPeopleModule module;

  /**
   * The module is kept for the factory's lifetime and asked again on each get, so any caching must
   * come from a wrapping provider.
   */
  public AllPeopleModule_InfoFactory(AllPeopleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseEntriesContainersListCoordinator.Companion.Info get() {
    return Preconditions.checkNotNull(
        module.info(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseEntriesContainersListCoordinator.Companion.Info> create(
      AllPeopleModule module) {
    return new AllPeopleModule_InfoFactory(module);
  }
}
