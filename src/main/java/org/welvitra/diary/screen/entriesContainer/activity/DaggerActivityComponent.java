/*
 * Builds the object graph behind ActivityViewController. A Builder collects three modules and a
 * UserComponent, build checks that all four are present, and initialize wires every provider once.
 * User-scoped values come through small adapter classes that call the matching UserComponent
 * method on each get. The three view states, three coordinators and two view controllers are
 * wrapped in DoubleCheck, so each is created at most once per component. getPresenter and inject
 * both read from this graph, so the injected view and any getPresenter caller share one
 * ActivityCoordinator.
 */
package org.welvitra.diary.screen.entriesContainer.activity;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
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
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository;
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

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * These provider fields are assigned only in initialize and never reassigned. Later fields
   * capture earlier ones as constructor arguments, so together they form a dependency chain.
   */
  private Provider<ActivityRepository> activityRepositoryProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<TodoSectionRepository> todoSectionRepositoryProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<EntriesListViewState> entriesListViewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private Provider<TodosOfTheDayViewState> todosOfTheDayViewStateProvider;

  private Provider<TodoRepository> todoRepositoryProvider;

  private Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider;

  private Provider<ActivityViewState> activityViewStateProvider;

  private Provider<ActivityCoordinator> activityCoordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<EntriesListViewController> entriesListViewControllerProvider;

  private Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider;

  /**
   * Assigned last because it needs the coordinator, view-state, relay and preference providers as
   * well as both view-controller providers.
   */
  private MembersInjector<ActivityViewController> activityViewControllerInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * rejected any missing module or UserComponent.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory receives provider fields as arguments, and a field not
   * yet assigned would be captured as null. For example, entriesListCoordinatorProvider needs
   * entriesListViewStateProvider and six UserComponent-backed providers assigned before it.
   */
  private void initialize(final Builder builder) {

    // UserComponent adapters add no caching, so whether repeated gets return the same repository
    // is up to the UserComponent.
    this.activityRepositoryProvider =
        new ActivityRepositoryProvider(builder.userComponent);

    this.entryRepositoryProvider =
        new EntryRepositoryProvider(builder.userComponent);

    this.photoRepositoryProvider =
        new PhotoRepositoryProvider(builder.userComponent);

    this.todoSectionRepositoryProvider =
        new TodoSectionRepositoryProvider(builder.userComponent);

    this.preferenceProvider =
        new PreferenceProvider(builder.userComponent);

    this.photosDownloaderProvider =
        new PhotosDownloaderProvider(builder.userComponent);

    // DoubleCheck.provider makes the first get create the view state and every later get return
    // that same object. The entries-list coordinator and view controller therefore share one
    // instance.
    this.entriesListViewStateProvider = DoubleCheck.provider(EntriesListModule_EntriesListViewStateFactory.create(builder.entriesListModule));

    this.realmProvider =
        new RealmProvider(builder.userComponent);

    this.schedulersProvider =
        new SchedulersProvider(builder.userComponent);

    this.photoStorageProvider =
        new PhotoStorageProvider(builder.userComponent);

    this.repositoriesProvider =
        new RepositoriesProvider(builder.userComponent);

    // Takes ten providers; the coordinator is built lazily, on the first get from either the
    // activity coordinator or the entries-list view controller.
    this.entriesListCoordinatorProvider = DoubleCheck.provider(EntriesListModule_EntriesListPresenter$app_normalReleaseFactory.create(builder.entriesListModule, entryRepositoryProvider, photoRepositoryProvider, todoSectionRepositoryProvider, preferenceProvider, photosDownloaderProvider, entriesListViewStateProvider, realmProvider, schedulersProvider, photoStorageProvider, repositoriesProvider));

    this.todosOfTheDayViewStateProvider = DoubleCheck.provider(TodosOfTheDayModule_ViewStateFactory.create(builder.todosOfTheDayModule));

    this.todoRepositoryProvider =
        new TodoRepositoryProvider(builder.userComponent);

    this.todosOfTheDayCoordinatorProvider = DoubleCheck.provider(TodosOfTheDayModule_CoordinatorFactory.create(builder.todosOfTheDayModule, todosOfTheDayViewStateProvider, todoRepositoryProvider, todoSectionRepositoryProvider, entryRepositoryProvider, realmProvider, schedulersProvider, repositoriesProvider));

    this.activityViewStateProvider = DoubleCheck.provider(ActivityModule_ViewStateFactory.create(builder.activityModule));

    // Depends on both cached feature coordinators, so the first get of the activity coordinator
    // also builds them. The same cached instances later feed the two view controllers.
    this.activityCoordinatorProvider = DoubleCheck.provider(ActivityModule_Presenter$app_normalReleaseFactory.create(builder.activityModule, activityRepositoryProvider, entriesListCoordinatorProvider, todosOfTheDayCoordinatorProvider, activityViewStateProvider, realmProvider, schedulersProvider, repositoriesProvider, photoStorageProvider));

    this.appEventRelayProvider =
        new AppEventRelayProvider(builder.userComponent);

    // The view controller gets the cached coordinator and view state, so its state is the one the
    // coordinator was built with.
    this.entriesListViewControllerProvider = DoubleCheck.provider(EntriesListModule_EntriesListViewFactory.create(builder.entriesListModule, photoStorageProvider, entriesListCoordinatorProvider, entriesListViewStateProvider));

    this.todosOfTheDayViewControllerProvider = DoubleCheck.provider(TodosOfTheDayModule_ViewControllerFactory.create(builder.todosOfTheDayModule, todosOfTheDayCoordinatorProvider, todosOfTheDayViewStateProvider));

    // Not wrapped in DoubleCheck, because the injector only holds providers; the cached providers
    // it receives give each injected view the same coordinator and view controllers.
    this.activityViewControllerInjector = ActivityViewController_MembersInjector.create(activityCoordinatorProvider, activityViewStateProvider, appEventRelayProvider, preferenceProvider, entriesListViewControllerProvider, todosOfTheDayViewControllerProvider);
  }

  /**
   * Returns the cached coordinator, so repeated calls and the injected view all receive one
   * instance per component.
   */
  @Override
  public ActivityCoordinator getPresenter() {
    return activityCoordinatorProvider.get();
  }

  /**
   * Fills the fields of a view that already exists; a null view makes the injector throw a
   * NullPointerException.
   */
  @Override
  public void inject(ActivityViewController view) {
    activityViewControllerInjector.injectMembers(view);
  }

  /**
   * Collects inputs before construction. Each setter rejects null at once through
   * Preconditions.checkNotNull and returns this for chaining, while a piece that was never set is
   * reported only by build.
   */
  public static final class Builder {
    private EntriesListModule entriesListModule;

    private TodosOfTheDayModule todosOfTheDayModule;

    private ActivityModule activityModule;

    private UserComponent userComponent;

    private Builder() {
    }

    /**
     * Checks run in a fixed order, so when several pieces are missing only the first absent one is
     * named, entriesListModule before the rest. Each build call creates a new component with its
     * own cached instances.
     */
    public ActivityComponent build() {
      if (entriesListModule == null) {
        throw new IllegalStateException(EntriesListModule.class.getCanonicalName() + " must be set");
      }
      if (todosOfTheDayModule == null) {
        throw new IllegalStateException(TodosOfTheDayModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Still rejects a null argument, even though nothing is stored.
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
   * Every adapter class below keeps the UserComponent and forwards each get to one of its accessor
   * methods. A null result is turned into a NullPointerException with the message shown.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EntryRepositoryProvider implements Provider<EntryRepository> {
    private final UserComponent userComponent;

    EntryRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EntryRepository get() {
      return Preconditions.checkNotNull(userComponent.entryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(userComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventRelayProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      // The relay comes from the user scope, so the view receives whichever PublishRelay the
      // UserComponent returns at injection time.
      return Preconditions.checkNotNull(userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserComponent userComponent;

    PhotoStorageProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoStorage get() {
      return Preconditions.checkNotNull(userComponent.photoStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TodoRepositoryProvider implements Provider<TodoRepository> {
    private final UserComponent userComponent;

    TodoRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TodoRepository get() {
      return Preconditions.checkNotNull(userComponent.todoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TodoSectionRepositoryProvider implements Provider<TodoSectionRepository> {
    private final UserComponent userComponent;

    TodoSectionRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TodoSectionRepository get() {
      return Preconditions.checkNotNull(userComponent.todoSectionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityRepositoryProvider implements Provider<ActivityRepository> {
    private final UserComponent userComponent;

    ActivityRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ActivityRepository get() {
      // Only the activity coordinator factory uses this adapter within this component.
      return Preconditions.checkNotNull(userComponent.activityRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserComponent userComponent;

    RepositoriesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Repositories get() {
      // Repositories come from the UserComponent method named repositoryProvider; the result is
      // passed on after a null check only.
      return Preconditions.checkNotNull(userComponent.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoRepositoryProvider implements Provider<PhotoRepository> {
    private final UserComponent userComponent;

    PhotoRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoRepository get() {
      return Preconditions.checkNotNull(userComponent.photoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotosDownloaderProvider implements Provider<PhotosDownloader> {
    private final UserComponent userComponent;

    PhotosDownloaderProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotosDownloader get() {
      // Only the entries-list coordinator factory uses this adapter within this component.
      return Preconditions.checkNotNull(userComponent.photosDownloader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
