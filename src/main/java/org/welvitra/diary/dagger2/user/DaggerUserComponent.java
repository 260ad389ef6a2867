/*
 * Builds the per-user object graph. A Builder collects the user, drive, repository and
 * import/backup modules plus the app-level component, and build() passes them to the private
 * constructor, which wires every dependency into a Provider field inside initialize(). Bindings
 * owned by the app component are reached through small nested Provider classes that ask it again
 * on each get(). Bindings made by module factories are wrapped in DoubleCheck, so each is created
 * on first request and reused for this component's lifetime. The public accessors only call get()
 * on the matching field, and since fields feed one another, initialize() must assign each provider
 * before any factory that takes it.
 */
package org.welvitra.diary.dagger2.user;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DatabaseReference;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.MyApplication;
import org.welvitra.diary.MyApplication_MembersInjector;
import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.Connectivity;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.RecentPhotosProvider;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.android.purchase.SubscriptionHandler;
import org.welvitra.diary.business.InitialDataGenerator;
import org.welvitra.diary.business.UserEntity;
import org.welvitra.diary.business.importAndBackup.export.Exporter;
import org.welvitra.diary.business.importAndBackup.foreignImport.Importer;
import org.welvitra.diary.business.placeFinder.AddressFinder;
import org.welvitra.diary.business.placeFinder.GooglePlacesFinder;
import org.welvitra.diary.business.placeFinder.PlaceFinder;
import org.welvitra.diary.business.remindersControlCenter.ReminderScheduler;
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallengeDAO;
import org.welvitra.diary.business.user.UserDAO;
import org.welvitra.diary.business.widget.WidgetHelper;
import org.welvitra.diary.dagger2.app.AppComponent;
import org.welvitra.diary.data.Analytics;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.place.CoordinateProvider;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.Firebase;
import org.welvitra.diary.data.repository.IdGenerator;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.converter.ToFirebaseConverterInterface;
import org.welvitra.diary.data.repository.converter.ToRealmConverterInterface;
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository;
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository;
import org.welvitra.diary.data.repository.entriesContainer.person.PersonRepository;
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository;
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository;
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository;
import org.welvitra.diary.data.repository.entry.EntryFirebaseRepositoryImpl;
import org.welvitra.diary.data.repository.entry.EntryRealmRepositoryImpl;
import org.welvitra.diary.data.repository.firebaseUpdateMapper.FirebaseUpdateMapperInterface;
import org.welvitra.diary.data.repository.helper.FirebaseRepositoryHelper;
import org.welvitra.diary.data.repository.helper.RealmRepositoryHelper;
import org.welvitra.diary.data.repository.helper.RepositoryHelper;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.compressor.PhotoCompressor;
import org.welvitra.diary.data.repository.photo.storage.PhotoLocalStorage;
import org.welvitra.diary.data.repository.photo.storage.PhotoRemoteStorage;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.data.repository.todo.TodoRepository;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.data.sync.Sync;

public final class DaggerUserComponent implements UserComponent {
  /**
   * Memoized in initialize(), so uid() returns the same String on every call to this component.
   */
  private Provider<String> uid;

  private Provider<DatabaseReference> userRef;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<WidgetHelper> widgetHelperProvider;

  /**
   * Boxed Boolean computed once by UserModule from shared preferences; it is read by the
   * connectivity factory and unboxed by isAnonymous().
   */
  private Provider<Boolean> isAnonymousProvider;

  /**
   * Built from DriveModule alone and memoized, so photoRemoteStorageProvider and
   * googleApiClientForDrive() see the same client instance.
   */
  private Provider<GoogleApiClient> client$app_normalReleaseProvider;

  private Provider<SubscriptionHandler> subscriptionHandlerProvider;

  /**
   * Not memoized here: each get() goes back to AppComponent.analyticsManager(), so any reuse of
   * the Analytics object is decided there.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<ProcessKeeper> provideProcessKeeperProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<PhotoLocalStorage> photoLocalStorageProvider;

  private Provider<PhotoRemoteStorage> photoRemoteStorageProvider;

  private Provider<PhotoCompressor> compressorProvider;

  private Provider<Connectivity> connectivityProvider;

  /**
   * Combines local storage, remote storage, compressor and connectivity; the one memoized instance
   * is shared by sync, importer, exporter and photosDownloader.
   */
  private Provider<PhotoStorage> photoStorageProvider;

