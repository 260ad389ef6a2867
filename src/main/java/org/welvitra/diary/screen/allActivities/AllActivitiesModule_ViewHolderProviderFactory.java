/*
 * Exposes the module's viewHolderProvider method as a Dagger factory, returning its result on each
 * get() and throwing a NullPointerException if it is null.
 */
package org.welvitra.diary.screen.allActivities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.adapter.activity.ActivityViewHolderProvider;

public final class AllActivitiesModule_ViewHolderProviderFactory implements Factory<ActivityViewHolderProvider> {
  private final AllActivitiesModule module;

  public AllActivitiesModule_ViewHolderProviderFactory(AllActivitiesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityViewHolderProvider get() {
    // The component wraps this factory in DoubleCheck, so in practice the module method runs once
    // per component.
    return Preconditions.checkNotNull(
        module.viewHolderProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityViewHolderProvider> create(AllActivitiesModule module) {
    return new AllActivitiesModule_ViewHolderProviderFactory(module);
  }
}
