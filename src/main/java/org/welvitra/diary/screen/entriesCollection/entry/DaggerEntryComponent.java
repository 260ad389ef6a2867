/*
 * Builds the object graph for one entry screen: once Builder has an EntryModule and a
 * UserComponent, initialize wires one Provider per dependency, and getPresenter and inject hand
 * out objects from that graph. Most dependencies are bridged from UserComponent through small
 * nested providers that ask it on every get(). The entry info, view state and coordinator come
 * from EntryModule factories wrapped in DoubleCheck, so each is created once per component
 * instance and then shared. The coordinator receives the bridged services plus that shared view
 * state and entry info, and the view controller receives the same coordinator and view state along
 * with shared preferences and the app event relay.
 */
package org.welvitra.diary.screen.entriesCollection.entry;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.Connectivity;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.business.placeFinder.PlaceFinder;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.place.CoordinateProvider;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;

/**
 * Instances come only from Builder.build(), because the constructor is private; each instance
 * keeps its own cached entry info, view state and coordinator, so two components built from the
 * same modules do not share them.
 */
public final class DaggerEntryComponent implements EntryComponent {
  /**
   * Providers in this class that are not wrapped in DoubleCheck forward straight to UserComponent,
   * so whether repeated get() calls return the same object is decided entirely by UserComponent.
   */
  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<PlaceRepository> placeRepositoryProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PlaceFinder> placeFinderProvider;

  private Provider<CoordinateProvider> coordinateProviderProvider;

  private Provider<ProcessKeeper> processKeeperProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  /**
   * Cached through DoubleCheck and read by both the view state factory and the coordinator
   * factory, so both work with the same EntryInfo object.
   */
  private Provider<EntryInfo> entryInfoProvider;

  /**
   * Cached view state shared by the coordinator and by EntryViewController through the members
   * injector.
   */
  private Provider<EntryViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Connectivity> connectivityProvider;

  private Provider<Schedulers> schedulersProvider;

  /**
   * Cached coordinator; getPresenter and the members injector both draw from this one provider, so
   * the view controller and any getPresenter caller get the same EntryCoordinator.
   */
  private Provider<EntryCoordinator> coordinatorProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  /**
   * Field-injection routine for EntryViewController, built once in initialize and reused for every
   * inject call.
   */
  private MembersInjector<EntryViewController> membersInjector;