  /**
   * One Firebase instance per component, passed to the Firebase helper, entry repository, id
   * generator, user DAO, remove-ads DAO and sync.
   */
  private Provider<Firebase> firebaseProvider;

  private Provider<FirebaseUpdateMapperInterface> firebaseMapperProvider;

  private Provider<FirebaseRepositoryHelper> firebaseRepositoryHelperProvider;

  private Provider<EntryFirebaseRepositoryImpl> firebaseEntryRepositoryProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<EntryRealmRepositoryImpl> realmEntryRepositoryProvider;

  private Provider<RealmRepositoryHelper> realmRepositoryHelperProvider;

  private Provider<ToFirebaseConverterInterface> toFirebaseConverterProvider;

  private Provider<ToRealmConverterInterface> toRealmConverterProvider;

  /**
   * Shared by most repositories below; because it is memoized, they all receive the same
   * RepositoryHelper object.
   */
  private Provider<RepositoryHelper> repositoryHelperProvider;

  private Provider<ActivityRepository> activityRepoProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<PersonRepository> personRepositoryProvider;

  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<PlaceRepository> placeRepoProvider;

  private Provider<TodoRepository> taskRepositoryProvider;

  private Provider<TodoSectionRepository> taskOccurrenceRepositoryProvider;

  private Provider<IdGenerator> idGeneratorProvider;

  /**
   * Aggregates every repository, both helpers, both converters and the id generator into one
   * Repositories object, which sync and userEntity consume.
   */
  private Provider<Repositories> repositoryProvider;

  private Provider<ProgressRepository> progressRepositoryProvider;

  private Provider<InitialDataGenerator> initialDataGeneratorProvider;

  private Provider<UserDAO> userDAOProvider;

  private Provider<Sync> provideSyncProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  /**
   * Memoized, so realm() hands every caller the same Realm instance for as long as this component
   * lives.
   */
  private Provider<Realm> realmProvider;

  private Provider<RecentPhotosProvider> supplyRecentPhotosProvider;

  private Provider<Context> contextProvider;

  private Provider<AddressFinder> addressFinderProvider;

  private Provider<PlaceFinder> placeFinderProvider;

  private Provider<GooglePlacesFinder> provideGooglePlacesFinderProvider;

  private Provider<CoordinateProvider> coordinateProvider;

  private Provider<Importer> importerProvider;

  private Provider<Exporter> exporterProvider;

  private Provider<RemoveAdsChallengeDAO> removeAdsChallengeDAOProvider;

  private Provider<UserEntity> userEntityProvider;

  private Provider<ReminderScheduler> reminderSchedulerProvider;

  /**
   * Receives unmemoized analytics and preference providers, so inject() fetches both from
   * AppComponent at the moment of injection.
   */
  private MembersInjector<MyApplication> myApplicationMembersInjector;

