/*
 * Produces a PlanningCalendarCoordinator by passing six dependencies to
 * PlanningCalendarModule.coordinator: the calendar view state, schedulers, repositories, photo
 * storage, reminder scheduler and user DAO, each taken from its provider. The constructor and the
 * static create method only record the module and the providers, so nothing is resolved until get
 * runs. Each get resolves all six again.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.ReminderScheduler;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarCoordinator;
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarViewState;

public final class PlanningCalendarModule_CoordinatorFactory implements Factory<PlanningCalendarCoordinator> {
  private final PlanningCalendarModule module;

  private final Provider<PlanningCalendarViewState> viewStateProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<UserDAO> userDAOProvider;

  public PlanningCalendarModule_CoordinatorFactory(
      PlanningCalendarModule module,
      Provider<PlanningCalendarViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<UserDAO> userDAOProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoriesProvider = repositoriesProvider;
    this.photoStorageProvider = photoStorageProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.userDAOProvider = userDAOProvider;
  }

  /**
   * Providers are called in the listed order, view state first and user DAO last, because Java
   * evaluates arguments left to right. The coordinator method's parameter order must match this
   * list. A null coordinator is turned into a NullPointerException carrying the message below.
   */
  @Override
  public PlanningCalendarCoordinator get() {
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(),
            schedulersProvider.get(),
            repositoriesProvider.get(),
            photoStorageProvider.get(),
            reminderSchedulerProvider.get(),
            userDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same seven arguments in the same order. It
   * does no null checks on them, so a null provider surfaces only when get dereferences it.
   */
  public static Factory<PlanningCalendarCoordinator> create(
      PlanningCalendarModule module,
      Provider<PlanningCalendarViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<UserDAO> userDAOProvider) {
    return new PlanningCalendarModule_CoordinatorFactory(module, viewStateProvider, schedulersProvider, repositoriesProvider, photoStorageProvider, reminderSchedulerProvider, userDAOProvider);
  }
}
