/*
 * Wires one user's object graph for Kodein: file and photo storage, cloud drive and calendar
 * clients, encryption, the local database and the repositories built over it, backends, importers
 * and exporters, and the user screen's view state, controller and coordinator. Bindings read the
 * uid from the UserScope context. Many of them also switch on the UserMode derived from
 * Preferences, so Demo and LocalOnly users get demo or no-cloud implementations while RealUser
 * gets networked ones. Resolving Repositories opens the LocalDatabase and builds the
 * EncryptionHolder, which reads local user info through UserDAO. Every repository then shares that
 * one database, holder and transaction helper.
 */
package org.welvitra.diary.core.component.di

import common.getAppleCalendarsAndReminders

import component.NativeDataImporterImpl
import component.auth.SecureCredentialStorage
import component.auth.SecureCredentialStorageImpl
import component.backend.Backend
import component.backend.BackendImpl
import component.backend.GuidanceApiHelper
import component.backupAndRestore.ExporterImpl
import component.di.UserContextInfo
import component.di.UserScope
import component.externalCalendar.GoogleCalendarApi
import component.externalCalendar.OutlookCalendarApi
import component.externalCalendar.apple.AppleCalendarsAndReminders
import component.iCloud.ICloudApi
import component.integration.IntegrationAccessTokenProvider
import component.integration.IntegrationBackendApi
import component.notification.NotificationSchedulerImpl
import component.platform.FileHelper
import component.platform.OS
import component.widget.WidgetCenter

import data.LocalRepositoriesTransactionHelper
import entity.Entity
import entity.UserInfo

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.appcore.entity.support.IntegrationModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.LocalNotificationModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.appcore.entity.support.TrashItemModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.FeedbackUtils
import org.welvitra.diary.core.component.FeedbackUtilsImpl
import org.welvitra.diary.core.component.FileStorageImpl
import org.welvitra.diary.core.component.FirebaseRESTImpl
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.PhotoLocalStorage
import org.welvitra.diary.core.component.PhotoLocalStorageImpl
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.anonymous
import org.welvitra.diary.core.component.encryptionKey
import org.welvitra.diary.core.component.isDemo
import org.welvitra.diary.core.component.isLocalOnly
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.component.backupAndRestore.Exporter
import org.welvitra.diary.core.component.backupAndRestore.ForeignImporter
import org.welvitra.diary.core.component.backupAndRestore.NativeDataImporter
import org.welvitra.diary.core.component.demo.DemoAppStore
import org.welvitra.diary.core.component.demo.DemoFirebase
import org.welvitra.diary.core.component.demo.DemoMode
import org.welvitra.diary.core.component.demo.DemoPhotoRemoteStorage
import org.welvitra.diary.core.component.drive.BoxApi
import org.welvitra.diary.core.component.drive.DropboxApi
import org.welvitra.diary.core.component.drive.GoogleDriveApi
import org.welvitra.diary.core.component.drive.OneDriveApi
import org.welvitra.diary.core.component.drive.PCloudApi
import org.welvitra.diary.core.component.drive.WebDavApi
import org.welvitra.diary.core.component.localOnly.NoCloudBackend
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.component.sync.UserDAOCommonImpl
import org.welvitra.diary.core.component.user.UserMode
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.LocalDatabaseClosedException
import org.welvitra.diary.core.data.LocalRepositoryHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.RepositoriesImpl
import org.welvitra.diary.core.data.RepositoryHelperCommon
import org.welvitra.diary.core.data.firebase.FBRepositoryHelper
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.Encryption
import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.welvitra.diary.core.data.repository.EncryptionHolderImpl
import org.welvitra.diary.core.data.repository.FileStorage
import org.welvitra.diary.core.data.repository.RepositoryImpl
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.welvitra.diary.core.presentation.screen.user.UserEventComposer
import org.welvitra.diary.core.presentation.screen.user.UserResultComposer
import org.welvitra.diary.core.presentation.screen.user.UserViewController
import org.welvitra.diary.core.presentation.screen.user.UserViewState
import org.welvitra.diary.core.presentation.screen.widgets.WidgetsModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.on
import org.kodein.di.provider
import org.kodein.di.scoped
import org.kodein.di.singleton

