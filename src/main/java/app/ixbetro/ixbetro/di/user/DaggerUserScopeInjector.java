/*
 * Builds and holds the object graph behind UserScopeInjector: user-level services such as the
 * BoxStore database, the Firebase wrapper, photo storage, encryption, sync, import/export, place
 * finding and the user screen's state, coordinator and controller, on top of services borrowed
 * from an AppScopeInjector. The Builder collects the modules and the app injector, then the
 * private constructor runs initialize once, which creates one Provider per service and links them
 * in dependency order without building any service. Module-backed providers are Dagger DoubleCheck
 * wrappers, so each service is made on its first get and reused for the life of this instance.
 * App-level services are fetched again from the AppScopeInjector on every call, and the public
 * accessors just call get on the matching provider.
 */
package app.ixbetro.ixbetro.di.user;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.ixbetro.ixbetro.component.AddressFinder;
import app.ixbetro.ixbetro.component.AnalyticsImpl;
import app.ixbetro.ixbetro.component.AppEvent;
import org.welvitra.diary.business.placeFinder.GooglePlacesFinder;
import app.ixbetro.ixbetro.component.RecentPhotosProviderImpl;
import app.ixbetro.ixbetro.di.app.AppScopeInjector;
import app.ixbetro.ixbetro.screen.user.UserViewController;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DatabaseReference;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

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
import org.welvitra.diary.appcore.component.NewItemResourceStorage;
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
import org.welvitra.diary.dagger2.user.DriveModule;
import org.welvitra.diary.dagger2.user.DriveModule_Client$app_releaseFactory;
import org.welvitra.diary.dagger2.user.DriveModule_PhotoRemoteStorageFactory;
import org.welvitra.diary.dagger2.user.ImportAndBackupModule;
import org.welvitra.diary.dagger2.user.ImportAndBackupModule_ExporterFactory;
import org.welvitra.diary.dagger2.user.ImportAndBackupModule_ImporterFactory;
import org.welvitra.diary.dagger2.user.RepositoryModule;
import org.welvitra.diary.dagger2.user.RepositoryModule_BoxStoreFactory;
import org.welvitra.diary.dagger2.user.RepositoryModule_CompressorFactory;
import org.welvitra.diary.dagger2.user.RepositoryModule_EntityMapperFactory;
import org.welvitra.diary.dagger2.user.RepositoryModule_IdGeneratorFactory;
import org.welvitra.diary.dagger2.user.RepositoryModule_PhotoLocalStorageFactory;
import org.welvitra.diary.dagger2.user.RepositoryModule_PhotoStorageFactory;
import org.welvitra.diary.dagger2.user.RepositoryModule_PhotosDownloaderFactory;
import org.welvitra.diary.dagger2.user.RepositoryModule_RemoveAdsChallengeDAOFactory;
import org.welvitra.diary.dagger2.user.RepositoryModule_RepositoryProviderFactory;
import org.welvitra.diary.dagger2.user.RepositoryModule_UserDAOFactory;
import org.welvitra.diary.dagger2.user.UserModule;
import org.welvitra.diary.dagger2.user.UserModule_AddressFinderFactory;
import org.welvitra.diary.dagger2.user.UserModule_AnalyticsFactory;
import org.welvitra.diary.dagger2.user.UserModule_ConnectivityFactory;
import org.welvitra.diary.dagger2.user.UserModule_CoordinateProviderFactory;
import org.welvitra.diary.dagger2.user.UserModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.user.UserModule_DecryptorProviderFactory;
import org.welvitra.diary.dagger2.user.UserModule_EncryptionHelperFactory;
import org.welvitra.diary.dagger2.user.UserModule_EncryptorProviderFactory;
import org.welvitra.diary.dagger2.user.UserModule_FirebaseFactory;
import org.welvitra.diary.dagger2.user.UserModule_GooglePlacesFinderFactory;
import org.welvitra.diary.dagger2.user.UserModule_InitialDataGeneratorFactory;
import org.welvitra.diary.dagger2.user.UserModule_IsAnonymousFactory;
import org.welvitra.diary.dagger2.user.UserModule_NewItemResourceStorageFactory;
import org.welvitra.diary.dagger2.user.UserModule_PhotosUploaderFactory;
import org.welvitra.diary.dagger2.user.UserModule_PlaceFinderFactory;
import org.welvitra.diary.dagger2.user.UserModule_ReminderSchedulerFactory;
import org.welvitra.diary.dagger2.user.UserModule_SubscriptionHandlerFactory;
import org.welvitra.diary.dagger2.user.UserModule_SyncFactory;
import org.welvitra.diary.dagger2.user.UserModule_UidFactory;
import org.welvitra.diary.dagger2.user.UserModule_UserEntityFactory;
import org.welvitra.diary.dagger2.user.UserModule_UserRefFactory;
import org.welvitra.diary.dagger2.user.UserModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.user.UserModule_ViewStateFactory;

