/*
 * Wraps the module's itemsProvider method as a Dagger factory: get() calls it and fails with a
 * NullPointerException on a null result.
 */
package org.welvitra.diary.screen.allActivities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.models.Activity;

public final class AllActivitiesModule_ItemsProviderFactory implements Factory<SimpleAdapterItemsProvider<Activity>> {
  private final AllActivitiesModule module;

  public AllActivitiesModule_ItemsProviderFactory(AllActivitiesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SimpleAdapterItemsProvider<Activity> get() {
    // The component wraps this factory in DoubleCheck, so the list view controller and the
    // injected view share one items provider.
    return Preconditions.checkNotNull(
        module.itemsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleAdapterItemsProvider<Activity>> create(AllActivitiesModule module) {
    return new AllActivitiesModule_ItemsProviderFactory(module);
  }
}