import presentation.communication.forChild

/**
 * Builds the Kodein bindings for one signed-in user. Most are singletons per UserScope context,
 * and readOnly is forwarded only when opening that user's LocalDatabase. The helpers below the
 * module read the user preferences and user info and build the repositories.
 */
class UserModule(private val initializer: UserScopeDependenciesInitializer, private val readOnly: Boolean) {

    /**
     * Kodein singletons here are lazy, so a block runs only when its type is first resolved.
     * Scoped singletons are cached per UserScope context, so another user context gets its own
     * instances, while the unscoped singletons below are shared by every context of the container.
     */
    val module = DI.Module("User") {

        import(WidgetsModule(UserViewController.viewControllerId.forChild("Widgets"), UserViewController.viewControllerId).module)
        // The FileHelper argument is taken from OS directly, the same object the FileHelper
        // binding below hands out.
        bind<FileStorage>() with scoped(UserScope).singleton {
            FileStorageImpl(instance(), instance(), instance<OS>().fileHelper, instance())
        }

        // Unscoped: one instance per container, not per user context.
        bind<FileHelper>() with singleton { instance<OS>().fileHelper }

        // Unscoped, so every user context in this container reuses whichever client was built
        // first. The same holds for ICloudApi and AppleCalendarsAndReminders below.
        bind<GoogleDriveApi>() with singleton {
            initializer.googleDriveApi(instance(), instance(), instance(), instance())
        }
        bind<ICloudApi>() with singleton {
            initializer.iCloudApi(instance(), instance(), instance())
        }
        // The uid is force-unwrapped, so resolving this in a context without a uid throws
        // NullPointerException.
        bind<IntegrationBackendApi>() with scoped(UserScope).singleton {
            IntegrationBackendApi(context.uid!!, instance(), instance())
        }
        // Created without repositories. Only when Repositories is resolved in the same context
        // does bindRepositories get called on this instance, so until then it has no repositories
        // bound.
        bind<IntegrationAccessTokenProvider>() with scoped(UserScope).singleton {
            IntegrationAccessTokenProvider(instance())
        }
        // Google and Outlook calendar clients share this one per-user token provider. Both are
        // also constructor arguments of RepositoriesImpl, so resolving Repositories creates the
        // provider before bindRepositories runs on it.
        bind<GoogleCalendarApi>() with scoped(UserScope).singleton {
            initializer.googleCalendarApi(instance<IntegrationAccessTokenProvider>(), instance())
        }
        bind<OutlookCalendarApi>() with scoped(UserScope).singleton {
            initializer.outlookCalendarApi(instance<IntegrationAccessTokenProvider>(), instance())
        }
        // Built by a top-level platform function and kept as an unscoped singleton shared across
        // user contexts.
        bind<AppleCalendarsAndReminders>() with singleton {
            getAppleCalendarsAndReminders()
        }
        bind<OneDriveApi>() with scoped(UserScope).singleton {
            initializer.oneDriveApi(instance(), instance(), instance(), instance())
        }
        bind<DropboxApi>() with scoped(UserScope).singleton {
            initializer.dropboxApi(instance(), instance(), instance())
        }
        bind<BoxApi>() with scoped(UserScope).singleton {
            initializer.boxApi(instance(), instance(), instance(), instance())
        }
        bind<PCloudApi>() with scoped(UserScope).singleton {
            // The uid is passed as a lambda read on demand and may be null, unlike the other uid
            // uses here, which force-unwrap it once at build time.
            initializer.pCloudApi(instance(), instance(), instance(), instance(), instance(), { context.uid })
        }
        bind<SecureCredentialStorage>() with scoped(UserScope).singleton {
            SecureCredentialStorageImpl(instance())
        }
        bind<WebDavApi>() with scoped(UserScope).singleton {
            initializer.webDavApi(instance(), instance(), instance())
        }
        bind<PhotoRemoteStorage>() with scoped(UserScope).singleton {
            // The mode is read from Preferences only when this scoped singleton is first built. A
            // later mode change in the same context does not replace the instance already cached.
            when (userMode()) {
                UserMode.Demo, UserMode.LocalOnly -> DemoPhotoRemoteStorage()
                // Only RealUser reaches the initializer, which receives the context's provider
                // plus seven resolved instances.
                UserMode.RealUser -> initializer.photoRemoteStorage(context.provider, instance(), instance(), instance(), instance(), instance(), instance(), instance())
            }
        }
        bind<PhotoLocalStorage>() with scoped(UserScope).singleton {
            PhotoLocalStorageImpl(instance())
        }

        // The user info, encryption key and premium flag are read once, when the holder is first
        // resolved in a context. getUserInfo does a blocking DAO read and may yield null, which
        // Encryption accepts as its userInfo.
        bind<EncryptionHolder>() with scoped(UserScope).singleton {
            EncryptionHolderImpl(
                Encryption(
                    userInfo = getUserInfo(),
                    encryptionKey = instance<Preferences>().encryptionKey,
                    premium = instance<Preferences>().premium,
                    environment = instance()
                )
            )
        }

        // One helper per context over the user's LocalDatabase. The Repositories binding passes
        // this same object to every repository helper and to RepositoriesImpl.
        bind<LocalRepositoriesTransactionHelper>() with scoped(UserScope).singleton {
            LocalRepositoriesTransactionHelper(
                database = instance()
            )
        }

        // First resolution cascades: it opens the LocalDatabase (which throws without a uid),
        // builds the EncryptionHolder and UserDAO, and creates one RepositoryImpl per entity model
        // through getRepository, all over the same database. It also resolves the calendar clients
        // and storage. After construction, the also block registers a lambda returning these
        // repositories with the token provider.
        bind<Repositories>() with scoped(UserScope).singleton {
            // Fetched once into a local so the same helper object is visibly passed to every
            // getRepository call and to RepositoriesImpl.
            val transactionHelper = instance<LocalRepositoriesTransactionHelper>()
            // The uid argument comes from the "uid"-tagged String binding, so a context without a
            // uid fails there with NullPointerException.
            RepositoriesImpl(
                uid = instance(tag = "uid"),
                preferences = instance(),
                encryptionHolder = instance(),
                transactionHelper = transactionHelper,

                timelineRecordRepository = getRepository(TimelineRecordModel, transactionHelper),
                projectRepository = getRepository(ProjectModel, transactionHelper),
                labelRepository = getRepository(LabelModel, transactionHelper),
                areaRepository = getRepository(AreaModel, transactionHelper),
                jiFileRepository = getRepository(JIFileModel, transactionHelper),
                personRepository = getRepository(PersonModel, transactionHelper),
                todoRepository = getRepository(TodoModel, transactionHelper),
                todoSectionRepository = getRepository(TodoSectionModel, transactionHelper),
                placeRepository = getRepository(PlaceModel, transactionHelper),
                activityRepository = getRepository(ActivityModel, transactionHelper),
                reminderRepository = getRepository(ReminderModel, transactionHelper),
                templateRepository = getRepository(TemplateModel, transactionHelper),
                noteRepository = getRepository(NoteModel, transactionHelper),
                embeddingRepository = getRepository(EmbeddingModel, transactionHelper),
                commentRepository = getRepository(CommentModel, transactionHelper),
                habitRepository = getRepository(HabitModel, transactionHelper),
                habitRecordRepository = getRepository(HabitRecordModel, transactionHelper),
                feelRepository = getRepository(FeelModel, transactionHelper),
                taskInfoRepository = getRepository(TaskInfoModel, transactionHelper),
                aidingRepository = getRepository(AidingModel, transactionHelper),
                assetRepository = getRepository(AssetModel, transactionHelper),
                videoRepository = getRepository(VideoModel, transactionHelper),
                trackerRepository = getRepository(TrackerModel, transactionHelper),
                trackingRecordRepository = getRepository(TrackingRecordModel, transactionHelper),
                schedulerRepository = getRepository(SchedulerModel, transactionHelper),
                dayItemRepository = getRepository(DayItemModel, transactionHelper),
                scheduledItemRepository = getRepository(ScheduledItemModel, transactionHelper),
                taskRepository = getRepository(TaskModel, transactionHelper),
                taskInstanceRepository = getRepository(TaskInstanceModel, transactionHelper),
                dayBlockInfoRepository = getRepository(DayBlockInfoModel, transactionHelper),
                dayThemeInfoRepository = getRepository(DayThemeInfoModel, transactionHelper),
                stickerRepository = getRepository(StickerModel, transactionHelper),
                localNotificationRepository = getRepository(LocalNotificationModel, transactionHelper),
                entityIndexRepository = getRepository(EntityIndexModel, transactionHelper),
                trashItemRepository = getRepository(TrashItemModel, transactionHelper),
                goalRepository = getRepository(GoalModel, transactionHelper),
                snapshotRepository = getRepository(SnapshotModel, transactionHelper),
                relationshipRepository = getRepository(RelationshipModel, transactionHelper),
                folderRepository = getRepository(FolderModel, transactionHelper),
                inboxItemRepository = getRepository(InboxItemModel, transactionHelper),
                integrationRepository = getRepository(IntegrationModel, transactionHelper),
                storage = instance(),
                os = instance(),
                photoFileHelper = instance(),
                localDatabase = instance(),
                userDAO = instance(),
                googleCalendarApi = instance(),
                outlookCalendarApi = instance(),
                appleCalendarsAndReminders = instance()
            ).also {
                // Hand the created repositories to the integration token provider.
                instance<IntegrationAccessTokenProvider>().bindRepositories { it }
            }
        }
        // Tagged String binding used by RepositoriesImpl and UserViewState; the force-unwrap
        // throws when the context carries no uid.
        bind<String>("uid") with scoped(UserScope).singleton { context.uid!! }

        bind<WidgetCenter>() with scoped(UserScope).singleton {
            // Like the other uid bindings, resolving it without a uid in the context throws.
            initializer.widgetCenter(context.uid!!)
        }

        // getUserInfo in this class depends on this DAO's getLocalUserInfoBlocking, so building
        // the EncryptionHolder also builds this DAO.
        bind<UserDAO>() with scoped(UserScope).singleton {
            UserDAOCommonImpl(instance(), instance())
        }

        // The database is opened at most once per context with this module's readOnly flag. On
        // failure the block logs the full stack trace and rethrows the same throwable, so callers
        // still see the original error.
        bind<LocalDatabase>() with scoped(UserScope).singleton {
            try {
                // A missing uid is reported as LocalDatabaseClosedException rather than
                // NullPointerException. The catch below logs it like any other failure before
                // rethrowing it.
                val uid = context.uid ?: throw LocalDatabaseClosedException
                initializer.localDatabase(uid, instance(), readOnly)
            } catch (e: Throwable) {
                loge { "UserModule error getting local database: ${e.stackTraceToString()}" }
                throw e
            }
        }
        // Not cached and not tied to the context uid: every call of the factory invokes
        // initializer.localDatabase again for the given uid, without the readOnly argument.
        // UserEventComposer receives this factory.
        bind<LocalDatabase>("getLocalDatabase") with factory { uid: String ->
            loge { "UserModule, factory, get LocalDatabase for uid: $uid" }
            initializer.localDatabase(uid, instance())
        }
        // Providers re-read Preferences on every resolution. Consumers that take the Boolean at
        // construction, such as ForeignImporter and UserViewState, keep the value read at that
        // moment.
        bind<Boolean>("isAnonymous") with provider { instance<Preferences>().anonymous }
        bind<Boolean>("isPremium") with provider { instance<Preferences>().premium }

        // Demo and LocalOnly get DemoAppStore; only RealUser builds a subscription handler,
        // force-unwrapping the uid.
        bind<AppStore>() with scoped(UserScope).singleton {
            when (userMode()) {
                UserMode.Demo, UserMode.LocalOnly -> DemoAppStore()
                UserMode.RealUser -> initializer.subscriptionHandler(context.uid!!, instance(), instance(), instance())
            }
        }
        bind<GooglePlacesFinder>() with scoped(UserScope).singleton {
            initializer.googlePlacesFinder()
        }
        bind<NotificationScheduler>() with scoped(UserScope).singleton {
            NotificationSchedulerImpl(instance())
        }
        // isAnonymous is resolved from the provider once, so this importer keeps the anonymous
        // flag as it was when it was built.
        bind<ForeignImporter>() with scoped(UserScope).singleton {
            ForeignImporter(
                repositories = instance(),
                storage = instance(),
                environment = instance(),
                os = instance(),
                photoFileHelper = instance(),
                isAnonymous = instance("isAnonymous")
            )
        }
        // The Firebase instance passed here follows the mode switch below, so in Demo and
        // LocalOnly modes the exporter gets DemoFirebase.
        bind<Exporter>() with scoped(UserScope).singleton {
            ExporterImpl(
                repositories = instance(),
                firebase = instance(),
                environment = instance()
            )
        }
        bind<NotificationHelper>() with scoped(UserScope).singleton {
            initializer.notificationHelper(instance<Repositories>())
        }

        bind<GuidanceApiHelper>() with scoped(UserScope).singleton {
            GuidanceApiHelper(instance())
        }

        // Resolving this type in RealUser mode throws IllegalStateException through error(). The
        // Backend binding asks for it only in Demo and LocalOnly modes.
        bind<NoCloudBackend>() with scoped(UserScope).singleton {
            when (userMode()) {
                UserMode.RealUser -> error("NoCloudBackend only available in demo or local-only mode")
                UserMode.Demo, UserMode.LocalOnly -> NoCloudBackend(instance(), instance(), instance())
            }
        }

        // For Demo and LocalOnly, Backend and NoCloudBackend resolve to the same cached object in
        // this context, because Backend delegates to the scoped NoCloudBackend binding.
        bind<Backend>() with scoped(UserScope).singleton {
            when (userMode()) {
                UserMode.RealUser -> BackendImpl(context.uid!!, instance(), instance(), instance())
                UserMode.Demo, UserMode.LocalOnly -> instance<NoCloudBackend>()
            }
        }
        bind<FeedbackUtils>() with scoped(UserScope).singleton {
            FeedbackUtilsImpl(instance())
        }
        // RealUser gets the REST implementation keyed by the force-unwrapped uid; the other modes
        // get DemoFirebase with no uid needed.
        bind<Firebase>() with scoped(UserScope).singleton {
            when (userMode()) {
                UserMode.Demo, UserMode.LocalOnly -> DemoFirebase()
                UserMode.RealUser -> FirebaseRESTImpl(context.uid!!, instance(), instance())
            }
        }
        // A snapshot taken when first resolved. The uid, anonymous and premium flags, demo state
        // and local-only flag are read once and not refreshed by this binding, even though the two
        // flag bindings are providers.
        bind<UserViewState>() with scoped(UserScope).singleton {
            UserViewState(
                uid = instance("uid"),
                isAnonymous = instance(tag = "isAnonymous"),
                isPremium = instance(tag = "isPremium"),
                isDemo = DemoMode.isDemo(instance()),
                isLocalOnly = instance<Preferences>().isLocalOnly
            )
        }
        // The controller gets directDI, so it can resolve further bindings of this container
        // itself.
        bind<UserViewController>() with scoped(UserScope).singleton {
            UserViewController(
                UserViewController.viewControllerId,
                instance(),
                instance(),
                directDI.also {
                    // Logs a marker line each time this binding builds the controller, just before
                    // directDI is passed on.
                    loge { "UserKodeinProvider kodeinBind userViewController: ok"  }
                },
                instance()
            )
        }

        // readOnlyMode comes from the static AppCoordinator.readOnly, not from this module's
        // readOnly constructor flag. The event composer receives directDI, an instance resolved
        // with on(context) for the current user context, and the "getLocalDatabase" factory, so it
        // can open a database for an arbitrary uid.
        bind<UserCoordinator>() with scoped(UserScope).singleton {
            UserCoordinator(
                readOnlyMode = AppCoordinator.readOnly,
                appCoordinator = instance(),
                preferences = instance(),
                repositories = instance(),
                viewState = instance(),
                eventComposer = UserEventComposer(directDI, on(context).instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), factory<String, LocalDatabase>("getLocalDatabase")),
                resultComposer = UserResultComposer(instance(), directDI)
            )
        }

