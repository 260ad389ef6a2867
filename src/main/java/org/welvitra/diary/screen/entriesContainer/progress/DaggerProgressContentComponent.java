/*
 * Wires the progress screen's object graph. A Builder collects three modules and a UserComponent,
 * and build() refuses to continue unless all four are set. The private constructor then runs
 * initialize once, which creates every provider. Anything owned by the user component is reached
 * through small nested adapters that call its accessor on each get(). Objects made by the three
 * modules are wrapped in DoubleCheck, so each is created at most once per component instance and
 * then shared. getPresenter and inject both read from these same cached providers, so the
 * coordinator graph they reach is built at most once.
 */
package org.welvitra.diary.screen.entriesContainer.progress;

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
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository;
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

/**
 * Each field holds a provider that initialize assigns exactly once, during construction. The
 * fields are never reassigned afterwards, so every call to getPresenter or inject on one instance
 * sees the same provider objects.
 */
public final class DaggerProgressContentComponent implements ProgressContentComponent {
  private Provider<ProgressRepository> progressRepositoryProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<TodoSectionRepository> todoSectionRepositoryProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  /**
   * This view state is cached, and the same cached provider is handed both to the entries list
   * coordinator and to the entries list view controller.
   */
  private Provider<EntriesListViewState> entriesListViewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<Repositories> repositoriesProvider;

  /**
   * This is the cached entries list coordinator. It feeds the progress coordinator and the entries
   * list view controller, so both end up with one shared instance.
   */
  private Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private Provider<TodosOfTheDayViewState> todosOfTheDayViewStateProvider;

  private Provider<TodoRepository> todoRepositoryProvider;

  private Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider;

  /**
   * This is the cached progress view state. It reaches both the progress coordinator factory and
   * the members injector, so the coordinator and the injected view are given the same
   * ProgressViewState object.
   */
  private Provider<ProgressViewState> progressViewStateProvider;

  private Provider<ProgressCoordinator> progressCoordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<EntriesListViewController> entriesListViewControllerProvider;

  private Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider;

  /**
   * This injector is built last in initialize because it needs providers from every earlier step.
   * It is reused for each call to inject.
   */
  private MembersInjector<ProgressViewController> membersInjector;

  /**
   * This constructor can only be reached through Builder.build, which has already rejected any
   * missing module or component. The assert runs only when assertions are enabled.
   */
  private DaggerProgressContentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Every call returns a fresh Builder with no modules set. Calling build() on it before all four
   * setters have been called throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. Each factory receives the current value of a provider
   * field, not the field itself, so a provider must be assigned before any later line that passes
   * it on. Otherwise a null would be captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The user-component adapters do not cache anything. Each get() asks userComponent again, so
    // whether the same repository or Realm comes back each time depends entirely on the user
    // component.
    this.progressRepositoryProvider =
        new ProgressRepositoryProvider(builder.userComponent);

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

