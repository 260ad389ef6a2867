/*
 * Supplies the reminder entities list controller by calling
 * RemindersListModule.entitiesListViewController on every get, rejecting null; the factory keeps
 * no instance of its own.
 */
package org.welvitra.diary.screen.remindersList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.entity.Reminder;
import org.welvitra.diary.feature.entitiesList.EntitiesListViewController;

public final class RemindersListModule_EntitiesListViewControllerFactory implements Factory<EntitiesListViewController<Reminder>> {
  private final RemindersListModule module;

  public RemindersListModule_EntitiesListViewControllerFactory(RemindersListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public EntitiesListViewController<Reminder> get() {  
    // Each get reaches the module again; sharing one controller relies on a DoubleCheck wrapper in
    // front of this factory.
    return Preconditions.checkNotNull(
        module.entitiesListViewController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntitiesListViewController<Reminder>> create(RemindersListModule module) {  
    return new RemindersListModule_EntitiesListViewControllerFactory(module);
  }
}