/**
 * Answers every accessor from a Provider field of one of two kinds: DoubleCheck-wrapped module
 * factories, which create one instance lazily per injector with thread-safe caching, and the
 * nested delegating classes below, which forward to AppScopeInjector with a null check. The
 * caching is per instance, so building a second injector yields a second BoxStore, Sync,
 * Repositories and so on; code that needs one shared state must keep using the same injector.
 */
public final class DaggerUserScopeInjector implements UserScopeInjector {
    /**
     * uidProvider and userRefProvider depend only on the UserModule, so they are roots of the
     * graph: the uid feeds the BoxStore factory, and the user reference feeds the Firebase
     * factory, which in turn feeds id generation, the user DAO, sync, export and the remove-ads
     * DAO.
     */
    private Provider<String> uidProvider;
    private Provider<DatabaseReference> userRefProvider;
    /**
     * Fields filled with the nested delegating classes (app, process keeper, context, environment,
     * analytics manager, shared preferences, preference editor, swatch extractor, preference,
     * event bus, permission helper, recent photos, widget helper, schedulers, logger, job
     * scheduler) keep no cache here; any reuse of their objects depends on AppScopeInjector
     * itself.
     */
    private Provider<Application> appProvider;
    private Provider<ProcessKeeper> processkeeperProvider;
    private Provider<Context> contextProvider;
    private Provider<Firebase> firebaseProvider;
    private Provider<PhotoLocalStorage> photoLocalStorageProvider;
    private Provider<Environment> environmentProvider;
    private Provider<GoogleApiClient> driveClientProvider;
    private Provider<PhotoRemoteStorage> photoRemoteStorageProvider;
    private Provider<PhotoCompressor> compressorProvider;
    private Provider<AnalyticsImpl> analyticsManagerProvider;
    private Provider<SharedPreferences> sharedPreferenceProvider;
    private Provider<PreferenceEditor> preferenceEditorProvider;
    private Provider<SubscriptionHandler> subscriptionHandlerProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<PhotoStorage> photoStorageProvider;
    private Provider<BoxStore> boxStoreProvider;
    private Provider<EncryptionHelper> encryptionHelperProvider;
    private Provider<EncryptorProvider> encryptorProvider;
    private Provider<EntityMapper> entityMapperProvider;
    private Provider<IdGenerator> idGeneratorProvider;
    private Provider<DecryptorProvider> decryptorProvider;
    private Provider<SwatchExtractor> swatchExtractorProvider;
    private Provider<Repositories> repositoryProvider;
    private Provider<UserDAO> userDAOProvider;
    private Provider<InitialDataGenerator> initialDataGeneratorProvider;
    private Provider<Preference> preferenceProvider;
    /**
     * Holds the Boolean computed by the UserModule factory from SharedPreferences; DoubleCheck
     * keeps the first result, so later preference changes are not seen through this injector.
     */
    private Provider<Boolean> isAnonymousProvider;
    private Provider<Sync> syncProvider;
    private Provider<PublishRelay<AppEvent>> appEventBusProvider;
    private Provider<PermissionHelper> permissionHelperProvider;
    private Provider<RecentPhotosProviderImpl> recentPhotosProvider;
    private Provider<DetailItemWidgetHelper> widgetHelperProvider;
    private Provider<GooglePlacesFinder> googlePlacesFinderProvider;
    private Provider<AddressFinder> addressFinderProvider;
    private Provider<PlaceFinder> placeFinderProvider;
    /**
     * Named like the CoordinateProvider type it supplies; it is built by the UserModule from the
     * app Context.
     */
    private Provider<CoordinateProvider> coordinateProvider;
    private Provider<Schedulers> schedulersProvider;
    private Provider<Logger> loggerProvider;
    private Provider<Importer> importerProvider;
    private Provider<OldRemoveAdsChallengeDAO> removeAdsChallengeDAOProvider;
    private Provider<Exporter> exporterProvider;
    private Provider<ReminderScheduler> reminderSchedulerProvider;
    private Provider<UserEntity> userEntityProvider;
    private Provider<PhotosDownloader> photosDownloaderProvider;
    private Provider<PhotosUploader> photosUploaderProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<JobScheduler> jobSchedulerProvider;
    /**
     * One cached UserViewState; the coordinator and the view controller are both given this same
     * provider, so they share a single state object.
     */
    private Provider<UserViewState> viewStateProvider;
    private Provider<UserCoordinator> coordinatorProvider;
    private Provider<UserViewController> viewControllerProvider;
    private Provider<NewItemResourceStorage> newItemResourceStorageProvider;

