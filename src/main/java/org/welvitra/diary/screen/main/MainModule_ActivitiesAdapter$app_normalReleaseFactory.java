/*
 * Produces the activities list adapter by calling MainModule each time get() runs; a null result
 * throws. The component wraps it in DoubleCheck for reuse.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.models.Activity;
import org.welvitra.diary.screen.base.EntriesContainerRecyclerAdapter;

public final class MainModule_ActivitiesAdapter$app_normalReleaseFactory
    implements Factory<EntriesContainerRecyclerAdapter<Activity>> {
  private final MainModule mainModule;

  /**
   * The assert guards only when assertions are enabled; create is the usual way in.
   */
  public MainModule_ActivitiesAdapter$app_normalReleaseFactory(MainModule module) {
    assert module != null;
    this.mainModule = module;
  }

  @Override
  public EntriesContainerRecyclerAdapter<Activity> get() {
    // Calls the module afresh on each get(), so any reuse comes from the caller's DoubleCheck
    // wrapper.
    return Preconditions.checkNotNull(
        mainModule.activitiesAdapter$app_normalRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntriesContainerRecyclerAdapter<Activity>> create(MainModule module) {
    return new MainModule_ActivitiesAdapter$app_normalReleaseFactory(module);
  }
}
