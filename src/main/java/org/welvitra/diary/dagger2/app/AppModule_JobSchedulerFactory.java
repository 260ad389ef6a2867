/*
 * Supplies the JobScheduler by calling the app module's jobScheduler method on every get(), with
 * no caching.
 */
package org.welvitra.diary.dagger2.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.component.sync.JobScheduler;

public final class AppModule_JobSchedulerFactory implements Factory<JobScheduler> {
  private final AppModule module;

  public AppModule_JobSchedulerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public JobScheduler get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so consumers never receive a null scheduler.
    return Preconditions.checkNotNull(
        module.jobScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobScheduler> create(AppModule module) {
    return new AppModule_JobSchedulerFactory(module);
  }
}
