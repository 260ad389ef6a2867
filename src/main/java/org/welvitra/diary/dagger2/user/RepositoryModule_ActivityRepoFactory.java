/*
 * Adapts RepositoryModule.activityRepo to a Factory: each get() pulls a RepositoryHelper from the
 * given provider, passes it to the module and throws NullPointerException if the module returns
 * null. The factory itself does not cache; DaggerUserComponent wraps it in DoubleCheck for reuse.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository;
import org.welvitra.diary.data.repository.helper.RepositoryHelper;

public final class RepositoryModule_ActivityRepoFactory implements Factory<ActivityRepository> {
  private final RepositoryModule module;

  private final Provider<RepositoryHelper> helperProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null module or provider surfaces as
   * a NullPointerException on the first get().
   */
  public RepositoryModule_ActivityRepoFactory(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public ActivityRepository get() {
    return Preconditions.checkNotNull(
        module.activityRepo(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityRepository> create(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    return new RepositoryModule_ActivityRepoFactory(module, helperProvider);
  }
}
