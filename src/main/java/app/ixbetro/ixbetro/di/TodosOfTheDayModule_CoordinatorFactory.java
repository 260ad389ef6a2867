package app.ixbetro.ixbetro.di;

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

public final class TodosOfTheDayModule_CoordinatorFactory implements Factory<TodosOfTheDayCoordinator> {
  private final TodosOfTheDayModule module;

  private final Provider<TodosOfTheDayViewState> viewStateProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<UserDAO> userDAOProvider;

  public TodosOfTheDayModule_CoordinatorFactory(
      TodosOfTheDayModule module,
      Provider<TodosOfTheDayViewState> viewStateProvider,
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

  @Override
  public TodosOfTheDayCoordinator get() {
    // Providers are queried strictly left to right in the order view state, schedulers,
    // repositories, photo storage, reminder scheduler, user DAO, and this must also be the
    // parameter order of module.coordinator. If any provider throws, the later providers are not
    // asked and the module is not called.
    return Preconditions.checkNotNull(module.coordinator(viewStateProvider.get(), schedulersProvider.get(), repositoriesProvider.get(), photoStorageProvider.get(), reminderSchedulerProvider.get(), userDAOProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodosOfTheDayCoordinator> create(
      TodosOfTheDayModule module,
      Provider<TodosOfTheDayViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<UserDAO> userDAOProvider) {
    // Same wiring as the constructor, returned as the Factory interface.
    return new TodosOfTheDayModule_CoordinatorFactory(module, viewStateProvider, schedulersProvider, repositoriesProvider, photoStorageProvider, reminderSchedulerProvider, userDAOProvider);
  }
}