        // The second constructor argument is a lambda that always returns null.
        bind<NativeDataImporter>() with scoped(UserScope).singleton {
            NativeDataImporterImpl(instance(), { null }, instance(), instance(), instance(), instance())
        }
    }

    /**
     * Declared on the binding DI, so Preferences is resolved in the current UserScope context.
     */
    private fun NoArgBindingDI<UserContextInfo>.isDemo(): Boolean {
        return instance<Preferences>().isDemo()
    }

    /**
     * Same context-bound Preferences lookup as isDemo, calling the isLocalOnly function form.
     */
    private fun NoArgBindingDI<UserContextInfo>.isLocalOnly(): Boolean {
        return instance<Preferences>().isLocalOnly()
    }

    /**
     * Derives the mode from Preferences at each call. The bindings call it once, when they are
     * first built.
     */
    private fun NoArgBindingDI<UserContextInfo>.userMode(): UserMode {
        return UserMode.from(instance<Preferences>())
    }

    /**
     * Blocking read through UserDAO; may return null. It is called while resolving
     * EncryptionHolder, so that resolution waits on this read.
     */
    private fun NoArgBindingDI<UserContextInfo>.getUserInfo(): UserInfo? {
        return instance<UserDAO>().getLocalUserInfoBlocking()
    }

    /**
     * Builds one repository for the given model. A local helper over the database and encryption
     * is combined with the shared FBRepositoryHelper into RepositoryHelperCommon, which
     * RepositoryImpl wraps. EntityModel is covariant here, so a model of a subtype of T is
     * accepted.
     */
    private fun <T: Entity> NoArgBindingDI<UserContextInfo>.getRepository(model: EntityModel<out T>, transactionHelper: LocalRepositoriesTransactionHelper): RepositoryImpl<T> {
        // Scoped singletons, so every repository built in one context gets the same database and
        // encryption holder objects.
        val localDB = instance<LocalDatabase>()
        val encryptionHolder = instance<EncryptionHolder>()
        val localRepositoryHelper = LocalRepositoryHelper(localDB, transactionHelper, model,
            encryptionHolder)
        // FBRepositoryHelper is referenced as a singleton object, so every repository shares it.
        val fbRepositoryHelper = FBRepositoryHelper
        // The EncryptionHolder looked up here is the same scoped instance already held in
        // encryptionHolder above.
        val repositoryHelper = RepositoryHelperCommon(localRepositoryHelper, fbRepositoryHelper, transactionHelper, instance<EncryptionHolder>())
        return  RepositoryImpl(model, repositoryHelper)
    }
}
