/*
 * Assembles the per-user object graph. initialize wires one Provider per dependency, either a
 * cached factory built on UserModule, DriveModule, RepositoryModule or ImportAndBackupModule, or a
 * nested delegate that forwards to the app-level AppScopeInjector. The public accessors only call
 * get() on those fields, so objects are created lazily on first request, and module-backed ones
 * are reused for the life of this injector. The private constructor is reached only through
 * Builder.build, which checks the required modules and fills in defaults for the optional ones.
 * The nested Provider classes adapt single AppScopeInjector methods to the Provider interface and
 * reject null results.
 */
package org.welvitra.diary.dagger2.user;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DatabaseReference;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import org.welvitra.diary.UserViewController;
import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.RecentPhotosProviderImpl;
import org.welvitra.diary.appcore.architecture.Logger;
import org.welvitra.diary.appcore.business.encryption.DecryptorProvider;
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper;
import org.welvitra.diary.appcore.business.encryption.EncryptorProvider;
import org.welvitra.diary.appcore.business.user.UserCoordinator;
import org.welvitra.diary.appcore.business.user.UserViewState;
import org.welvitra.diary.appcore.component.Analytics;
import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.component.CoordinateProvider;
import org.welvitra.diary.appcore.component.Environment;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PhotosDownloader;
import org.welvitra.diary.appcore.component.PlaceFinder;
import org.welvitra.diary.appcore.component.Preference;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.appcore.component.ReminderScheduler;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.SwatchExtractor;
import org.welvitra.diary.appcore.component.backupAndRestore.Importer;
import org.welvitra.diary.appcore.component.photo.PhotoCompressor;
import org.welvitra.diary.appcore.component.photo.PhotoLocalStorage;
import org.welvitra.diary.appcore.component.photo.PhotoRemoteStorage;
import org.welvitra.diary.appcore.component.photo.PhotosUploader;
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler;
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator;
import org.welvitra.diary.appcore.component.sync.JobScheduler;
import org.welvitra.diary.appcore.component.sync.Sync;
import org.welvitra.diary.appcore.component.sync.UserEntity;
import org.welvitra.diary.appcore.component.widget.DetailItemWidgetHelper;
import org.welvitra.diary.appcore.data.Exporter;
import org.welvitra.diary.appcore.data.IdGenerator;
import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.appcore.data.mapper.EntityMapper;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.removeAdsChallenge.OldRemoveAdsChallengeDAO;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.business.placeFinder.AddressFinder;
import org.welvitra.diary.business.placeFinder.GooglePlacesFinder;
import org.welvitra.diary.dagger2.app.AppScopeInjector;
import org.welvitra.diary.data.AnalyticsImpl;

/**
 * Each Provider field is written once, in initialize, and never reassigned afterwards.
 * Module-backed values are cached inside the DoubleCheck wrappers created per injector, so two
 * injectors built from the same Builder state still keep separate caches.
 */
public final class DaggerUserScopeInjector implements UserScopeInjector {
  /**
   * Cached user id from UserModule. It is also handed to the BoxStore factory, so the local store
   * is built with the same cached provider that uid() reads.
   */
  private Provider<String> uid;

  /**
   * Cached DatabaseReference from UserModule. It is consumed by the Firebase factory and exposed
   * through userRef().
   */
  private Provider<DatabaseReference> userRef;

  /**
   * Not cached here: each get() forwards to AppScopeInjector.sharedPreference(). It also feeds the
   * isAnonymous factory.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<Preference> preferenceProvider;

  private Provider<DetailItemWidgetHelper> widgetHelperProvider;

  /**
   * Boxed Boolean computed once by the UserModule factory from shared preferences. The
   * connectivity factory also depends on it.
   */
  private Provider<Boolean> isAnonymousProvider;

  /**
   * The single cached GoogleApiClient from DriveModule. The remote photo storage factory calls
   * get() on this same provider, so it and googleApiClientForDrive() see one client instance.
   */
  private Provider<GoogleApiClient> client$app_normalReleaseProvider;

