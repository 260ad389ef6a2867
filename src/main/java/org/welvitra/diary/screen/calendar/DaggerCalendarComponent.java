/*
 * Builds the object graph for the calendar screen with Dagger. `Builder` collects three modules
 * and a UserComponent, and the private constructor runs `initialize`, which wires one Provider
 * field per dependency. Screen-level objects are wrapped in DoubleCheck, so each is created once
 * per component and shared. User-level objects are fetched from the UserComponent on every `get()`
 * through the small adapter classes at the end. `getPresenter` and `inject` are the only ways out:
 * they hand the shared calendar coordinator to callers and fill a CalendarViewController.
 */
package org.welvitra.diary.screen.calendar;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListPresenter$app_normalReleaseFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewStateFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.data.repository.todo.TodoRepository;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.feature.entriesList.EntriesListViewState;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayCoordinator;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewState;

public final class DaggerCalendarComponent implements CalendarComponent {
  /**
   * Shared by the calendar coordinator and the view-controller injector; because it is memoized,
   * both receive the same view-state object.
   */
  private Provider<CalendarViewState> calendarViewStateProvider;

  /**
   * This and the other user-level provider fields are not memoized here, so each `get()` goes back
   * to the UserComponent.
   */
  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<TodoSectionRepository> todoSectionRepositoryProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<EntriesListViewState> entriesListViewStateProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private Provider<TodosOfTheDayViewState> todosOfTheDayViewStateProvider;

  private Provider<TodoRepository> todoRepositoryProvider;

  private Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider;

  private Provider<CalendarCoordinator> calendarCoordinatorProvider;

  private Provider<EntriesListViewController> entriesListViewControllerProvider;

  private Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider;

  /**
   * Built last in `initialize` because it needs the coordinator, the view state and both child
   * view-controller providers.
   */
  private MembersInjector<CalendarViewController> calendarViewControllerMembersInjector;

