/*
 * Builds the object graph for the place screen from three inputs collected by Builder: an
 * EntriesListModule, a PlaceModule and a parent UserComponent. Dependencies owned by the user
 * component reach the graph through small adapter providers that call it on every get(). Objects
 * made by the two modules (view states, the two coordinators and the entries list view controller)
 * are wrapped in DoubleCheck, so each is created at most once per component and then shared by
 * every consumer. getPresenter and inject both draw on these same providers. Provider construction
 * order in initialize matters because each factory keeps the providers it is given.
 */
package org.welvitra.diary.screen.entriesContainer.place;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PermissionHelper;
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
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.feature.entriesList.EntriesListViewState;

public final class DaggerPlaceComponent implements PlaceComponent {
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

  /**
   * Shared by the place coordinator factory and the entries list view factory, so within one
   * component both receive the same EntriesListCoordinator instance.
   */
  private Provider<EntriesListCoordinator> entriesListPresenterProvider;

  private Provider<PlaceRepository> placeRepositoryProvider;

  private Provider<PlaceViewState> placeViewStateProvider;

  private Provider<PlaceCoordinator> placeCoordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<EntriesListViewController> entriesListViewProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  /**
   * Holds providers rather than values; nothing is resolved until inject is called.
   */
  private MembersInjector<PlaceViewController> placeViewControllerMembersInjector;

  /**
   * Only reached from Builder.build, which has already rejected a missing module or user
   * component; the assert itself runs only when assertions are enabled.
   */
  private DaggerPlaceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field must be assigned before it is passed to a factory, because create stores the
   * reference it receives at that moment. Moving, for example, the entriesListPresenterProvider
   * assignment below placeCoordinatorProvider would hand the place factory a null provider, which
   * fails only later, on get().
   */
  private void initialize(final Builder builder) {
    // The adapters keep only the user component reference; no dependency is fetched here, only
    // when a provider's get() is first called.
    this.placeRepositoryProvider = new PlaceRepositoryProvider(builder.userComponent);
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    this.entryRepositoryProvider = new EntryRepositoryProvider(builder.userComponent);
    this.photoRepositoryProvider = new PhotoRepositoryProvider(builder.userComponent);
    this.todoSectionRepositoryProvider = new TodoSectionRepositoryProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);
    // DoubleCheck runs the module method on the first get() and returns that cached view state
    // afterwards, so the entries list coordinator and the entries list view controller see one
    // shared state object.
    this.entriesListViewStateProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListViewStateFactory.create(builder.entriesListModule));
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    // The entries list coordinator needs the module plus ten upstream providers; being scoped, it
    // is built once, on the first get() from either the place coordinator or the entries list
    // view.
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
    this.placeViewStateProvider =
        DoubleCheck.provider(PlaceModule_ViewStateFactory.create(builder.placeModule));
    // Scoped like the view state, so repeated getPresenter calls and view injection draw on the
    // same coordinator, which itself wraps the shared entries list coordinator and place view
    // state.
    this.placeCoordinatorProvider =
        DoubleCheck.provider(
            PlaceModule_Presenter$app_normalReleaseFactory.create(
                builder.placeModule,
                placeRepositoryProvider,
                repositoriesProvider,
                photoStorageProvider,
                entriesListPresenterProvider,
                placeViewStateProvider,
                realmProvider,
                schedulersProvider));
    // Not wrapped in DoubleCheck, so every get() asks the user component again; whether that
    // yields the same relay is decided by the user component.
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userComponent);
    // Receives the same scoped photo-storage-adjacent providers as the coordinator:
    // entriesListPresenterProvider and entriesListViewStateProvider, keeping the list view tied to
    // the same coordinator and state.
    this.entriesListViewProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListViewFactory.create(
                builder.entriesListModule,
                photoStorageProvider,
                entriesListPresenterProvider,
                entriesListViewStateProvider));
    this.permissionHelperProvider = new PermissionHelperProvider(builder.userComponent);
    this.placeViewControllerMembersInjector =
        PlaceViewController_MembersInjector.create(
            placeCoordinatorProvider,
            placeViewStateProvider,
            appEventRelayProvider,
            preferenceProvider,
            entriesListViewProvider,
            permissionHelperProvider);
  }

  @Override
  public PlaceCoordinator getPresenter() {
    // The first call triggers the whole chain: place repository, repositories, photo storage,
    // realm and schedulers from the user component, plus the entries list coordinator and the
    // place view state; later calls return the cached coordinator.
    return placeCoordinatorProvider.get();
  }

  @Override
  public void inject(PlaceViewController view) {
    // A null view is rejected by the injector before any field is set.
    placeViewControllerMembersInjector.injectMembers(view);
  }

  /**
   * Every adapter class below follows one pattern: get() calls a single UserComponent method on
   * each call and throws NullPointerException with the given message if that method returned null;
   * none of them caches.
   */
  private static class PermissionHelperProvider implements Provider<PermissionHelper> {
    private final UserComponent userComponent;

    PermissionHelperProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PermissionHelper get() {
      return Preconditions.checkNotNull(
          userComponent.permissionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventRelayProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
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
      // The UserComponent method here is repositoryProvider(), which supplies the Repositories
      // value.
      return Preconditions.checkNotNull(
          userComponent.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PlaceRepositoryProvider implements Provider<PlaceRepository> {
    private final UserComponent userComponent;

    PlaceRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PlaceRepository get() {
      return Preconditions.checkNotNull(
          userComponent.placeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * entriesListModule, placeModule and userComponent must all be set before build;
   * activityScopeModule may be omitted. Each setter throws NullPointerException at once on a null
   * argument, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private EntriesListModule entriesListModule;

    private PlaceModule placeModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order, so if several inputs are missing the IllegalStateException
     * names EntriesListModule first, then PlaceModule, then UserComponent.
     */
    public PlaceComponent build() {
      if (entriesListModule == null) {
        throw new IllegalStateException(EntriesListModule.class.getCanonicalName() + " must be set");
      }
      if (placeModule == null) {
        throw new IllegalStateException(PlaceModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlaceComponent(this);
    }

    public Builder placeModule(PlaceModule placeModule) {
      this.placeModule = Preconditions.checkNotNull(placeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // A null argument is still rejected here even though the value is not stored.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder entriesListModule(EntriesListModule entriesListModule) {
      this.entriesListModule = Preconditions.checkNotNull(entriesListModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