  /**
   * Analytics built by UserModule and cached per injector. It is separate from
   * provideAnalyticsManagerProvider, which asks the app scope for an AnalyticsImpl on every call.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<SubscriptionHandler> subscriptionHandlerProvider;

  private Provider<AnalyticsImpl> provideAnalyticsManagerProvider;

  private Provider<PhotoLocalStorage> photoLocalStorageProvider;

  private Provider<Environment> provideEnvironmentProvider;

  private Provider<PhotoRemoteStorage> photoRemoteStorageProvider;

  private Provider<Application> provideAppProvider;

  private Provider<PhotoCompressor> compressorProvider;

  private Provider<Connectivity> connectivityProvider;

  /**
   * Cached photo storage that combines local storage, DriveModule remote storage, compression and
   * connectivity. It is passed to the sync, importer, exporter, downloader, uploader and
   * coordinator factories.
   */
  private Provider<PhotoStorage> photoStorageProvider;

  /**
   * Cached BoxStore built from the Application and the uid. It feeds the entity mapper,
   * repositories, user DAO, sync and user entity factories, as well as boxStore().
   */
  private Provider<BoxStore> boxStoreProvider;

  /**
   * Shared by the encryptor, decryptor and repository factories, so any helper they resolve is the
   * same cached EncryptionHelper.
   */
  private Provider<EncryptionHelper> encryptionHelperProvider;

  private Provider<EncryptorProvider> encryptorProvider;

  private Provider<EntityMapper> entityMapperProvider;

  private Provider<Firebase> firebaseProvider;

  private Provider<IdGenerator> idGeneratorProvider;

  private Provider<DecryptorProvider> decryptorProvider;

  /**
   * Cached Repositories instance. It is the most widely shared dependency here and is passed to
   * eight other factories, from the initial data generator to the coordinator.
   */
  private Provider<Repositories> repositoryProvider;

  private Provider<InitialDataGenerator> initialDataGeneratorProvider;

  private Provider<ProcessKeeper> provideProcessKeeperProvider;

  private Provider<UserDAO> userDAOProvider;

  private Provider<Sync> syncProvider;

  private Provider<PublishRelay<AppEvent>> provideAppEventBusProvider;

  private Provider<PermissionHelper> providePermissionHelperProvider;

  private Provider<RecentPhotosProviderImpl> provideRecentPhotosProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AddressFinder> addressFinderProvider;

  private Provider<GooglePlacesFinder> googlePlacesFinderProvider;

  private Provider<PlaceFinder> placeFinderProvider;

  private Provider<CoordinateProvider> coordinateProvider;

  private Provider<Schedulers> provideSchedulerProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<SwatchExtractor> provideSwatchExtractorProvider;

  private Provider<Importer> importerProvider;

  private Provider<Exporter> exporterProvider;

  private Provider<OldRemoveAdsChallengeDAO> removeAdsChallengeDAOProvider;

  private Provider<ReminderScheduler> reminderSchedulerProvider;

  private Provider<UserEntity> userEntityProvider;

  private Provider<PhotosDownloader> photosDownloaderProvider;

  private Provider<PhotosUploader> photosUploaderProvider;

  private Provider<JobScheduler> provideJobSchedulerProvider;

  /**
   * Passed to both the coordinator and the view controller factories, so both are wired to one
   * cached UserViewState.
   */
  private Provider<UserViewState> viewStateProvider;

  private Provider<UserCoordinator> coordinatorProvider;

  /**
   * Top of the dependency chain. Resolving it can pull in the view state, the coordinator and,
   * through the coordinator, repositories, reminders, the user DAO and photo storage, all on first
   * use.
   */
  private Provider<UserViewController> viewControllerProvider;

