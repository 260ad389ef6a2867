/*
 * Dagger factory that calls ActivityCardsModule.itemsProvider() again on every get and turns a
 * null result into a NullPointerException; DaggerActivityCardsComponent wraps it in DoubleCheck so
 * that one instance is shared.
 */
package org.welvitra.diary.screen.activityCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.models.Activity;

public final class ActivityCardsModule_ItemsProviderFactory implements Factory<SimpleAdapterItemsProvider<Activity>> {
  private final ActivityCardsModule module;

  public ActivityCardsModule_ItemsProviderFactory(ActivityCardsModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails later, at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SimpleAdapterItemsProvider<Activity> get() {
    return Preconditions.checkNotNull(
        module.itemsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleAdapterItemsProvider<Activity>> create(ActivityCardsModule module) {
    return new ActivityCardsModule_ItemsProviderFactory(module);
  }
}
