/*
 * Dagger factory that calls ActivityCardsModule.info() again on every get and turns a null result
 * into a NullPointerException; the single cached instance comes from the DoubleCheck wrapper in
 * DaggerActivityCardsComponent.
 */
package org.welvitra.diary.screen.activityCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator;

public final class ActivityCardsModule_InfoFactory implements Factory<BaseEntriesContainersListCoordinator.Companion.Info> {
  private final ActivityCardsModule module;

  public ActivityCardsModule_InfoFactory(ActivityCardsModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails later, at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseEntriesContainersListCoordinator.Companion.Info get() {
    return Preconditions.checkNotNull(
        module.info(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseEntriesContainersListCoordinator.Companion.Info> create(ActivityCardsModule module) {
    return new ActivityCardsModule_InfoFactory(module);
  }
}
