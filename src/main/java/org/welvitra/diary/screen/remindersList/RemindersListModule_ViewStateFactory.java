/*
 * Supplies the reminders list view state from RemindersListModule.viewState on every get,
 * rejecting a null result.
 */
package org.welvitra.diary.screen.remindersList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemindersListModule_ViewStateFactory implements Factory<RemindersListViewState> {
  private final RemindersListModule module;

  public RemindersListModule_ViewStateFactory(RemindersListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RemindersListViewState get() {  
    // A null view state raises NullPointerException with the message below rather than being
    // handed on.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemindersListViewState> create(RemindersListModule module) {  
    return new RemindersListModule_ViewStateFactory(module);
  }
}
