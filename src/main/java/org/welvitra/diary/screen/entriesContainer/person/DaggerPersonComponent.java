/*
 * Builds the object graph for the person screen. A Builder collects a PersonModule, an
 * EntriesListModule and a UserComponent, and initialize turns them into a chain of Providers that
 * getPresenter and inject then read from. Objects owned by the user-level graph come through small
 * adapter providers that call UserComponent on every get. The entries-list view state, the
 * entries-list coordinator, the person view state, the person coordinator and the entries-list
 * view controller are wrapped in DoubleCheck, so each is built at most once per component. The
 * memoized person coordinator and person view state providers are the same ones handed to the
 * members injector, so the presenter from getPresenter and the one injected into a
 * PersonViewController come from one provider.
 */
package org.welvitra.diary.screen.entriesContainer.person;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.Connectivity;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListPresenter$app_normalReleaseFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewFactory;
import org.welvitra.diary.dagger2.activity.EntriesListModule_EntriesListViewStateFactory;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.person.PersonRepository;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.feature.entriesList.EntriesListViewState;

public final class DaggerPersonComponent implements PersonComponent {
  /**
   * Plain adapter onto UserComponent with no caching of its own, so each get asks the parent
   * component again. The same holds for the other UserComponent-backed fields.
   */
  private Provider<PersonRepository> personRepositoryProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<ProcessKeeper> processKeeperProvider;

  private Provider<Connectivity> connectivityProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<TodoSectionRepository> todoSectionRepositoryProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  /**
   * Memoized per component and read by both the entries-list coordinator factory and the
   * entries-list view factory, so the two share one view state.
   */
  private Provider<EntriesListViewState> entriesListViewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  /**
   * One EntriesListCoordinator per component, fed both into the person coordinator and into the
   * entries-list view controller.
   */
  private Provider<EntriesListCoordinator> entriesListPresenterProvider;

  /**
   * Shared instance: the person coordinator factory and the members injector both read this
   * memoized provider, so presenter and view see one PersonViewState.
   */
  private Provider<PersonViewState> personViewStateProvider;

  private Provider<PersonCoordinator> personCoordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<EntriesListViewController> entriesListViewControllerProvider;

  /**
   * Set once in initialize and reused for every inject call, so repeated injections draw from the
   * same memoized providers.
   */
  private MembersInjector<PersonViewController> personViewControllerMembersInjector;