    // DoubleCheck makes the module's view state factory run at most once, however many consumers
    // call get().
    this.entriesListViewStateProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListViewStateFactory.create(builder.entriesListModule));

    this.realmProvider =
        new RealmProvider(builder.userComponent);

    this.schedulersProvider =
        new SchedulersProvider(builder.userComponent);

    this.photoStorageProvider =
        new PhotoStorageProvider(builder.userComponent);

    this.repositoriesProvider =
        new RepositoriesProvider(builder.userComponent);

    // All ten dependency providers passed here are assigned above this line. The coordinator
    // receives the cached entries list view state, so the coordinator and the view controller
    // assigned later share the same state object.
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

    this.todoRepositoryProvider =
        new TodoRepositoryProvider(builder.userComponent);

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

    this.progressViewStateProvider =
        DoubleCheck.provider(ProgressContentsModule_ViewStateFactory.create(builder.progressContentsModule));

    // The progress coordinator depends on the two feature coordinators, which are themselves
    // cached. The first get() therefore builds the whole chain: the repositories, the feature view
    // states, the feature coordinators and then the progress coordinator. Later calls return that
    // same object.
    this.progressCoordinatorProvider =
        DoubleCheck.provider(ProgressContentsModule_Presenter$app_normalReleaseFactory.create(
          builder.progressContentsModule,
          progressRepositoryProvider,
          entriesListCoordinatorProvider,
          todosOfTheDayCoordinatorProvider,
          progressViewStateProvider,
          realmProvider,
          schedulersProvider,
          repositoriesProvider,
          photoStorageProvider));

    // The app event relay is not cached here. Each get() forwards to userComponent.appEvent().
    this.appEventProvider =
        new AppEventProvider(builder.userComponent);

    // The view controller gets the same cached coordinator and view state as the one inside the
    // progress coordinator, which keeps the displayed list tied to the coordinator that drives it.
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

    // The coordinator and view state providers given to the injector are the cached ones above.
    // Injecting the view therefore draws from the same instances that getPresenter returns.
    this.membersInjector =
        ProgressViewController_MembersInjector.create(
            progressCoordinatorProvider,
            progressViewStateProvider,
            appEventProvider,
            preferenceProvider,
            entriesListViewControllerProvider,
            todosOfTheDayViewControllerProvider);
  }

  /**
   * The first call triggers construction of the full coordinator chain. Later calls return the
   * cached coordinator.
   */
  @Override
  public ProgressCoordinator getPresenter() {
    return progressCoordinatorProvider.get();
  }

  /**
   * A null view is rejected by the injector with a NullPointerException. Injecting the same view
   * twice overwrites its fields with the same cached objects.
   */
  @Override
  public void inject(ProgressViewController view) {
    membersInjector.injectMembers(view);
  }

  /**
   * The Builder holds the four inputs until build(). Each setter rejects null immediately, and
   * setting a value again replaces the earlier one.
   */
  public static final class Builder {
    private ProgressContentsModule progressContentsModule;

    private EntriesListModule entriesListModule;

    private TodosOfTheDayModule todosOfTheDayModule;

    private UserComponent userComponent;

    private Builder() {}

    public ProgressContentComponent build() {
      if (entriesListModule == null) {
        throw new IllegalStateException(
            EntriesListModule.class.getCanonicalName() + " must be set");
      }
      if (todosOfTheDayModule == null) {
        throw new IllegalStateException(
            TodosOfTheDayModule.class.getCanonicalName() + " must be set");
      }
      if (progressContentsModule == null) {
        throw new IllegalStateException(
            ProgressContentsModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed in, and initialize reads its fields directly. Changing the
      // builder after build() returns does not affect this component, because initialize has
      // already copied every value it needs.
      return new DaggerProgressContentComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so these fields only ever
     * hold non-null modules.
     */
    public Builder progressContentsModule(ProgressContentsModule progressContentsModule) {
      this.progressContentsModule = Preconditions.checkNotNull(progressContentsModule);
      return this;
    }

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
   * Each nested provider adapts one UserComponent accessor to the Provider interface. get() calls
   * the accessor on every request and never caches the result. A null result becomes a
   * NullPointerException carrying the message shown.
   */
  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(),
          "Cannot return null from a non-@Nullable component method");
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
          userComponent.entryRepository(),
          "Cannot return null from a non-@Nullable component method");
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
          userComponent.photoRepository(),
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

  private static class ProgressRepositoryProvider implements Provider<ProgressRepository> {
    private final UserComponent userComponent;

    ProgressRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ProgressRepository get() {
      return Preconditions.checkNotNull(
          userComponent.progressRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() returns whatever userComponent.realm() yields at that moment. The cached
   * coordinators each read it once, when they are first built.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter forwards to the accessor named repositoryProvider() and exposes its result as
   * Repositories.
   */
  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserComponent userComponent;

    RepositoriesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          userComponent.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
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

  private static class TodoRepositoryProvider implements Provider<TodoRepository> {
    private final UserComponent userComponent;

    TodoRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TodoRepository get() {
      return Preconditions.checkNotNull(
          userComponent.todoRepository(),
          "Cannot return null from a non-@Nullable component method");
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
}
