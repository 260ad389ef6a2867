/*
 * Builds the object graph for the entries-group screen: Builder collects two modules and a
 * UserComponent, and initialize turns them into a chain of providers. Per-user services such as
 * the Realm, schedulers, repositories and preferences are fetched from UserComponent on each
 * request. View states, both coordinators and the entries list view are memoized with DoubleCheck,
 * so each component instance hands out one of each. EntriesGroupCoordinator and
 * EntriesListViewController draw on the same EntriesListCoordinator and EntriesListViewState
 * providers, so they share those objects. getPresenter and inject expose the graph once build has
 * succeeded.
 */
package org.welvitra.diary.screen.entriesGroup;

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
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.feature.entriesList.EntriesListViewState;

public final class DaggerEntriesGroupComponent implements EntriesGroupComponent {
  /**
   * Memoized. It is passed to both the coordinator factory and the view controller injector, so
   * both see one EntriesGroupViewState.
   */
  private Provider<EntriesGroupViewState> viewStateProvider;

  /**
   * This and the other UserComponent-backed providers cache nothing here. Each get asks
   * UserComponent again.
   */
  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<TodoSectionRepository> todoSectionRepositoryProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<EntriesListViewState> entriesListViewStateProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<EntriesListCoordinator> entriesListPresenterProvider;

  private Provider<EntriesGroupCoordinator> presenterProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<EntriesListViewController> entriesListViewProvider;

  /**
   * Built last in initialize because it needs five of the providers above to be assigned already.
   */
  private MembersInjector<EntriesGroupViewController> viewControllerMembersInjector;

  /**
   * Private, so the only route in is builder() followed by build, which has already verified that
   * the three required inputs are set.
   */
  private DaggerEntriesGroupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory receives provider fields as they are at that moment, so a provider
   * must be assigned before any line that passes it. If presenterProvider were built before
   * entriesListPresenterProvider, the coordinator factory would receive null.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck defers the factory until the first get and then returns that same object on
    // every later call.
    this.viewStateProvider =
        DoubleCheck.provider(
            EntriesGroupModule_ViewStateFactory.create(builder.entriesGroupModule));
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    this.entryRepositoryProvider = new EntryRepositoryProvider(builder.userComponent);
    this.photoRepositoryProvider = new PhotoRepositoryProvider(builder.userComponent);
    this.todoSectionRepositoryProvider = new TodoSectionRepositoryProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);
    this.entriesListViewStateProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListViewStateFactory.create(builder.entriesListModule));
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    // Takes entriesListModule plus ten providers. None are called here; the EntriesListCoordinator
    // is created on the first get and reused afterwards.
    this.entriesListPresenterProvider =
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
    // Receives the same memoized entriesListPresenterProvider that the list view factory gets
    // below, so the group coordinator and the list view share one EntriesListCoordinator.
    this.presenterProvider =
        DoubleCheck.provider(
            EntriesGroupModule_CoordinatorFactory.create(
                builder.entriesGroupModule,
                viewStateProvider,
                realmProvider,
                schedulersProvider,
                repositoriesProvider,
                entriesListPresenterProvider));
    this.appEventProvider = new AppEventProvider(builder.userComponent);
    // Shares photoStorageProvider, entriesListPresenterProvider and entriesListViewStateProvider
    // with the presenter wiring above, which ties the list view to the same coordinator and state.
    this.entriesListViewProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListViewFactory.create(
                builder.entriesListModule,
                photoStorageProvider,
                entriesListPresenterProvider,
                entriesListViewStateProvider));
    // The injector itself is not memoized. It calls its five providers on each injectMembers, but
    // three of them are DoubleCheck-wrapped and return fixed instances.
    this.viewControllerMembersInjector =
        EntriesGroupViewController_MembersInjector.create(
            presenterProvider,
            viewStateProvider,
            appEventProvider,
            preferenceProvider,
            entriesListViewProvider);
  }

  @Override
  public EntriesGroupCoordinator getPresenter() {
    return presenterProvider.get();
  }

  @Override
  public void inject(EntriesGroupViewController view) {
    viewControllerMembersInjector.injectMembers(view);
  }

  /**
   * Adapts one UserComponent accessor to Provider. get calls the accessor each time, and
   * Preconditions.checkNotNull throws NullPointerException with the given message if it returns
   * null, so a null never enters the graph. The nine classes below follow the same pattern.
   */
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
          userComponent.todoSectionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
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
          userComponent.photosDownloader(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Backed by the accessor repositoryProvider, whose name differs from the Repositories type it
   * returns.
   */
  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserComponent userComponent;

    RepositoriesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          userComponent.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    /**
     * Whether repeated calls yield one Realm or several is decided by UserComponent.realm(), not
     * by this adapter.
     */
    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fields stay null until their setters run, and build checks for that. The single UserComponent
   * set here backs all ten bridge providers.
   */
  public static final class Builder {
    private EntriesGroupModule entriesGroupModule;

    private EntriesListModule entriesListModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Checks run in order, so only the first missing input is reported. For example, with both
     * modules set but no userComponent, build throws IllegalStateException naming UserComponent.
     */
    public EntriesGroupComponent build() {
      if (entriesGroupModule == null) {
        throw new IllegalStateException(
            EntriesGroupModule.class.getCanonicalName() + " must be set");
      }
      if (entriesListModule == null) {
        throw new IllegalStateException(
            EntriesListModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(
            UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntriesGroupComponent(this);
    }

    /**
     * A null argument fails immediately with NullPointerException, rather than being reported
     * later as unset by build.
     */
    public Builder entriesGroupModule(EntriesGroupModule entriesGroupModule) {
      this.entriesGroupModule = Preconditions.checkNotNull(entriesGroupModule);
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

    /**
     * Returns this so calls can be chained before build.
     */
    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