  private Provider<Schedulers> schedulersProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  /**
   * Private so instances come only from Builder.build(), which has already checked or defaulted
   * every module; the assert fires only with assertions enabled, otherwise a null builder fails
   * inside initialize() with a NullPointerException.
   */
  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; userModule, driveModule and appComponent must be set before build()
   * or it throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns all Provider fields in dependency order. Java passes each field's current value into
   * create(), so a field read before its assignment would give that factory a null provider that
   * fails only on a later get(). For example, connectivityProvider needs preferenceProvider,
   * provideApplicationProvider and isAnonymousProvider, all set on earlier lines. No bound object
   * is built here: DoubleCheck defers each factory's get() until the first request.
   */
  private void initialize(final Builder builder) {
    // Set first because the members injector and subscriptionHandlerProvider both take it.
    this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
    this.preferenceProvider = new PreferenceProvider(builder.appComponent);
    // Needs analyticsProvider and preferenceProvider, which is why those two come before it.
    this.myApplicationMembersInjector =
        MyApplication_MembersInjector.create(analyticsProvider, preferenceProvider);
    // UserModule bindings without inputs are still wrapped in DoubleCheck, so the module computes
    // the uid once on first request and the result is cached.
    this.uid = DoubleCheck.provider(UserModule_UidFactory.create(builder.userModule));
    this.userRef = DoubleCheck.provider(UserModule_UserRefFactory.create(builder.userModule));
    this.sharedPreferencesProvider =
        new SharedPreferencesProvider(builder.appComponent);
    this.widgetHelperProvider = new WidgetHelperProvider(builder.appComponent);
    // Reads sharedPreferencesProvider, assigned just above, through the module.
    this.isAnonymousProvider =
        DoubleCheck.provider(
            UserModule_IsAnonymousFactory.create(
                builder.userModule, sharedPreferencesProvider));
    this.client$app_normalReleaseProvider =
        DoubleCheck.provider(
            DriveModule_Client$app_normalReleaseFactory.create(
                builder.driveModule));
    // Depends on preferenceProvider and analyticsProvider, both already assigned at the start of
    // this method.
    this.subscriptionHandlerProvider =
        DoubleCheck.provider(
            UserModule_SubscriptionHandlerFactory.create(
                builder.userModule, preferenceProvider, analyticsProvider));
    // Must precede photoLocalStorageProvider and compressorProvider, which both take it.
    this.provideApplicationProvider =
        new ApplicationProvider(builder.appComponent);
    this.photoLocalStorageProvider =
        DoubleCheck.provider(
            RepositoryModule_PhotoLocalStorageFactory.create(
                builder.repositoryModule, provideApplicationProvider));
    // Receives the memoized Drive client, so remote photo storage uses the same GoogleApiClient
    // that googleApiClientForDrive() returns.
    this.photoRemoteStorageProvider =
        DoubleCheck.provider(
            DriveModule_PhotoRemoteStorageFactory.create(
                builder.driveModule, client$app_normalReleaseProvider));
    this.compressorProvider =
        DoubleCheck.provider(
            RepositoryModule_CompressorFactory.create(
                builder.repositoryModule, provideApplicationProvider));
    // Uses isAnonymousProvider, which in turn depends on shared preferences, so those must already
    // be wired.
    this.connectivityProvider =
        DoubleCheck.provider(
            UserModule_ConnectivityFactory.create(
                builder.userModule,
                preferenceProvider,
                provideApplicationProvider,
                isAnonymousProvider));
    // All four inputs (local, remote, compressor, connectivity) are assigned above; moving this
    // earlier would pass null providers.
    this.photoStorageProvider =
        DoubleCheck.provider(
            RepositoryModule_PhotoStorageFactory.create(
                builder.repositoryModule,
                photoLocalStorageProvider,
                photoRemoteStorageProvider,
                compressorProvider,
                connectivityProvider));
    // Assigned before the Firebase helper, entry repository, id generator and DAOs that all take
    // it.
    this.firebaseProvider =
        DoubleCheck.provider(UserModule_FirebaseFactory.create(builder.userModule));
    this.firebaseMapperProvider =
        DoubleCheck.provider(
            RepositoryModule_FirebaseMapperFactory.create(builder.repositoryModule));
    // Takes the memoized Firebase and mapper, so it shares those instances with
    // firebaseEntryRepositoryProvider.
    this.firebaseRepositoryHelperProvider =
        DoubleCheck.provider(
            RepositoryModule_FirebaseRepositoryHelperFactory.create(
                builder.repositoryModule, firebaseProvider, firebaseMapperProvider));
    this.firebaseEntryRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_FirebaseEntryRepositoryFactory.create(
                builder.repositoryModule,
                firebaseProvider,
                firebaseMapperProvider,
                firebaseRepositoryHelperProvider));
    // The Realm-side entry repository and helper need only the module, unlike their Firebase
    // counterparts.
    this.realmEntryRepositoryProvider =
        DoubleCheck.provider(RepositoryModule_RealmEntryRepositoryFactory.create(builder.repositoryModule));
    this.realmRepositoryHelperProvider =
        DoubleCheck.provider(
            RepositoryModule_RealmRepositoryHelperFactory.create(builder.repositoryModule));
    this.toFirebaseConverterProvider =
        DoubleCheck.provider(
            RepositoryModule_ToFirebaseConverterFactory.create(builder.repositoryModule));
    this.toRealmConverterProvider =
        DoubleCheck.provider(
            RepositoryModule_ToRealmConverterFactory.create(builder.repositoryModule));
    // Combines the Firebase and Realm helpers with both converters; every repository below that
    // takes repositoryHelperProvider gets this single instance.
    this.repositoryHelperProvider =
        DoubleCheck.provider(
            RepositoryModule_RepositoryHelperFactory.create(
                builder.repositoryModule,
                firebaseRepositoryHelperProvider,
                realmRepositoryHelperProvider,
                toFirebaseConverterProvider,
                toRealmConverterProvider));
    // Receives both backend entry repositories and both converters, the same memoized objects also
    // exposed by firebaseEntryRepository() and realmEntryRepository().
    this.entryRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_EntryRepositoryFactory.create(
                builder.repositoryModule,
                repositoryHelperProvider,
                firebaseEntryRepositoryProvider,
                realmEntryRepositoryProvider,
                toRealmConverterProvider,
                toFirebaseConverterProvider));
    // Progress and category repositories are assigned here because initialDataGeneratorProvider
    // just below needs them.
    this.progressRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProgressRepositoryFactory.create(
                builder.repositoryModule, repositoryHelperProvider));
    this.categoryRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_CategoryRepositoryFactory.create(
                builder.repositoryModule, repositoryHelperProvider));
    // Needs entry, progress and category repositories, all assigned in the preceding lines.
    this.initialDataGeneratorProvider =
        DoubleCheck.provider(
            UserModule_InitialDataGeneratorFactory.create(
                builder.userModule,
                entryRepositoryProvider,
                progressRepositoryProvider,
                categoryRepositoryProvider));
    // Only exposed through processkeeper(); no factory in this component takes it.
    this.provideProcessKeeperProvider = new ProcessKeeperProvider(builder.appComponent);
    this.tagRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_TagRepositoryFactory.create(
                builder.repositoryModule, repositoryHelperProvider));
    this.photoRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_PhotoRepositoryFactory.create(
                builder.repositoryModule, repositoryHelperProvider));
    this.personRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_PersonRepositoryFactory.create(
                builder.repositoryModule, repositoryHelperProvider));
    this.taskRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_TaskRepositoryFactory.create(
                builder.repositoryModule, repositoryHelperProvider));
    // Besides repositoryHelperProvider, this factory also takes the Realm and Firebase helpers and
    // both converters directly.
    this.taskOccurrenceRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_TaskOccurrenceRepositoryFactory.create(
                builder.repositoryModule,
                repositoryHelperProvider,
                realmRepositoryHelperProvider,
                firebaseRepositoryHelperProvider,
                toFirebaseConverterProvider,
                toRealmConverterProvider));
    this.placeRepoProvider =
        DoubleCheck.provider(
            RepositoryModule_PlaceRepoFactory.create(
                builder.repositoryModule, repositoryHelperProvider));
    this.activityRepoProvider =
        DoubleCheck.provider(
            RepositoryModule_ActivityRepoFactory.create(
                builder.repositoryModule, repositoryHelperProvider));
    // Depends only on Firebase, so all ids come from the one memoized Firebase instance.
    this.idGeneratorProvider =
        DoubleCheck.provider(
            RepositoryModule_IdGeneratorFactory.create(
                builder.repositoryModule, firebaseProvider));
    // Must come after all ten repositories, the three helpers, both converters and the id
    // generator it receives.
    this.repositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_RepositoryProviderFactory.create(
                builder.repositoryModule,
                entryRepositoryProvider,
                progressRepositoryProvider,
                tagRepositoryProvider,
                categoryRepositoryProvider,
                photoRepositoryProvider,
                personRepositoryProvider,
                taskRepositoryProvider,
                taskOccurrenceRepositoryProvider,
                placeRepoProvider,
                activityRepoProvider,
                repositoryHelperProvider,
                realmRepositoryHelperProvider,
                firebaseRepositoryHelperProvider,
                toFirebaseConverterProvider,
                toRealmConverterProvider,
                idGeneratorProvider));
    // Assigned just before provideSyncProvider, its only consumer here.
    this.schedulersProvider = new SchedulersProvider(builder.appComponent);
    // Set before provideSyncProvider, which takes it as its last input.
    this.userDAOProvider =
        DoubleCheck.provider(
            RepositoryModule_UserDAOFactory.create(
                builder.repositoryModule, firebaseProvider));
    // Takes ten providers; every one of them must already be assigned, which is why this sits
    // after repositoryProvider, schedulersProvider and userDAOProvider.
    this.provideSyncProvider =
        DoubleCheck.provider(
            UserModule_SyncFactory.create(
                builder.userModule,
                repositoryProvider,
                entryRepositoryProvider,
                photoStorageProvider,
                firebaseProvider,
                toRealmConverterProvider,
                toFirebaseConverterProvider,
                connectivityProvider,
                preferenceProvider,
                schedulersProvider,
                userDAOProvider));
    // Not memoized here; whether every appEvent() call yields the same relay depends on
    // AppComponent.appEventBus().
    this.appEventProvider = new AppEventRelayProvider(builder.appComponent);
    this.permissionHelperProvider = new PermissionHelperProvider(builder.appComponent);
    this.realmProvider = DoubleCheck.provider(UserModule_RealmFactory.create(builder.userModule));
    this.supplyRecentPhotosProvider =
        new RecentPhotosSupplier(builder.appComponent);
    this.contextProvider = new ContextProvider(builder.appComponent);
    // Address finder and Google places finder are built before placeFinderProvider, which combines
    // them with placeRepoProvider.
    this.addressFinderProvider =
        DoubleCheck.provider(
            UserModule_AddressFinderFactory.create(builder.userModule, contextProvider));
    this.provideGooglePlacesFinderProvider =
        DoubleCheck.provider(
            UserModule_GooglePlacesFinderFactory.create(builder.userModule, contextProvider));
    // Uses placeRepoProvider from earlier, so place lookups share the repository exposed by
    // placeRepository().
    this.placeFinderProvider =
        DoubleCheck.provider(
            UserModule_PlaceFinderFactory.create(
                builder.userModule,
                placeRepoProvider,
                addressFinderProvider,
                provideGooglePlacesFinderProvider));
    this.coordinateProvider =
        DoubleCheck.provider(
            UserModule_CoordinateProviderFactory.create(
                builder.userModule, contextProvider));
    // Shares the memoized repositories and photo storage with the rest of the graph rather than
    // getting its own copies.
    this.importerProvider =
        DoubleCheck.provider(
            ImportAndBackupModule_ImporterFactory.create(
                builder.importAndBackupModule,
                entryRepositoryProvider,
                photoRepositoryProvider,
                tagRepositoryProvider,
                categoryRepositoryProvider,
                placeRepoProvider,
                photoStorageProvider));
    // Needs only photo storage and the photo repository.
    this.exporterProvider =
        DoubleCheck.provider(
            ImportAndBackupModule_ExporterFactory.create(
                builder.importAndBackupModule,
                photoStorageProvider,
                photoRepositoryProvider));
    this.removeAdsChallengeDAOProvider =
        DoubleCheck.provider(
            RepositoryModule_RemoveAdsChallengeDAOFactory.create(
                builder.repositoryModule, firebaseProvider));
    this.reminderSchedulerProvider =
        DoubleCheck.provider(UserModule_ReminderSchedulerFactory.create(builder.userModule));
    // Placed after repositoryProvider, which it takes along with preferenceProvider.
    this.userEntityProvider =
        DoubleCheck.provider(
            UserModule_UserEntityFactory.create(
                builder.userModule, repositoryProvider, preferenceProvider));
    // Shares photoStorageProvider with sync, importer and exporter.
    this.photosDownloaderProvider =
        DoubleCheck.provider(
            RepositoryModule_PhotosDownloaderFactory.create(
                builder.repositoryModule, photoStorageProvider));
  }

  /**
   * Sets MyApplication's injected members from Analytics and PreferenceEditor obtained from
   * AppComponent at this call.
   */
  @Override
  public void inject(MyApplication application) {
    myApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public String uid() {
    return uid.get();
  }

  @Override
  public DatabaseReference userRef() {
    return userRef.get();
  }

  @Override
  public SharedPreferences shared() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public PreferenceEditor preference() {
    return preferenceProvider.get();
  }

  @Override
  public WidgetHelper widgetHelper() {
    return widgetHelperProvider.get();
  }

  /**
   * Unboxes the memoized Boolean, so a null from the module would throw NullPointerException here.
   */
  @Override
  public boolean isAnonymous() {
    return isAnonymousProvider.get();
  }

  /**
   * Returns the memoized client, the same instance handed to photo remote storage.
   */
  @Override
  public GoogleApiClient googleApiClientForDrive() {
    return client$app_normalReleaseProvider.get();
  }

  @Override
  public SubscriptionHandler subscriptionHandler() {
    return subscriptionHandlerProvider.get();
  }

  @Override
  public Analytics analyticsManager() {
    return analyticsProvider.get();
  }

  @Override
  public PhotoStorage photoStorage() {
    return photoStorageProvider.get();
  }

  @Override
  public PhotoRemoteStorage photoRemoteStorage() {
    return photoRemoteStorageProvider.get();
  }

  /**
   * Direct access to the Firebase entry backend, the memoized instance also given to the
   * EntryRepository factory.
   */
  @Override
  public EntryFirebaseRepositoryImpl firebaseEntryRepository() {
    return firebaseEntryRepositoryProvider.get();
  }

  /**
   * Direct access to the Realm entry backend, the same memoized instance passed to the
   * EntryRepository factory.
   */
  @Override
  public EntryRealmRepositoryImpl realmEntryRepository() {
    return realmEntryRepositoryProvider.get();
  }

  @Override
  public FirebaseUpdateMapperInterface firebaseMapper() {
    return firebaseMapperProvider.get();
  }

  @Override
  public InitialDataGenerator initialDataGenerator() {
    return initialDataGeneratorProvider.get();
  }

  @Override
  public ToRealmConverterInterface toRealmConverter() {
    return toRealmConverterProvider.get();
  }

  @Override
  public ToFirebaseConverterInterface toFirebaseConverter() {
    return toFirebaseConverterProvider.get();
  }

  @Override
  public Firebase firebase() {
    return firebaseProvider.get();
  }

  @Override
  public ProcessKeeper processkeeper() {
    return provideProcessKeeperProvider.get();
  }

  @Override
  public Connectivity connectivity() {
    return connectivityProvider.get();
  }

  /**
   * First call builds Sync and, through its inputs, most of the repository graph; later calls
   * reuse it.
   */
  @Override
  public Sync sync() {
    return provideSyncProvider.get();
  }

  @Override
  public PublishRelay<AppEvent> appEvent() {
    return appEventProvider.get();
  }

  @Override
  public PermissionHelper permissionHelper() {
    return permissionHelperProvider.get();
  }

  @Override
  public Realm realm() {
    return realmProvider.get();
  }

  @Override
  public RecentPhotosProvider recentPhotosProvider() {
    return supplyRecentPhotosProvider.get();
  }

  @Override
  public PlaceFinder placeFinder() {
    return placeFinderProvider.get();
  }

  @Override
  public CoordinateProvider coordinateProvider() {
    return coordinateProvider.get();
  }

  @Override
  public Schedulers schedulers() {
    return schedulersProvider.get();
  }

  @Override
  public Importer importer() {
    return importerProvider.get();
  }

  @Override
  public Exporter exporter() {
    return exporterProvider.get();
  }

  @Override
  public EntryRepository entryRepository() {
    return entryRepositoryProvider.get();
  }

  @Override
  public ProgressRepository progressRepository() {
    return progressRepositoryProvider.get();
  }

  @Override
  public TagRepository tagRepository() {
    return tagRepositoryProvider.get();
  }

  @Override
  public PersonRepository personRepository() {
    return personRepositoryProvider.get();
  }

  @Override
  public CategoryRepository categoryRepository() {
    return categoryRepositoryProvider.get();
  }

  @Override
  public PhotoRepository photoRepository() {
    return photoRepositoryProvider.get();
  }

  @Override
  public PlaceRepository placeRepository() {
    return placeRepoProvider.get();
  }

  @Override
  public ActivityRepository activityRepository() {
    return activityRepoProvider.get();
  }

  @Override
  public TodoRepository todoRepository() {
    return taskRepositoryProvider.get();
  }

  @Override
  public TodoSectionRepository todoSectionRepository() {
    return taskOccurrenceRepositoryProvider.get();
  }

  /**
   * Returns the aggregate Repositories object, creating all the repositories it needs on the first
   * call.
   */
  @Override
  public Repositories repositoryProvider() {
    return repositoryProvider.get();
  }

  @Override
  public RemoveAdsChallengeDAO removeAdsChallengeDAO() {
    return removeAdsChallengeDAOProvider.get();
  }

  @Override
  public UserDAO userDAO() {
    return userDAOProvider.get();
  }

  @Override
  public ReminderScheduler reminderScheduler() {
    return reminderSchedulerProvider.get();
  }

  @Override
  public IdGenerator idGenerator() {
    return idGeneratorProvider.get();
  }

  @Override
  public UserEntity userEntity() {
    return userEntityProvider.get();
  }

  @Override
  public PhotosDownloader photosDownloader() {
    return photosDownloaderProvider.get();
  }

  /**
   * Adapts AppComponent.analyticsManager() to a Provider so module factories can depend on it;
   * every get() asks the component again and throws NullPointerException with the given message if
   * it returns null.
   */
  private static final class AnalyticsProvider implements Provider<Analytics> {
    private final AppComponent appComponent;

    AnalyticsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNull(
          appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for preference(): no caching here, a null result is rejected with
   * NullPointerException.
   */
  private static final class PreferenceProvider implements Provider<PreferenceEditor> {
    private final AppComponent appComponent;

    PreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          appComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.sharedPreference(), re-asking on each get() and refusing null.
   */
  private static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    SharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.sharedPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps widgetHelper() the same way; the result is exposed unchanged by widgetHelper().
   */
  private static final class WidgetHelperProvider implements Provider<WidgetHelper> {
    private final AppComponent appComponent;

    WidgetHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WidgetHelper get() {
      return Preconditions.checkNotNull(
          appComponent.widgetHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.app(); photo local storage, compressor and connectivity receive the
   * Application through it.
   */
  private static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps processkeeper(); used only by this component's processkeeper() accessor.
   */
  private static final class ProcessKeeperProvider implements Provider<ProcessKeeper> {
    private final AppComponent appComponent;

    ProcessKeeperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProcessKeeper get() {
      return Preconditions.checkNotNull(
          appComponent.processkeeper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps schedulers(); the Schedulers reach Sync through this provider.
   */
  private static final class SchedulersProvider implements Provider<Schedulers> {
    private final AppComponent appComponent;

    SchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(
          appComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps appEventBus() under the PublishRelay<AppEvent> type that appEvent() returns.
   */
  private static final class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final AppComponent appComponent;

    AppEventRelayProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          appComponent.appEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps permissionHelper(), re-asking AppComponent and rejecting null on each get().
   */
  private static final class PermissionHelperProvider implements Provider<PermissionHelper> {
    private final AppComponent appComponent;

    PermissionHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PermissionHelper get() {
      return Preconditions.checkNotNull(
          appComponent.permissionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.recentPhotosProvider(); the class is named Supplier because the bound type
   * is itself called RecentPhotosProvider.
   */
  private static final class RecentPhotosSupplier implements Provider<RecentPhotosProvider> {
    private final AppComponent appComponent;

    RecentPhotosSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RecentPhotosProvider get() {
      return Preconditions.checkNotNull(
          appComponent.recentPhotosProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps context(); the address finder, Google places finder and coordinate provider all receive
   * their Context through it.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
              appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the modules until build(); every field stays null until its setter runs.
   */
  public static final class Builder {
    private UserModule userModule;

    private DriveModule driveModule;

    private RepositoryModule repositoryModule;

    private ImportAndBackupModule importAndBackupModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks in field order: a missing userModule or driveModule throws IllegalStateException
     * naming the class, repositoryModule and importAndBackupModule fall back to new no-argument
     * instances, and appComponent is checked last. So a Builder missing both driveModule and
     * appComponent reports only driveModule.
     */
    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(
            UserModule.class.getCanonicalName() + " must be set");
      }
      if (driveModule == null) {
        throw new IllegalStateException(
            DriveModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (importAndBackupModule == null) {
        this.importAndBackupModule = new ImportAndBackupModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException instead of waiting for build(), returns this
     * for chaining, and a second call replaces the earlier module.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder driveModule(DriveModule driveModule) {
      this.driveModule = Preconditions.checkNotNull(driveModule);
      return this;
    }

    /**
     * Optional: build() creates a default RepositoryModule when this is never called.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Optional as well; without it build() uses new ImportAndBackupModule().
     */
    public Builder importAndBackupModule(ImportAndBackupModule importAndBackupModule) {
      this.importAndBackupModule = Preconditions.checkNotNull(importAndBackupModule);
      return this;
    }

    /**
     * Required; every nested Provider adapter reads from this component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
