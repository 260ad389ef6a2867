/*
 * Supplies a ReminderScheduler straight from UserModule.reminderScheduler(), which takes no
 * inputs, and refuses a null result.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.component.ReminderScheduler;

public final class UserModule_ReminderSchedulerFactory implements Factory<ReminderScheduler> {
  private final UserModule module;

  public UserModule_ReminderSchedulerFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReminderScheduler get() {
    // Each get() calls the module method again, and nothing in this factory caches the result
    // between calls.
    return Preconditions.checkNotNull(module.reminderScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReminderScheduler> create(UserModule module) {
    return new UserModule_ReminderSchedulerFactory(module);
  }
}
