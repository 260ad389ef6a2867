/*
 * Returns the module's info value for the categories list coordinator, calling module.info() on
 * every get() and throwing NullPointerException with the given message on a null result.
 */
package org.welvitra.diary.screen.allCategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator;

public final class AllCategoriesModule_InfoFactory
    implements Factory<BaseEntriesContainersListCoordinator.Companion.Info> {
  private final AllCategoriesModule module;

  public AllCategoriesModule_InfoFactory(AllCategoriesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseEntriesContainersListCoordinator.Companion.Info get() {
    // No caching here; the component's DoubleCheck wrapper makes the value single per component.
    return Preconditions.checkNotNull(
        module.info(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseEntriesContainersListCoordinator.Companion.Info> create(
      AllCategoriesModule module) {
    return new AllCategoriesModule_InfoFactory(module);
  }
}