  /**
   * Only `Builder.build()` calls this, after it has checked that the required modules and the
   * UserComponent are present.
   */
  private DaggerCalendarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each factory captures the provider fields passed to it at this moment, so a
   * field read before its own assignment would be captured as null. For example, the entries-list
   * state provider is assigned above the coordinator that takes it.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes: the first `get()` calls the module factory and later calls return that
    // same object, with locking so that concurrent first calls still produce one instance.
    this.calendarViewStateProvider =
        DoubleCheck.provider(CalendarModule_ViewStateFactory.create(builder.calendarModule));
    // Each adapter keeps a reference to the UserComponent and asks it again on every `get()`; any
    // caching is the UserComponent's concern.
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    this.entryRepositoryProvider = new EntryRepositoryProvider(builder.userComponent);
    this.photoRepositoryProvider = new PhotoRepositoryProvider(builder.userComponent);
    this.todoSectionRepositoryProvider =
        new TodoSectionRepositoryProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);
    this.entriesListViewStateProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListViewStateFactory.create(builder.entriesListModule));
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    // The coordinator factory receives providers, not values, so user-level dependencies are
    // resolved only when the coordinator is first built. That happens on the first `get()` here,
    // or through the calendar coordinator or the list view controller.
    this.entriesListCoordinatorProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListPresenter$app_normalReleaseFactory.create(
                builder.entriesListModule,
                entryRepositoryProvider,
                photoRepositoryProvider,
                todoSectionRepositoryProvider,
                preferenceProvider,
                photosDownloaderProvider,
                entriesListViewStateProvider,
                realmProvider,
                schedulersProvider,
                photoStorageProvider,
                repositoriesProvider));
    this.todosOfTheDayViewStateProvider =
        DoubleCheck.provider(
            TodosOfTheDayModule_ViewStateFactory.create(builder.todosOfTheDayModule));
    this.todoRepositoryProvider = new TodoRepositoryProvider(builder.userComponent);
    this.todosOfTheDayCoordinatorProvider =
        DoubleCheck.provider(
            TodosOfTheDayModule_CoordinatorFactory.create(
                builder.todosOfTheDayModule,
                todosOfTheDayViewStateProvider,
                todoRepositoryProvider,
                todoSectionRepositoryProvider,
                entryRepositoryProvider,
                realmProvider,
                schedulersProvider,
                repositoriesProvider));
    // Takes the two child coordinator providers, so the calendar coordinator and the child view
    // controllers built below all talk to the same memoized child coordinators within this
    // component.
    this.calendarCoordinatorProvider =
        DoubleCheck.provider(
            CalendarModule_CoordinatorFactory.create(
                builder.calendarModule,
                calendarViewStateProvider,
                realmProvider,
                schedulersProvider,
                entriesListCoordinatorProvider,
                todosOfTheDayCoordinatorProvider,
                repositoriesProvider));
    // Receives the same coordinator and view-state providers as the entries-list coordinator, so
    // the view and its coordinator share one state object.
    this.entriesListViewControllerProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListViewFactory.create(
                builder.entriesListModule,
                photoStorageProvider,
                entriesListCoordinatorProvider,
                entriesListViewStateProvider));
    this.todosOfTheDayViewControllerProvider =
        DoubleCheck.provider(
            TodosOfTheDayModule_ViewControllerFactory.create(
                builder.todosOfTheDayModule,
                todosOfTheDayCoordinatorProvider,
                todosOfTheDayViewStateProvider));
    this.calendarViewControllerMembersInjector =
        CalendarViewController_MembersInjector.create(
            calendarCoordinatorProvider,
            calendarViewStateProvider,
            entriesListViewControllerProvider,
            todosOfTheDayViewControllerProvider);
  }

  /**
   * Returns the memoized coordinator, the same instance that `inject` puts into the view
   * controller.
   */
  @Override
  public CalendarCoordinator getPresenter() {
    return calendarCoordinatorProvider.get();
  }

  @Override
  public void inject(CalendarViewController calendarViewController) {
    calendarViewControllerMembersInjector.injectMembers(calendarViewController);
  }

  public static final class Builder {
    private CalendarModule calendarModule;

    private EntriesListModule entriesListModule;

    private TodosOfTheDayModule todosOfTheDayModule;

    private UserComponent userComponent;


    private Builder() {}

    public CalendarComponent build() {
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (entriesListModule == null) {
        throw new IllegalStateException(EntriesListModule.class.getCanonicalName() + " must be set");
      }
      if (todosOfTheDayModule == null) {
        throw new IllegalStateException(TodosOfTheDayModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCalendarComponent(this);
    }

    /**
     * Each setter rejects null at once through `Preconditions.checkNotNull`, which throws a
     * NullPointerException. Calling a setter twice keeps the last value.
     */
    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    /**
     * @deprecated The module instance is not kept by the component. This method only checks that
     *     the argument is not null.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder entriesListModule(EntriesListModule entriesListModule) {
      this.entriesListModule = Preconditions.checkNotNull(entriesListModule);
      return this;
    }

    public Builder todosOfTheDayModule(TodosOfTheDayModule todosOfTheDayModule) {
      this.todosOfTheDayModule = Preconditions.checkNotNull(todosOfTheDayModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Adapts one UserComponent method to a Provider. The classes that follow repeat this pattern for
   * the other user-level dependencies.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      // A null from the UserComponent is turned into a NullPointerException with this message. It
      // surfaces at the first `get()`, not at `build()`.
      return Preconditions.checkNotNull(
          userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(
          userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EntryRepositoryProvider implements Provider<EntryRepository> {
    private final UserComponent userComponent;

    EntryRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EntryRepository get() {
      return Preconditions.checkNotNull(
          userComponent.entryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoRepositoryProvider implements Provider<PhotoRepository> {
    private final UserComponent userComponent;

    PhotoRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoRepository get() {
      return Preconditions.checkNotNull(
          userComponent.photoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TodoSectionRepositoryProvider implements Provider<TodoSectionRepository> {
    private final UserComponent userComponent;

    TodoSectionRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TodoSectionRepository get() {
      return Preconditions.checkNotNull(
          userComponent.todoSectionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotosDownloaderProvider implements Provider<PhotosDownloader> {
    private final UserComponent userComponent;

    PhotosDownloaderProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotosDownloader get() {
      return Preconditions.checkNotNull(
          userComponent.photosDownloader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserComponent userComponent;

    PhotoStorageProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoStorage get() {
      return Preconditions.checkNotNull(
          userComponent.photoStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserComponent userComponent;

    RepositoriesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Repositories get() {
      // The UserComponent method for this type is named `repositoryProvider()`, while the adapter
      // is named after the Repositories type it returns.
      return Preconditions.checkNotNull(
          userComponent.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern as the adapters above: no instance is held here, and a null from the
   * UserComponent method fails the same way.
   */
  private static class TodoRepositoryProvider implements Provider<TodoRepository> {
    private final UserComponent userComponent;

    TodoRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TodoRepository get() {
      return Preconditions.checkNotNull(
          userComponent.todoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