  /**
   * The assert runs only when JVM assertions are enabled; otherwise a null builder fails inside
   * initialize when its first field is read.
   */
  private DaggerUserScopeInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the current value of the provider fields it is
   * given, so a field must be assigned before any line that passes it on. For example, moving the
   * sharedPreferencesProvider assignment below isAnonymousProvider would hand that factory null
   * instead of a provider. DoubleCheck.provider wraps a factory so that its get() runs at most
   * once and later calls return the cached result. The app-scope delegates are left unwrapped and
   * call AppScopeInjector every time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the BoxStore factory further down takes it.
    this.uid = DoubleCheck.provider(UserModule_UidFactory.create(builder.userModule));
    this.userRef = DoubleCheck.provider(UserModule_UserRefFactory.create(builder.userModule));
    this.sharedPreferencesProvider = new SharedPreferencesProvider(builder.appScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.appScopeInjector);
    this.preferenceProvider = new PreferenceProvider(builder.appScopeInjector);
    this.widgetHelperProvider = new WidgetHelperProvider(builder.appScopeInjector);
    // Relies on sharedPreferencesProvider having been assigned above.
    this.isAnonymousProvider =
        DoubleCheck.provider(
            UserModule_IsAnonymousFactory.create(builder.userModule, sharedPreferencesProvider));
    this.client$app_normalReleaseProvider =
        DoubleCheck.provider(
            DriveModule_Client$app_normalReleaseFactory.create(builder.driveModule));
    this.analyticsProvider = DoubleCheck.provider(UserModule_AnalyticsFactory.create(builder.userModule));
    this.subscriptionHandlerProvider =
        DoubleCheck.provider(
            UserModule_SubscriptionHandlerFactory.create(builder.userModule, preferenceEditorProvider, analyticsProvider));
    this.provideAnalyticsManagerProvider = new AnalyticsManagerProvider(builder.appScopeInjector);
    this.photoLocalStorageProvider =
        DoubleCheck.provider(
            RepositoryModule_PhotoLocalStorageFactory.create(builder.repositoryModule));
    this.provideEnvironmentProvider = new EnvironmentProvider(builder.appScopeInjector);
    // Needs the Drive client and the app Environment, and both are assigned on the lines just
    // before it.
    this.photoRemoteStorageProvider =
        DoubleCheck.provider(
            DriveModule_PhotoRemoteStorageFactory.create(builder.driveModule, client$app_normalReleaseProvider, provideEnvironmentProvider));
    this.provideAppProvider = new ApplicationProvider(builder.appScopeInjector);
    this.compressorProvider =
        DoubleCheck.provider(RepositoryModule_CompressorFactory.create(builder.repositoryModule, provideAppProvider));
    this.connectivityProvider =
        DoubleCheck.provider(
            UserModule_ConnectivityFactory.create(builder.userModule, preferenceEditorProvider, isAnonymousProvider));
    // All four providers it combines are assigned above. Connectivity in turn depends on the
    // preference editor and isAnonymousProvider.
    this.photoStorageProvider =
        DoubleCheck.provider(
            RepositoryModule_PhotoStorageFactory.create(builder.repositoryModule, photoLocalStorageProvider, photoRemoteStorageProvider, compressorProvider, connectivityProvider));
    // The Application comes from the app scope on each resolve, while uid is the cached per-user
    // value.
    this.boxStoreProvider =
        DoubleCheck.provider(
            RepositoryModule_BoxStoreFactory.create(builder.repositoryModule, provideAppProvider, uid));
    // Built before the encryptor and decryptor factories, which both take it.
    this.encryptionHelperProvider =
        DoubleCheck.provider(UserModule_EncryptionHelperFactory.create(builder.userModule, preferenceEditorProvider));
    this.encryptorProvider =
        DoubleCheck.provider(
            UserModule_EncryptorProviderFactory.create(builder.userModule,encryptionHelperProvider));
    // Takes the box store and the encryptor. The encryptor reaches the repositories only through
    // this mapper.
    this.entityMapperProvider =
        DoubleCheck.provider(
            RepositoryModule_EntityMapperFactory.create(builder.repositoryModule, boxStoreProvider, encryptorProvider));
    this.firebaseProvider = DoubleCheck.provider(UserModule_FirebaseFactory.create(builder.userModule, userRef));
    this.idGeneratorProvider =
        DoubleCheck.provider(RepositoryModule_IdGeneratorFactory.create(builder.repositoryModule, firebaseProvider));
    this.decryptorProvider =
        DoubleCheck.provider(UserModule_DecryptorProviderFactory.create(builder.userModule, encryptionHelperProvider));
    // Takes six providers: box store, entity mapper, Firebase, id generator, decryptor and
    // encryption helper. All of them must already be assigned.
    this.repositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_RepositoryProviderFactory.create(builder.repositoryModule, boxStoreProvider, entityMapperProvider, firebaseProvider, idGeneratorProvider, decryptorProvider, encryptionHelperProvider));
    this.initialDataGeneratorProvider =
        DoubleCheck.provider(
            UserModule_InitialDataGeneratorFactory.create(builder.userModule, repositoryProvider));
    this.provideProcessKeeperProvider = new ProcessKeeperProvider(builder.appScopeInjector);
    this.userDAOProvider =
        DoubleCheck.provider(RepositoryModule_UserDAOFactory.create(builder.repositoryModule, firebaseProvider, boxStoreProvider));
    // Takes nine providers. Apart from the preference editor, each is a cached field also exposed
    // by an accessor, so anything sync resolves from them is the same instance callers get.
    this.syncProvider =
        DoubleCheck.provider(
            UserModule_SyncFactory.create(builder.userModule, repositoryProvider, photoStorageProvider, firebaseProvider, connectivityProvider, preferenceEditorProvider, userDAOProvider, entityMapperProvider, boxStoreProvider, decryptorProvider));
    this.provideAppEventBusProvider = new AppEventBusProvider(builder.appScopeInjector);
    this.providePermissionHelperProvider = new PermissionHelperProvider(builder.appScopeInjector);
    this.provideRecentPhotosProvider = new RecentPhotosProviderProvider(builder.appScopeInjector);
    this.provideContextProvider = new ContextProvider(builder.appScopeInjector);
    this.addressFinderProvider =
        DoubleCheck.provider(
            UserModule_AddressFinderFactory.create(builder.userModule, provideContextProvider));
    this.googlePlacesFinderProvider =
        DoubleCheck.provider(
            UserModule_GooglePlacesFinderFactory.create(builder.userModule, provideContextProvider));
    // Combines repositories with two finders, both of which are built from the app Context
    // supplied by ContextProvider.
    this.placeFinderProvider =
        DoubleCheck.provider(
            UserModule_PlaceFinderFactory.create(builder.userModule, repositoryProvider, addressFinderProvider, googlePlacesFinderProvider));
    this.coordinateProvider =
        DoubleCheck.provider(UserModule_CoordinateProviderFactory.create(builder.userModule, provideContextProvider));
    this.provideSchedulerProvider = new SchedulersProvider(builder.appScopeInjector);
    this.provideLoggerProvider = new LoggerProvider(builder.appScopeInjector);
    this.provideSwatchExtractorProvider = new SwatchExtractorProvider(builder.appScopeInjector);
    // Mixes cached providers (repositories, photo storage) with app-scope delegates (environment,
    // logger, swatch extractor, preference editor), which are resolved afresh whenever the factory
    // asks.
    this.importerProvider =
        DoubleCheck.provider(
            ImportAndBackupModule_ImporterFactory.create(builder.importAndBackupModule, repositoryProvider, photoStorageProvider, provideEnvironmentProvider, provideLoggerProvider, provideSwatchExtractorProvider, preferenceEditorProvider));
    this.exporterProvider =
        DoubleCheck.provider(
            ImportAndBackupModule_ExporterFactory.create(builder.importAndBackupModule, photoStorageProvider, repositoryProvider, firebaseProvider, connectivityProvider));
    this.removeAdsChallengeDAOProvider =
        DoubleCheck.provider(
            RepositoryModule_RemoveAdsChallengeDAOFactory.create(builder.repositoryModule, firebaseProvider));
    this.reminderSchedulerProvider =
        DoubleCheck.provider(UserModule_ReminderSchedulerFactory.create(builder.userModule));
    this.userEntityProvider =
        DoubleCheck.provider(
            UserModule_UserEntityFactory.create(builder.userModule, repositoryProvider, preferenceEditorProvider, boxStoreProvider));
    this.photosDownloaderProvider =
        DoubleCheck.provider(
            RepositoryModule_PhotosDownloaderFactory.create(builder.repositoryModule, photoStorageProvider));
    this.photosUploaderProvider =
        DoubleCheck.provider(
            UserModule_PhotosUploaderFactory.create(builder.userModule, photoStorageProvider, repositoryProvider, connectivityProvider, provideProcessKeeperProvider));
    this.provideJobSchedulerProvider = new JobSchedulerProvider(builder.appScopeInjector);
    this.viewStateProvider = DoubleCheck.provider(UserModule_ViewStateFactory.create(builder.userModule));
    // Assigned late because it needs the view state, reminder scheduler, user DAO and photo
    // storage, which are all set above.
    this.coordinatorProvider =
        DoubleCheck.provider(
            UserModule_CoordinatorFactory.create(builder.userModule, viewStateProvider, repositoryProvider, reminderSchedulerProvider, userDAOProvider, photoStorageProvider, provideSwatchExtractorProvider, preferenceEditorProvider));
    // Assigned last because it needs coordinatorProvider.
    this.viewControllerProvider = DoubleCheck.provider(UserModule_ViewControllerFactory.create(builder.userModule, viewStateProvider, coordinatorProvider));
  }

  /**
   * The first call runs UserModule's uid factory, and every later call returns that cached string.
   */
  @Override
  public String uid() {
    return uid.get();
  }

  @Override
  public DatabaseReference userRef() {
    return userRef.get();
  }

  /**
   * Returns whatever AppScopeInjector.sharedPreference() gives on this call; no caching happens at
   * this level.
   */
  @Override
  public SharedPreferences shared() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public PreferenceEditor preferenceEditor() {
    return preferenceEditorProvider.get();
  }

  @Override
  public Preference preference() {
    return preferenceProvider.get();
  }

  @Override
  public DetailItemWidgetHelper widgetHelper() {
    return widgetHelperProvider.get();
  }

  /**
   * Auto-unboxes the cached Boolean. The value is computed once, so later changes to what it was
   * computed from are not seen by this injector.
   */
  @Override
  public boolean isAnonymous() {
    return isAnonymousProvider.get();
  }

  @Override
  public GoogleApiClient googleApiClientForDrive() {
    return client$app_normalReleaseProvider.get();
  }

  @Override
  public SubscriptionHandler subscriptionHandler() {
    return subscriptionHandlerProvider.get();
  }

  /**
   * Comes from the app scope on each call, unlike analytics(), which returns the UserModule
   * instance cached here.
   */
  @Override
  public AnalyticsImpl analyticsManager() {
    return provideAnalyticsManagerProvider.get();
  }

  /**
   * On a fresh injector, the first call runs the photo storage factory with its four providers. A
   * second call returns the cached object without touching the factory again.
   */
  @Override
  public PhotoStorage photoStorage() {
    return photoStorageProvider.get();
  }

  @Override
  public PhotoRemoteStorage photoRemoteStorage() {
    return photoRemoteStorageProvider.get();
  }

  @Override
  public InitialDataGenerator initialDataGenerator() {
    return initialDataGeneratorProvider.get();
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

  @Override
  public Sync sync() {
    return syncProvider.get();
  }

  @Override
  public PublishRelay<AppEvent> appEvent() {
    return provideAppEventBusProvider.get();
  }

  @Override
  public PermissionHelper permissionHelper() {
    return providePermissionHelperProvider.get();
  }

  @Override
  public RecentPhotosProviderImpl recentPhotosProvider() {
    return provideRecentPhotosProvider.get();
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
    return provideSchedulerProvider.get();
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
  public Repositories repositoryProvider() {
    return repositoryProvider.get();
  }

  @Override
  public OldRemoveAdsChallengeDAO removeAdsChallengeDAO() {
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

  @Override
  public PhotosUploader photosUploader() {
    return photosUploaderProvider.get();
  }

  @Override
  public BoxStore boxStore() {
    return boxStoreProvider.get();
  }

  @Override
  public Logger logger() {
    return provideLoggerProvider.get();
  }

  @Override
  public Environment environment() {
    return provideEnvironmentProvider.get();
  }

  @Override
  public SwatchExtractor swatchExtractor() {
    return provideSwatchExtractorProvider.get();
  }

  @Override
  public Analytics analytics() {
    return analyticsProvider.get();
  }

  @Override
  public JobScheduler jobScheduler() {
    return provideJobSchedulerProvider.get();
  }

  /**
   * The first call builds the controller, and through it the coordinator and view state. Later
   * calls return that same controller.
   */
  @Override
  public UserViewController userViewController() {
    return viewControllerProvider.get();
  }

  @Override
  public EncryptorProvider encryptorProvider() {
    return encryptorProvider.get();
  }

  @Override
  public DecryptorProvider decryptorProvider() {
    return decryptorProvider.get();
  }

  @Override
  public EncryptionHelper encryptionHelper() {
    return encryptionHelperProvider.get();
  }

  /**
   * Collects the modules and the app injector. It is obtained only through builder() and consumed
   * by build.
   */
  public static final class Builder {
    private UserModule userModule;

    private DriveModule driveModule;

    private RepositoryModule repositoryModule;

    private ImportAndBackupModule importAndBackupModule;

    private AppScopeInjector appScopeInjector;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once for null, so a module set explicitly is
     * never null. A second call replaces the earlier module. The other setters follow the same
     * rule.
     */
    public Builder userModule(UserModule module) {
      this.userModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder driveModule(DriveModule module) {
      this.driveModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder repositoryModule(RepositoryModule module) {
      this.repositoryModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder importAndBackupModule(ImportAndBackupModule module) {
      this.importAndBackupModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appScopeInjector(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = Preconditions.checkNotNull(appScopeInjector);
      return this;
    }

    /**
     * UserModule, DriveModule and AppScopeInjector are required, and a missing one throws
     * IllegalStateException naming its class. The checks run in this order, so if all three are
     * missing, UserModule is reported.
     */
    public UserScopeInjector build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (driveModule == null) {
        throw new IllegalStateException(DriveModule.class.getCanonicalName() + " must be set");
      }
      // Optional modules: a missing one is created with its no-arg constructor and stored back
      // into the builder, so a second build reuses the same default instances. Each build still
      // gets its own fresh caches.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (importAndBackupModule == null) {
        this.importAndBackupModule = new ImportAndBackupModule();
      }
      if (appScopeInjector == null) {
        throw new IllegalStateException(AppScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserScopeInjector(this);
    }
  }

  /**
   * get() forwards to AppScopeInjector.logger() on every call and turns a null result into a
   * NullPointerException with a fixed message. The nested providers below follow the same pattern
   * for their own AppScopeInjector method.
   */
  private static class LoggerProvider implements Provider<Logger> {
    private final AppScopeInjector appScopeInjector;

    LoggerProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public Logger get() {
      Logger result = appScopeInjector.logger();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EnvironmentProvider implements Provider<Environment> {
    private final AppScopeInjector appScopeInjector;

    EnvironmentProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public Environment get() {
      Environment result = appScopeInjector.environment();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Context used by the address finder, Google places finder and coordinate provider
   * factories.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppScopeInjector appScopeInjector;

    ContextProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public Context get() {
      Context result = appScopeInjector.context();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application used by the compressor and BoxStore factories.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppScopeInjector appScopeInjector;

    ApplicationProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public Application get() {
      Application result = appScopeInjector.app();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appEventBus() on every call. Whether every caller of appEvent() shares one relay
   * is decided by AppScopeInjector, not here.
   */
  private static class AppEventBusProvider implements Provider<PublishRelay<AppEvent>> {
    private final AppScopeInjector appScopeInjector;

    AppEventBusProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      PublishRelay<AppEvent> result = appScopeInjector.appEventBus();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProcessKeeperProvider implements Provider<ProcessKeeper> {
    private final AppScopeInjector appScopeInjector;

    ProcessKeeperProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public ProcessKeeper get() {
      ProcessKeeper result = appScopeInjector.processkeeper();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final AppScopeInjector appScopeInjector;

    SchedulersProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public Schedulers get() {
      Schedulers result = appScopeInjector.schedulers();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PermissionHelperProvider implements Provider<PermissionHelper> {
    private final AppScopeInjector appScopeInjector;

    PermissionHelperProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public PermissionHelper get() {
      PermissionHelper result = appScopeInjector.permissionHelper();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RecentPhotosProviderProvider implements Provider<RecentPhotosProviderImpl> {
    private final AppScopeInjector appScopeInjector;

    RecentPhotosProviderProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public RecentPhotosProviderImpl get() {
      RecentPhotosProviderImpl result = appScopeInjector.recentPhotosProvider();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SwatchExtractorProvider implements Provider<SwatchExtractor> {
    private final AppScopeInjector appScopeInjector;

    SwatchExtractorProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public SwatchExtractor get() {
      SwatchExtractor result = appScopeInjector.swatchExtractor();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class JobSchedulerProvider implements Provider<JobScheduler> {
    private final AppScopeInjector appScopeInjector;

    JobSchedulerProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public JobScheduler get() {
      JobScheduler result = appScopeInjector.jobScheduler();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final AppScopeInjector appScopeInjector;

    PreferenceEditorProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      PreferenceEditor result = appScopeInjector.preferenceEditor();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceProvider implements Provider<Preference> {
    private final AppScopeInjector appScopeInjector;

    PreferenceProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public Preference get() {
      Preference result = appScopeInjector.preference();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WidgetHelperProvider implements Provider<DetailItemWidgetHelper> {
    private final AppScopeInjector appScopeInjector;

    WidgetHelperProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public DetailItemWidgetHelper get() {
      DetailItemWidgetHelper result = appScopeInjector.widgetHelper();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls sharedPreference(), which backs both shared() and the isAnonymous factory.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppScopeInjector appScopeInjector;

    SharedPreferencesProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public SharedPreferences get() {
      SharedPreferences result = appScopeInjector.sharedPreference();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs analyticsManager() and is not used by any factory in initialize.
   */
  private static class AnalyticsManagerProvider implements Provider<AnalyticsImpl> {
    private final AppScopeInjector appScopeInjector;

    AnalyticsManagerProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public AnalyticsImpl get() {
      AnalyticsImpl result = appScopeInjector.analyticsManager();
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    }
  }
}
