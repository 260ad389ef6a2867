/*
 * Dagger factory that calls ActivityCardsModule.viewHolderMaker() on every get and rejects a null
 * result with a NullPointerException; caching is done by the DoubleCheck wrapper in the component.
 */
package org.welvitra.diary.screen.activityCards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.adapter.activity.ActivityViewHolderProvider;

public final class ActivityCardsModule_ViewHolderMakerFactory implements Factory<ActivityViewHolderProvider> {
  private final ActivityCardsModule module;

  public ActivityCardsModule_ViewHolderMakerFactory(ActivityCardsModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityViewHolderProvider get() {
    return Preconditions.checkNotNull(
        module.viewHolderMaker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityViewHolderProvider> create(ActivityCardsModule module) {
    return new ActivityCardsModule_ViewHolderMakerFactory(module);
  }
}
