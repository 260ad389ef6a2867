/*
 * Builds the object graph for one entry screen opened from the timeline. It turns the
 * constructor's entry id and new-item info into an EntryInfo, then provides a screen-scoped
 * EntryViewState and an EntryCoordinator wired with that state, the repositories, an event
 * composer and a result composer. The class also implements UserScopeInjector by forwarding each
 * provision method to the wrapped parent injector. The coordinator factory fetches its helpers
 * through those forwarding methods, so every collaborator except the composers and view state
 * comes from the parent scope.
 */
package app.ixbetro.ixbetro.screen.addToTimeline

import android.content.SharedPreferences

import app.ixbetro.ixbetro.component.AnalyticsImpl
import app.ixbetro.ixbetro.component.AppEvent
import app.ixbetro.ixbetro.component.NewItemInfoParcelable
import app.ixbetro.ixbetro.component.RecentPhotosProviderImpl
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.user.UserViewController

import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.database.DatabaseReference
import com.jakewharton.rxrelay2.PublishRelay

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

import javax.inject.Named

import org.welvitra.diary.appcore.architecture.Logger
import org.welvitra.diary.appcore.business.encryption.DecryptorProvider
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper
import org.welvitra.diary.appcore.business.encryption.EncryptorProvider
import org.welvitra.diary.appcore.component.Analytics
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.CoordinateProvider
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.NewItemResourceStorage
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.component.PlaceFinder
import org.welvitra.diary.appcore.component.Preference
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.backupAndRestore.Importer
import org.welvitra.diary.appcore.component.photo.PhotoCompressor
import org.welvitra.diary.appcore.component.photo.PhotoRemoteStorage
import org.welvitra.diary.appcore.component.photo.PhotosUploader
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator
import org.welvitra.diary.appcore.component.sync.JobScheduler
import org.welvitra.diary.appcore.component.sync.Sync
import org.welvitra.diary.appcore.component.sync.UserEntity
import org.welvitra.diary.appcore.component.widget.DetailItemWidgetHelper
import org.welvitra.diary.appcore.data.Exporter
import org.welvitra.diary.appcore.data.IdGenerator
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.removeAdsChallenge.OldRemoveAdsChallengeDAO
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.EntryEventComposer
import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo
import org.welvitra.diary.appcore.presentation.screen.entry.EntryResultComposer
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState

@Module
class AddToTimelineModule(val injector: UserScopeInjector, internal var entryId: String?, internal var newItemInfo: NewItemInfoParcelable?) : UserScopeInjector {

    /**
     * Computed once at construction, so changing entryId or newItemInfo afterwards does not reach
     * this object. For example, a non-null newItemInfo gives fromNewItem = true and a converted
     * newItemInfo, while a null one gives false and null. The back button is always on and
     * fromProfile always off for this screen.
     */
    private val entryInfo = EntryInfo(
            fromNewItem = newItemInfo != null,
            newItemInfo = newItemInfo?.toNewEntryInfo(),
            entryId = entryId,
            withBackButton = true,
            fromProfile = false
    )

    @Provides
    @ScreenScope
    fun viewState(): EntryViewState {
        // The mode follows entryInfo.startWithEditMode, and initialDetail reads the entryId field
        // at call time. For example, entryId = null gives initialDetail = true, and entryId =
        // "abc" gives false. Under @ScreenScope this runs once per component, so every consumer
        // shares one state object.
        return EntryViewState(
                mode = if (entryInfo.startWithEditMode) EntryViewState.Mode.EDIT
                else EntryViewState.Mode.VIEW, initialDetail = entryId == null)
    }

    @Provides
    @ScreenScope
    fun coordinator(viewState: EntryViewState, repositories: Repositories): EntryCoordinator {
        // The same viewState instance is handed to the coordinator, the event composer and the
        // result composer, so each one reads and writes one shared state. Repositories comes from
        // the component graph, and its entries and places members double as the entry and place
        // view formatters. The statsHelper slot is left null for this screen.
        return EntryCoordinator(
                entryInfo = entryInfo,
                repositoryProvider = repositories,
                entryViewFormatter = repositories.entries,
                placeViewFormatter = repositories.places,
                permissionHelper = permissionHelper(),
                preference = preferenceEditor(),
                photoStorage = photoStorage(),
                statsHelper = null,
                newItemResourceStorage = newItemResourceStorage(),
                swatchExtractor = swatchExtractor(),
                viewState = viewState,
                eventComposer = EntryEventComposer(
                        permissionHelper(),
                        photoStorage(),
                        entryInfo.newItemInfo,
                        viewState,
                        repositories,
                        placeFinder(),
                        coordinateProvider(),
                        processkeeper(),
                        DI.environment,
                        swatchExtractor(),
                        reminderScheduler(),
                        connectivity = connectivity(),
                        photosUploader = photosUploader(),
                        photosDownloader = photosDownloader(),
                        preference = preferenceEditor()
                ),
                resultComposer = EntryResultComposer(viewState)
        )
    }

