package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.ReminderScheduler;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState;

public final class TodosOfTheDayModule_CoordinatorFactory
    implements Factory<TodosOfTheDayCoordinator> {
  private final TodosOfTheDayModule module;

  /**
   * This view state and the one handed to the view controller factory both come through Provider
   * handles. The coordinator and the controller share one instance only if the binding behind
   * those providers is scoped.
   */
  private final Provider<TodosOfTheDayViewState> viewStateProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<UserDAO> userDaoProvider;

  public TodosOfTheDayModule_CoordinatorFactory(
      TodosOfTheDayModule module,
      Provider<TodosOfTheDayViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<UserDAO> userDaoProvider) {
    // Each assert guards one constructor argument, but only when the JVM runs with assertions
    // enabled. Otherwise a null provider surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert reminderSchedulerProvider != null;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public TodosOfTheDayCoordinator get() {
    // Arguments are evaluated left to right, so the providers are asked in declared order: view
    // state, schedulers, repositories, photo storage, reminder scheduler, user DAO. An exception
    // from any of them aborts the build before the module is called.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(),
            schedulersProvider.get(),
            repositoriesProvider.get(),
            photoStorageProvider.get(),
            reminderSchedulerProvider.get(),
            userDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, taking the same seven arguments in the same
   * order.
   */
  public static Factory<TodosOfTheDayCoordinator> create(
      TodosOfTheDayModule module,
      Provider<TodosOfTheDayViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<UserDAO> userDaoProvider) {
    return new TodosOfTheDayModule_CoordinatorFactory(
        module,
        viewStateProvider,
        schedulersProvider,
        repositoriesProvider,
        photoStorageProvider,
        reminderSchedulerProvider,
        userDaoProvider);
  }
}