  /**
   * The assert only runs when the JVM has assertions enabled; the real checks that both inputs
   * were supplied live in Builder.build().
   */
  private DaggerEntryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the Provider field objects when create is called, so a
   * field must be assigned before it is passed on. Moving the coordinator or members injector
   * above a provider they take would hand them null. Nothing is fetched here, because the bridges
   * only store the UserComponent reference and DoubleCheck defers the first factory call until its
   * own get().
   */
  private void initialize(final Builder builder) {
    this.entryRepositoryProvider =
        new EntryRepositoryProvider(builder.userComponent);
    this.permissionHelperProvider =
        new PermissionHelperProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceInterfaceProvider(builder.userComponent);
    this.photoRepositoryProvider =
        new PhotoRepositoryProvider(builder.userComponent);
    this.placeRepositoryProvider =
        new PlaceRepositoryProvider(builder.userComponent);
    this.repositoriesProvider =
        new RepositoriesProvider(builder.userComponent);
    this.placeFinderProvider =
        new PlaceFinderProvider(builder.userComponent);
    this.coordinateProviderProvider =
        new CoordinateProviderProvider(builder.userComponent);
    this.processKeeperProvider =
        new ProcessKeeperProvider(builder.userComponent);
    this.photoStorageProvider =
        new PhotoStorageProvider(builder.userComponent);
    // EntryInfo comes from the EntryModule given to the builder; the first get() builds it and
    // later calls return the cached object.
    this.entryInfoProvider =
        DoubleCheck.provider(EntryModule_EntryInfoFactory.create(builder.entryModule));
    // The view state factory takes entryInfoProvider, so that field has to be assigned on the line
    // above.
    this.viewStateProvider =
        DoubleCheck.provider(
            EntryModule_ViewStateFactory.create(builder.entryModule, entryInfoProvider));
    this.realmProvider = new org.welvitra.diary.screen.entriesCollection.entry.DaggerEntryComponent.RealmProvider(builder.userComponent);
    this.connectivityProvider = new org.welvitra.diary.screen.entriesCollection.entry.DaggerEntryComponent.ConnectivityProvider(builder.userComponent);
    this.schedulersProvider = new org.welvitra.diary.screen.entriesCollection.entry.DaggerEntryComponent.SchedulersProvider(builder.userComponent);
    // Passes the module plus 15 providers by position, and the order must match the create
    // method's parameters. Wrapping the factory in DoubleCheck makes the coordinator a single
    // object for this component.
    this.coordinatorProvider =
        DoubleCheck.provider(
            EntryModule_Presenter$app_normalReleaseFactory.create(
                builder.entryModule,
                entryRepositoryProvider,
                permissionHelperProvider,
                preferenceProvider,
                photoRepositoryProvider,
                placeRepositoryProvider,
                repositoriesProvider,
                placeFinderProvider,
                coordinateProviderProvider,
                processKeeperProvider,
                photoStorageProvider,
                viewStateProvider,
                entryInfoProvider,
                realmProvider,
                connectivityProvider,
                schedulersProvider
            ));
    // Shared preferences and the app event relay are used in this class only by the view
    // controller injector, so they are set up after the coordinator.
    this.sharedPreferencesProvider =
        new SharedPreferencesProvider(builder.userComponent);
    this.appEventRelayProvider =
        new org.welvitra.diary.screen.entriesCollection.entry.DaggerEntryComponent.AppEventProvider(builder.userComponent);
    // The injector writes the coordinator, view state, shared preferences and event relay into
    // EntryViewController, so all four providers must be assigned by this point.
    this.membersInjector =
        EntryViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, sharedPreferencesProvider, appEventRelayProvider);
  }

  /**
   * The first call creates the coordinator through the module factory, and later calls return that
   * same object.
   */
  @Override
  public EntryCoordinator getPresenter() {
    return coordinatorProvider.get();
  }

  /**
   * A later call on another controller shares the cached coordinator and view state with earlier
   * injections, while bridged values are whatever UserComponent returns at that moment.
   */
  @Override
  public void inject(EntryViewController view) {
    membersInjector.injectMembers(view);
  }

  /**
   * Both setters must be called before build(), and each one rejects null at once. Calling a
   * setter twice keeps the later value.
   */
  public static final class Builder {
    private EntryModule entryModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * The module is checked before UserComponent. For example, builder().entryModule(m).build()
     * throws IllegalStateException with UserComponent's canonical name followed by " must be set".
     */
    public EntryComponent build() {
      if (entryModule == null) {
        throw new IllegalStateException(EntryModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntryComponent(this);
    }

    public Builder entryModule(EntryModule entryModule) {
      // checkNotNull throws NullPointerException for null, so a null module fails here rather than
      // later at build().
      this.entryModule = Preconditions.checkNotNull(entryModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Bridges UserComponent.entryRepository() into the graph. Each nested provider below follows the
   * same pattern: it keeps the component, calls one accessor on every get() with no caching here,
   * and throws NullPointerException with the fixed message if that accessor returns null.
   */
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

  /**
   * Supplies PreferenceEditor from the accessor named preference().
   */
  private static class PreferenceInterfaceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceInterfaceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userComponent.preference(), "Cannot return null from a non-@Nullable component method");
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
   * Supplies Repositories from the accessor named repositoryProvider().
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

  private static class PlaceFinderProvider implements Provider<PlaceFinder> {
    private final UserComponent userComponent;

    PlaceFinderProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PlaceFinder get() {
      return Preconditions.checkNotNull(
          userComponent.placeFinder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoordinateProviderProvider implements Provider<CoordinateProvider> {
    private final UserComponent userComponent;

    CoordinateProviderProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public CoordinateProvider get() {
      return Preconditions.checkNotNull(
          userComponent.coordinateProvider(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Realm is requested from UserComponent on each get(), and this provider neither opens nor
   * closes it.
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

  /**
   * SharedPreferences come from the accessor named shared().
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final UserComponent userComponent;

    SharedPreferencesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          userComponent.shared(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The relay comes from appEvent(), and this provider adds no caching, so whether separate
   * injections share one relay is up to UserComponent.
   */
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
}