    /**
     * The overrides from here to the end of the class forward straight to the parent injector with
     * no caching or wrapping. Each value therefore has whatever lifetime and identity the parent
     * scope gives it.
     */
    override fun analytics(): Analytics {
        return injector.analytics()
    }

    override fun analyticsManager(): AnalyticsImpl {
        return injector.analyticsManager()
    }

    override fun appEvent(): PublishRelay<AppEvent> {
        return injector.appEvent()
    }

    override fun boxStore(): BoxStore {
        return injector.boxStore()
    }

    override fun connectivity(): Connectivity {
        return injector.connectivity()
    }

    override fun coordinateProvider(): CoordinateProvider {
        return injector.coordinateProvider()
    }

    override fun decryptorProvider(): DecryptorProvider {
        return injector.decryptorProvider()
    }

    override fun encryptionHelper(): EncryptionHelper {
        return injector.encryptionHelper()
    }

    override fun encryptorProvider(): EncryptorProvider {
        return injector.encryptorProvider()
    }

    override fun environment(): Environment {
        return injector.environment()
    }

    override fun exporter(): Exporter {
        return injector.exporter()
    }

    override fun firebase(): Firebase {
        return injector.firebase()
    }

    /**
     * The qualifier separates this GoogleApiClient from any other binding of the same type. The
     * returned value is still the parent injector's client.
     */
    @Named("googleAPIClientForDrive")
    override fun googleApiClientForDrive(): GoogleApiClient {
        return injector.googleApiClientForDrive()
    }

    override fun idGenerator(): IdGenerator {
        return injector.idGenerator()
    }

    override fun importer(): Importer {
        return injector.importer()
    }

    override fun initialDataGenerator(): InitialDataGenerator {
        return injector.initialDataGenerator()
    }

    /**
     * A qualifier is needed because a bare Boolean would clash with any other Boolean binding. The
     * value is read from the parent on each call.
     */
    @Named("isAnonymous")
    override fun isAnonymous(): Boolean {
        return injector.isAnonymous()
    }

    override fun jobScheduler(): JobScheduler {
        return injector.jobScheduler()
    }

    override fun logger(): Logger {
        return injector.logger()
    }

    override fun newItemResourceStorage(): NewItemResourceStorage {
        return injector.newItemResourceStorage()
    }

    override fun permissionHelper(): PermissionHelper {
        return injector.permissionHelper()
    }

    override fun photoCompressor(): PhotoCompressor {
        return injector.photoCompressor()
    }

    override fun photoRemoteStorage(): PhotoRemoteStorage {
        return injector.photoRemoteStorage()
    }

    override fun photoStorage(): PhotoStorage {
        return injector.photoStorage()
    }

    override fun photosDownloader(): PhotosDownloader {
        return injector.photosDownloader()
    }

    override fun photosUploader(): PhotosUploader {
        return injector.photosUploader()
    }

    override fun placeFinder(): PlaceFinder {
        return injector.placeFinder()
    }

    override fun preference(): Preference {
        return injector.preference()
    }

    override fun preferenceEditor(): PreferenceEditor {
        return injector.preferenceEditor()
    }

    /**
     * Forwarded like the others. The coordinator's event composer calls it directly, so the
     * ProcessKeeper it uses is the one the parent scope provides.
     */
    override fun processkeeper(): ProcessKeeper {
        return injector.processkeeper()
    }

    override fun recentPhotosProvider(): RecentPhotosProviderImpl {
        return injector.recentPhotosProvider()
    }

    override fun reminderScheduler(): ReminderScheduler {
        return injector.reminderScheduler()
    }

    override fun removeAdsChallengeDAO(): OldRemoveAdsChallengeDAO {
        return injector.removeAdsChallengeDAO()
    }

    /**
     * Forwards the parent's Repositories. coordinator() receives its Repositories as a parameter
     * resolved from the component graph, not from this method.
     */
    override fun repositoryProvider(): Repositories {
        return injector.repositoryProvider()
    }

    override fun schedulers(): Schedulers {
        return injector.schedulers()
    }

    override fun shared(): SharedPreferences {
        return injector.shared()
    }

    override fun subscriptionHandler(): SubscriptionHandler {
        return injector.subscriptionHandler()
    }

    override fun swatchExtractor(): SwatchExtractor {
        return injector.swatchExtractor()
    }

    override fun sync(): Sync {
        return injector.sync()
    }

    /**
     * The qualifier tags this String as a user id, so it cannot be confused with other String
     * bindings in the graph.
     */
    @Named("newUid")
    override fun uid(): String {
        return injector.uid()
    }

    override fun userDAO(): UserDAO {
        return injector.userDAO()
    }

    override fun userEntity(): UserEntity {
        return injector.userEntity()
    }

    override fun userRef(): DatabaseReference {
        return injector.userRef()
    }

    /**
     * Returns the parent scope's user view controller unchanged, so this screen and the user
     * screen refer to the same controller.
     */
    override fun userViewController(): UserViewController {
        return injector.userViewController()
    }

    /**
     * The last forwarding method. Like the rest, it adds no screen-scoped behaviour of its own.
     */
    override fun widgetHelper(): DetailItemWidgetHelper {
        return injector.widgetHelper()
    }
}