    /**
     * Only reachable through Builder.build, which has already rejected a missing UserModule,
     * DriveModule or AppScopeInjector and defaulted the other two modules, so initialize can read
     * every builder field without null checks.
     */
    private DaggerUserScopeInjector(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Returns an empty Builder; userModule, driveModule and appScopeInjector must be set before
     * build or it throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call receives the provider fields as they are at that moment, so every provider
     * must be assigned before any line that passes it; moving a line above its dependency would
     * hand that factory null. For example isAnonymousProvider is assigned just before
     * connectivityProvider, which needs it, even though its field is declared later. No service
     * object is built here, because DoubleCheck defers the factory until the first get.
     */
    private void initialize(final Builder builder) {
        // The uid is cached once, and boxStoreProvider is given this provider, so the database
        // opened by this injector stays tied to that single uid.
        this.uidProvider = DoubleCheck.provider(UserModule_UidFactory.create(builder.userModule));
        this.userRefProvider = DoubleCheck.provider(UserModule_UserRefFactory.create(builder.userModule));
        this.appProvider = new AppProvider(builder.appScopeInjector);
        this.processkeeperProvider = new ProcessKeeperProvider(builder.appScopeInjector);
        this.contextProvider = new ContextProvider(builder.appScopeInjector);
        // Both providers are DoubleCheck, so the Firebase object built on first use receives the
        // same DatabaseReference that userRef() returns.
        this.firebaseProvider = DoubleCheck.provider(UserModule_FirebaseFactory.create(builder.userModule, this.userRefProvider));
        this.photoLocalStorageProvider = DoubleCheck.provider(RepositoryModule_PhotoLocalStorageFactory.create(builder.repositoryModule));
        this.environmentProvider = new EnvironmentProvider(builder.appScopeInjector);
        // The Drive client is cached here and handed to the remote photo storage next, so
        // googleApiClientForDrive() and photoRemoteStorage() share one GoogleApiClient.
        this.driveClientProvider = DoubleCheck.provider(DriveModule_Client$app_releaseFactory.create(builder.driveModule));
        this.photoRemoteStorageProvider = DoubleCheck.provider(DriveModule_PhotoRemoteStorageFactory.create(builder.driveModule, this.driveClientProvider, this.environmentProvider));
        // The compressor gets the Application through AppProvider, which asks the app injector at
        // the moment the compressor is first built.
        this.compressorProvider = DoubleCheck.provider(RepositoryModule_CompressorFactory.create(builder.repositoryModule, this.appProvider));
        this.analyticsManagerProvider = new AnalyticsManagerProvider(builder.appScopeInjector);
        this.sharedPreferenceProvider = new SharedPreferenceProvider(builder.appScopeInjector);
        this.preferenceEditorProvider = new PreferenceEditorProvider(builder.appScopeInjector);
        this.subscriptionHandlerProvider = DoubleCheck.provider(UserModule_SubscriptionHandlerFactory.create(builder.userModule, this.preferenceEditorProvider));
        // Must come before connectivityProvider on the next line, which takes it as an argument.
        this.isAnonymousProvider = DoubleCheck.provider(UserModule_IsAnonymousFactory.create(builder.userModule, this.sharedPreferenceProvider));
        this.connectivityProvider = DoubleCheck.provider(UserModule_ConnectivityFactory.create(builder.userModule, this.preferenceEditorProvider, this.isAnonymousProvider));
        // Photo storage combines local storage, remote storage, the compressor and connectivity;
        // this one cached instance is then passed to repositories, sync, import, export, the photo
        // downloader and uploader and the coordinator.
        this.photoStorageProvider = DoubleCheck.provider(RepositoryModule_PhotoStorageFactory.create(builder.repositoryModule, this.photoLocalStorageProvider, this.photoRemoteStorageProvider, this.compressorProvider, this.connectivityProvider));
        // The BoxStore is opened lazily from the Application and the uid; every later consumer
        // (entity mapper, repositories, user DAO, sync, user entity) receives this same cached
        // store.
        this.boxStoreProvider = DoubleCheck.provider(RepositoryModule_BoxStoreFactory.create(builder.repositoryModule, this.appProvider, this.uidProvider));
        this.encryptionHelperProvider = DoubleCheck.provider(UserModule_EncryptionHelperFactory.create(builder.userModule, this.preferenceEditorProvider));
        // The encryptor and decryptor providers are both built from encryptionHelperProvider, so
        // they share one EncryptionHelper, which is also the one passed to the repositories.
        this.encryptorProvider = DoubleCheck.provider(UserModule_EncryptorProviderFactory.create(builder.userModule, this.encryptionHelperProvider));
        this.entityMapperProvider = DoubleCheck.provider(RepositoryModule_EntityMapperFactory.create(builder.repositoryModule, this.boxStoreProvider, this.encryptorProvider));
        this.idGeneratorProvider = DoubleCheck.provider(RepositoryModule_IdGeneratorFactory.create(builder.repositoryModule, this.firebaseProvider));
        this.decryptorProvider = DoubleCheck.provider(UserModule_DecryptorProviderFactory.create(builder.userModule, this.encryptionHelperProvider));
        this.swatchExtractorProvider = new SwatchExtractorProvider(builder.appScopeInjector);
        // The first get here pulls a chain: the BoxStore from app and uid, then the entity mapper
        // reusing that store plus the encryptor and helper, the Firebase wrapper from the user
        // reference, the id generator from that Firebase, the decryptor, photo storage with its
        // Drive client, and the swatch extractor from the app injector. Later calls return the
        // cached Repositories.
        this.repositoryProvider = DoubleCheck.provider(RepositoryModule_RepositoryProviderFactory.create(builder.repositoryModule, this.boxStoreProvider, this.entityMapperProvider, this.firebaseProvider, this.idGeneratorProvider, this.decryptorProvider, this.encryptionHelperProvider, this.photoStorageProvider, this.swatchExtractorProvider));
        this.userDAOProvider = DoubleCheck.provider(RepositoryModule_UserDAOFactory.create(builder.repositoryModule, this.firebaseProvider, this.boxStoreProvider));
        // Built from the cached repositories and user DAO, so it writes through the same store and
        // Firebase wrapper as the rest of this injector.
        this.initialDataGeneratorProvider = DoubleCheck.provider(UserModule_InitialDataGeneratorFactory.create(builder.userModule, this.repositoryProvider, this.userDAOProvider));
        this.preferenceProvider = new PreferenceProvider(builder.appScopeInjector);
        // Sync has the widest dependency set in this graph; all of its arguments are the same
        // cached instances the accessors return, except the preference editor, which comes from
        // the app injector.
        this.syncProvider = DoubleCheck.provider(UserModule_SyncFactory.create(builder.userModule, this.repositoryProvider, this.photoStorageProvider, this.firebaseProvider, this.connectivityProvider, this.preferenceEditorProvider, this.userDAOProvider, this.entityMapperProvider, this.boxStoreProvider, this.decryptorProvider));
        this.appEventBusProvider = new AppEventBusProvider(builder.appScopeInjector);
        this.permissionHelperProvider = new PermissionHelperProvider(builder.appScopeInjector);
        this.recentPhotosProvider = new RecentPhotosProvider(builder.appScopeInjector);
        this.widgetHelperProvider = new WidgetHelperProvider(builder.appScopeInjector);
        // The Google Places finder and the address finder both take the app Context, and
        // placeFinderProvider then combines them with the repositories.
        this.googlePlacesFinderProvider = DoubleCheck.provider(UserModule_GooglePlacesFinderFactory.create(builder.userModule, this.contextProvider));
        this.addressFinderProvider = DoubleCheck.provider(UserModule_AddressFinderFactory.create(builder.userModule, this.contextProvider));
        this.placeFinderProvider = DoubleCheck.provider(UserModule_PlaceFinderFactory.create(builder.userModule, this.repositoryProvider, this.addressFinderProvider, this.googlePlacesFinderProvider));
        this.coordinateProvider = DoubleCheck.provider(UserModule_CoordinateProviderFactory.create(builder.userModule, this.contextProvider));
        this.schedulersProvider = new SchedulersProvider(builder.appScopeInjector);
        this.loggerProvider = new LoggerProvider(builder.appScopeInjector);
        // The Importer comes from ImportAndBackupModule, which build supplies by default when none
        // is set.
        this.importerProvider = DoubleCheck.provider(ImportAndBackupModule_ImporterFactory.create(builder.importAndBackupModule, this.repositoryProvider, this.photoStorageProvider, this.environmentProvider, this.loggerProvider, this.swatchExtractorProvider, this.preferenceEditorProvider));
        this.removeAdsChallengeDAOProvider = DoubleCheck.provider(RepositoryModule_RemoveAdsChallengeDAOFactory.create(builder.repositoryModule, this.firebaseProvider));
        // The Exporter takes the same photo storage, repositories, Firebase wrapper and
        // connectivity as sync, so exports see the data held by this injector.
        this.exporterProvider = DoubleCheck.provider(ImportAndBackupModule_ExporterFactory.create(builder.importAndBackupModule, this.photoStorageProvider, this.repositoryProvider, this.firebaseProvider, this.connectivityProvider));
        this.reminderSchedulerProvider = DoubleCheck.provider(UserModule_ReminderSchedulerFactory.create(builder.userModule));
        this.userEntityProvider = DoubleCheck.provider(UserModule_UserEntityFactory.create(builder.userModule, this.repositoryProvider, this.preferenceEditorProvider, this.boxStoreProvider));
        this.photosDownloaderProvider = DoubleCheck.provider(RepositoryModule_PhotosDownloaderFactory.create(builder.repositoryModule, this.photoStorageProvider));
        // The uploader is the only module service here that takes the process keeper, which is
        // fetched from the app injector rather than cached here.
        this.photosUploaderProvider = DoubleCheck.provider(UserModule_PhotosUploaderFactory.create(builder.userModule, this.photoStorageProvider, this.repositoryProvider, this.connectivityProvider, this.processkeeperProvider));
        // Built from the UserModule alone; it is a separate provider from
        // analyticsManagerProvider, which comes from the app injector.
        this.analyticsProvider = DoubleCheck.provider(UserModule_AnalyticsFactory.create(builder.userModule));
        this.jobSchedulerProvider = new JobSchedulerProvider(builder.appScopeInjector);
        this.viewStateProvider = DoubleCheck.provider(UserModule_ViewStateFactory.create(builder.userModule));
        // The coordinator receives viewStateProvider, and the view controller on the next line
        // receives both that provider and this one, so the controller and coordinator work on the
        // same UserViewState.
        this.coordinatorProvider = DoubleCheck.provider(UserModule_CoordinatorFactory.create(builder.userModule, this.viewStateProvider, this.repositoryProvider, this.reminderSchedulerProvider, this.userDAOProvider, this.photoStorageProvider, this.swatchExtractorProvider, this.preferenceEditorProvider, this.syncProvider));
        this.viewControllerProvider = DoubleCheck.provider(UserModule_ViewControllerFactory.create(builder.userModule, this.viewStateProvider, this.coordinatorProvider));
        // Takes no other provider, so first use builds it without touching the rest of the graph.
        this.newItemResourceStorageProvider = DoubleCheck.provider(UserModule_NewItemResourceStorageFactory.create(builder.userModule));
    }

    /**
     * The UserModule-built Analytics, cached once per injector; see analyticsManager for the
     * app-level one.
     */
    public Analytics analytics() {
        return this.analyticsProvider.get();
    }

    /**
     * Fetched from AppScopeInjector on every call; throws NullPointerException if the app injector
     * returns null.
     */
    public AnalyticsImpl analyticsManager() {
        return this.analyticsManagerProvider.get();
    }

    public PublishRelay<AppEvent> appEvent() {
        return this.appEventBusProvider.get();
    }

    /**
     * The first call opens the store from the Application and uid; later calls return the same
     * instance.
     */
    public BoxStore boxStore() {
        return this.boxStoreProvider.get();
    }

    /**
     * Built once from the preference editor and the cached anonymous flag.
     */
    public Connectivity connectivity() {
        return this.connectivityProvider.get();
    }

    public CoordinateProvider coordinateProvider() {
        return this.coordinateProvider.get();
    }

    public DecryptorProvider decryptorProvider() {
        return this.decryptorProvider.get();
    }

    public EncryptionHelper encryptionHelper() {
        return this.encryptionHelperProvider.get();
    }

    public EncryptorProvider encryptorProvider() {
        return this.encryptorProvider.get();
    }

    /**
     * Delegates to the app injector on every call; the remote photo storage captured this provider
     * when it was built.
     */
    public Environment environment() {
        return this.environmentProvider.get();
    }

    public Exporter exporter() {
        return this.exporterProvider.get();
    }

    public Firebase firebase() {
        return this.firebaseProvider.get();
    }

    /**
     * Same client instance that photoRemoteStorage() uses.
     */
    public GoogleApiClient googleApiClientForDrive() {
        return this.driveClientProvider.get();
    }

    public IdGenerator idGenerator() {
        return this.idGeneratorProvider.get();
    }

    /**
     * First call builds the importer and, if not yet built, repositories and photo storage.
     */
    public Importer importer() {
        return this.importerProvider.get();
    }

    public InitialDataGenerator initialDataGenerator() {
        return this.initialDataGeneratorProvider.get();
    }

    /**
     * Unboxes the cached Boolean from isAnonymousProvider.
     */
    public boolean isAnonymous() {
        return this.isAnonymousProvider.get();
    }

    public JobScheduler jobScheduler() {
        return this.jobSchedulerProvider.get();
    }

    public Logger logger() {
        return this.loggerProvider.get();
    }

    public NewItemResourceStorage newItemResourceStorage() {
        return this.newItemResourceStorageProvider.get();
    }

    public PermissionHelper permissionHelper() {
        return this.permissionHelperProvider.get();
    }

    public PhotoCompressor photoCompressor() {
        return this.compressorProvider.get();
    }

    public PhotoRemoteStorage photoRemoteStorage() {
        return this.photoRemoteStorageProvider.get();
    }

    public PhotoStorage photoStorage() {
        return this.photoStorageProvider.get();
    }

    public PhotosDownloader photosDownloader() {
        return this.photosDownloaderProvider.get();
    }

    public PhotosUploader photosUploader() {
        return this.photosUploaderProvider.get();
    }

    public PlaceFinder placeFinder() {
        return this.placeFinderProvider.get();
    }

    /**
     * The fully qualified return type is the same Preference type imported above.
     */
    public org.welvitra.diary.appcore.component.Preference preference() {
        return this.preferenceProvider.get();
    }

    public PreferenceEditor preferenceEditor() {
        return this.preferenceEditorProvider.get();
    }

    /**
     * Asked of the app injector on each call, with the same null check as the other delegating
     * providers.
     */
    public ProcessKeeper processkeeper() {
        return this.processkeeperProvider.get();
    }

    public RecentPhotosProviderImpl recentPhotosProvider() {
        return this.recentPhotosProvider.get();
    }

    public ReminderScheduler reminderScheduler() {
        return this.reminderSchedulerProvider.get();
    }

    public OldRemoveAdsChallengeDAO removeAdsChallengeDAO() {
        return this.removeAdsChallengeDAOProvider.get();
    }

    /**
     * Despite the name, returns the cached Repositories object, not a provider.
     */
    public Repositories repositoryProvider() {
        return this.repositoryProvider.get();
    }

    public Schedulers schedulers() {
        return this.schedulersProvider.get();
    }

    /**
     * The app-level SharedPreferences, which is the source the anonymous flag was read from when
     * first computed.
     */
    public SharedPreferences shared() {
        return this.sharedPreferenceProvider.get();
    }

    public SubscriptionHandler subscriptionHandler() {
        return this.subscriptionHandlerProvider.get();
    }

    public SwatchExtractor swatchExtractor() {
        return this.swatchExtractorProvider.get();
    }

    public Sync sync() {
        return this.syncProvider.get();
    }

    /**
     * Stays fixed for this injector's lifetime because of the DoubleCheck cache.
     */
    public String uid() {
        return this.uidProvider.get();
    }

    public UserDAO userDAO() {
        return this.userDAOProvider.get();
    }

    public UserEntity userEntity() {
        return this.userEntityProvider.get();
    }

    /**
     * Same reference the Firebase wrapper was built from.
     */
    public DatabaseReference userRef() {
        return this.userRefProvider.get();
    }

    /**
     * The first call builds the view state, the coordinator with its repositories, sync and photo
     * storage chain, and then the controller.
     */
    public UserViewController userViewController() {
        return this.viewControllerProvider.get();
    }

    public DetailItemWidgetHelper widgetHelper() {
        return this.widgetHelperProvider.get();
    }

    /**
     * Each nested provider stores the AppScopeInjector and, on every get, calls the matching
     * accessor and passes the result through Preconditions.checkNotNull, which throws
     * NullPointerException with the given message on null; nothing is cached, so reuse depends on
     * the app injector.
     */
    private static class RecentPhotosProvider implements javax.inject.Provider<RecentPhotosProviderImpl> {
        private final AppScopeInjector appScopeInjector;

        RecentPhotosProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public RecentPhotosProviderImpl get() {
            return Preconditions.checkNotNull(this.appScopeInjector.recentPhotosProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to permissionHelper() on each get.
     */
    private static class PermissionHelperProvider implements javax.inject.Provider<PermissionHelper> {
        private final AppScopeInjector appScopeInjector;

        PermissionHelperProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public PermissionHelper get() {
            return Preconditions.checkNotNull(this.appScopeInjector.permissionHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to appEventBus() on each get; the PublishRelay it returns is exposed by
     * appEvent().
     */
    private static class AppEventBusProvider implements javax.inject.Provider<PublishRelay<AppEvent>> {
        private final AppScopeInjector appScopeInjector;

        AppEventBusProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public PublishRelay<AppEvent> get() {
            return Preconditions.checkNotNull(this.appScopeInjector.appEventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to processkeeper() on each get; the photos uploader factory is given this
     * provider.
     */
    private static class ProcessKeeperProvider implements javax.inject.Provider<ProcessKeeper> {
        private final AppScopeInjector appScopeInjector;

        ProcessKeeperProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public ProcessKeeper get() {
            return Preconditions.checkNotNull(this.appScopeInjector.processkeeper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to swatchExtractor() on each get; repositories, importer and coordinator all take
     * this provider.
     */
    private static class SwatchExtractorProvider implements javax.inject.Provider<SwatchExtractor> {
        private final AppScopeInjector appScopeInjector;

        SwatchExtractorProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public SwatchExtractor get() {
            return Preconditions.checkNotNull(this.appScopeInjector.swatchExtractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to context() on each get; the place, address and coordinate finders are built from
     * it.
     */
    private static class ContextProvider implements javax.inject.Provider<Context> {
        private final AppScopeInjector appScopeInjector;

        ContextProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public Context get() {
            return Preconditions.checkNotNull(this.appScopeInjector.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to app() on each get; the compressor and BoxStore factories take this provider.
     */
    private static class AppProvider implements javax.inject.Provider<Application> {
        private final AppScopeInjector appScopeInjector;

        AppProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public Application get() {
            return Preconditions.checkNotNull(appScopeInjector.app(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to environment() on each get; remote photo storage and the importer take it.
     */
    private static class EnvironmentProvider implements javax.inject.Provider<Environment> {
        private final AppScopeInjector appScopeInjector;

        EnvironmentProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public Environment get() {
            return Preconditions.checkNotNull(this.appScopeInjector.environment(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to analyticsManager() on each get.
     */
    private static class AnalyticsManagerProvider implements javax.inject.Provider<AnalyticsImpl> {
        private final AppScopeInjector appScopeInjector;

        AnalyticsManagerProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public AnalyticsImpl get() {
            return Preconditions.checkNotNull(this.appScopeInjector.analyticsManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to widgetHelper() on each get.
     */
    private static class WidgetHelperProvider implements javax.inject.Provider<DetailItemWidgetHelper> {
        private final AppScopeInjector appScopeInjector;

        WidgetHelperProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public DetailItemWidgetHelper get() {
            return Preconditions.checkNotNull(this.appScopeInjector.widgetHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to preference() on each get.
     */
    private static class PreferenceProvider implements javax.inject.Provider<Preference> {
        private final AppScopeInjector appScopeInjector;

        PreferenceProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public Preference get() {
            return Preconditions.checkNotNull(this.appScopeInjector.preference(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to schedulers() on each get.
     */
    private static class SchedulersProvider implements javax.inject.Provider<Schedulers> {
        private final AppScopeInjector appScopeInjector;

        SchedulersProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public Schedulers get() {
            return Preconditions.checkNotNull(this.appScopeInjector.schedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to jobScheduler() on each get.
     */
    private static class JobSchedulerProvider implements javax.inject.Provider<JobScheduler> {
        private final AppScopeInjector appScopeInjector;

        JobSchedulerProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public JobScheduler get() {
            return Preconditions.checkNotNull(this.appScopeInjector.jobScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to logger() on each get; the importer is built with this provider.
     */
    private static class LoggerProvider implements javax.inject.Provider<Logger> {
        private final AppScopeInjector appScopeInjector;

        LoggerProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public Logger get() {
            return Preconditions.checkNotNull(this.appScopeInjector.logger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to sharedPreference() on each get; only the anonymous-flag factory consumes it
     * here.
     */
    private static class SharedPreferenceProvider implements javax.inject.Provider<SharedPreferences> {
        private final AppScopeInjector appScopeInjector;

        SharedPreferenceProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public SharedPreferences get() {
            return Preconditions.checkNotNull(this.appScopeInjector.sharedPreference(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to preferenceEditor() on each get; it feeds subscription handling, connectivity,
     * encryption, sync, import, user entity and the coordinator.
     */
    private static class PreferenceEditorProvider implements javax.inject.Provider<PreferenceEditor> {
        private final AppScopeInjector appScopeInjector;

        PreferenceEditorProvider(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = appScopeInjector;
        }

        public PreferenceEditor get() {
            return Preconditions.checkNotNull(this.appScopeInjector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the app injector and the four modules until build; every setter rejects null at
     * once, so a field is null only if never set.
     */
    public static final class Builder {
        private AppScopeInjector appScopeInjector;
        private UserModule userModule;
        private DriveModule driveModule;
        private RepositoryModule repositoryModule;
        private ImportAndBackupModule importAndBackupModule;

        private Builder() {
        }

        /**
         * Required; leaving it unset makes build throw.
         */
        public Builder appScopeInjector(AppScopeInjector appScopeInjector) {
            this.appScopeInjector = Preconditions.checkNotNull(appScopeInjector);
            return this;
        }

        /**
         * Checks run in a fixed order: UserModule, then DriveModule, then defaults for the two
         * optional modules, then AppScopeInjector. For example a builder with only
         * appScopeInjector set fails with a message naming UserModule, although DriveModule is
         * missing too.
         */
        public UserScopeInjector build() {
            if (this.userModule == null) {
                throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
            } else if(this.driveModule == null) {
                throw new IllegalStateException(DriveModule.class.getCanonicalName() + " must be set");
            } else {
                // The default RepositoryModule is created here and stays in the builder, so a
                // later build call reuses this same module object.
                if(this.repositoryModule == null) {
                    this.repositoryModule = new RepositoryModule();
                }

                if(this.importAndBackupModule == null) {
                    this.importAndBackupModule = new ImportAndBackupModule();
                }

                if(this.appScopeInjector == null) {
                    throw new IllegalStateException(AppScopeInjector.class.getCanonicalName() + " must be set");
                } else {
                    // Each call makes a new injector with its own caches, while sharing the module
                    // objects and app injector held by this builder.
                    return new DaggerUserScopeInjector(this);
                }
            }
        }

        /**
         * Required; setting it again replaces the earlier module, and null throws
         * NullPointerException.
         */
        public Builder driveModule(DriveModule driveModule) {
            this.driveModule = Preconditions.checkNotNull(driveModule);
            return this;
        }

        /**
         * Optional; build creates a default ImportAndBackupModule when it is not set.
         */
        public Builder importAndBackupModule(ImportAndBackupModule importAndBackupModule) {
            this.importAndBackupModule = Preconditions.checkNotNull(importAndBackupModule);
            return this;
        }

        /**
         * Optional; build creates a default RepositoryModule when it is not set.
         */
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        /**
         * Required and checked first by build; null throws NullPointerException here rather than
         * later.
         */
        public Builder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }
    }
}