  /**
   * Only reached from Builder.build after it has checked all three inputs. The assert runs only
   * when the JVM has assertions enabled.
   */
  private DaggerPersonComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the provider references it is given at
   * create time. For example, entriesListViewStateProvider is set before the presenter factory at
   * the next DoubleCheck receives it, and personViewStateProvider before the person coordinator
   * factory. Moving a factory above a field it depends on would pass a null provider, which the
   * factory's asserts catch only when assertions are enabled.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.personRepositoryProvider = new PersonRepositoryProvider(builder.userComponent);
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    this.photoRepositoryProvider = new PhotoRepositoryProvider(builder.userComponent);
    this.processKeeperProvider = new ProcessKeeperProvider(builder.userComponent);
    this.connectivityProvider = new ConnectivityProvider(builder.userComponent);
    this.entryRepositoryProvider = new EntryRepositoryProvider(builder.userComponent);
    this.todoSectionRepositoryProvider = new TodoSectionRepositoryProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    this.photosDownloaderProvider = new PhotosDownloaderProvider(builder.userComponent);
    // DoubleCheck caches the first value returned by the module, so later gets return that same
    // view state.
    this.entriesListViewStateProvider =
        DoubleCheck.provider(EntriesListModule_EntriesListViewStateFactory.create(builder.entriesListModule));
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    // The ten providers are positional and must follow the factory's parameter order. Swapping two
    // of the same type, such as two repositories, would still compile if the types matched, but
    // would hand the module the wrong object.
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
    // Memoized so the coordinator built below and the view controller injected later share this
    // state.
    this.personViewStateProvider =
        DoubleCheck.provider(PersonModule_ViewStateFactory.create(builder.personModule));
    // Depends on entriesListPresenterProvider and personViewStateProvider, both already memoized
    // above. The person coordinator therefore wraps the same entries-list coordinator that the
    // entries-list view controller receives.
    this.personCoordinatorProvider =
        DoubleCheck.provider(
            PersonModule_Presenter$app_normalReleaseFactory.create(
                builder.personModule,
                personRepositoryProvider,
                repositoriesProvider,
                photoStorageProvider,
                photoRepositoryProvider,
                processKeeperProvider,
                connectivityProvider,
                entriesListPresenterProvider,
                personViewStateProvider,
                realmProvider,
                schedulersProvider));
    // Not memoized here; whether the relay is shared depends on what UserComponent.appEvent
    // returns.
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userComponent);
    // Uses the same photo storage adapter, entries-list coordinator and entries-list view state as
    // the person coordinator chain, so the list view and the person coordinator act on one list
    // state.
    this.entriesListViewControllerProvider =
        DoubleCheck.provider(
            EntriesListModule_EntriesListViewFactory.create(
                builder.entriesListModule,
                photoStorageProvider,
                entriesListPresenterProvider,
                entriesListViewStateProvider));
    // Needs the person coordinator, person view state and entries-list view controller providers,
    // so it must come last in initialize.
    this.personViewControllerMembersInjector =
        PersonViewController_MembersInjector.create(
            personCoordinatorProvider,
            personViewStateProvider,
            appEventRelayProvider,
            preferenceProvider,
            entriesListViewControllerProvider,
            photoStorageProvider);
  }

  /**
   * The first call runs the whole chain: repositories and Realm come from UserComponent, then the
   * entries-list coordinator, then the person coordinator. Later calls return the cached
   * coordinator.
   */
  @Override
  public PersonCoordinator getPresenter() {
    return personCoordinatorProvider.get();
  }

  /**
   * Delegates to the injector built in initialize, which throws NullPointerException if view is
   * null.
   */
  @Override
  public void inject(PersonViewController view) {
    personViewControllerMembersInjector.injectMembers(view);
  }

  /**
   * All three of personModule, entriesListModule and userComponent must be supplied before build.
   * activityScopeModule is accepted but not stored.
   */
  public static final class Builder {
    private PersonModule personModule;

    private EntriesListModule entriesListModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Checks run in the order entriesListModule, personModule, userComponent, so the message names
     * the first one missing even when several are missing.
     */
    public PersonComponent build() {
      if (entriesListModule == null) {
        throw new IllegalStateException(
            EntriesListModule.class.getCanonicalName() + " must be set");
      }
      if (personModule == null) {
        throw new IllegalStateException(PersonModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException instead of later in build.
     */
    public Builder personModule(PersonModule personModule) {
      this.personModule = Preconditions.checkNotNull(personModule);
      return this;
    }

    /**
     * The argument is null-checked and then dropped, so nothing in the graph reads it.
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

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Forwards each get to UserComponent and turns a null result into a NullPointerException
   * carrying the message below. The later adapter classes follow the same pattern for their own
   * UserComponent method.
   */
  private static class PersonRepositoryProvider implements Provider<PersonRepository> {
    private final UserComponent userComponent;

    PersonRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PersonRepository get() {
      return Preconditions.checkNotNull(
          userComponent.personRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class ProcessKeeperProvider implements Provider<ProcessKeeper> {
    private final UserComponent userComponent;

    ProcessKeeperProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ProcessKeeper get() {
      return Preconditions.checkNotNull(
          userComponent.processkeeper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConnectivityProvider implements Provider<Connectivity> {
    private final UserComponent userComponent;

    ConnectivityProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Connectivity get() {
      return Preconditions.checkNotNull(
          userComponent.connectivity(), "Cannot return null from a non-@Nullable component method");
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
          userComponent.photosDownloader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get calls UserComponent.realm again, and nothing here closes or reuses the returned
   * Realm.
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
}
