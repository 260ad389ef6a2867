/*
 * Supplies the encryption screen's Dagger graph by wrapping a UserScopeInjector and forwarding
 * each UserScopeInjector method to it unchanged, so the module itself satisfies that interface.
 * Dagger uses only the two @Provides methods as bindings. The forwarding overrides are ordinary
 * calls, which coordinator() uses to fetch the helper, DAO, preference editor and sync objects.
 * viewState() creates the screen's single EncryptionViewState, and coordinator() hands that one
 * instance to the coordinator and both composers, so all three share one state object. Because the
 * constructor takes an argument, Dagger cannot create this module itself, and the caller must pass
 * an instance when building EncryptionInjector.
 */
package app.ixbetro.ixbetro.screen.encryption

import android.content.SharedPreferences

import app.ixbetro.ixbetro.component.AnalyticsImpl
import app.ixbetro.ixbetro.component.AppEvent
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
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionCoordinator
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionEventComposer
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionResultComposer
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionViewState

@Module
class EncryptionModule(val injector: UserScopeInjector) : UserScopeInjector {

    override fun schedulers(): Schedulers {
        return injector.schedulers()
    }

    override fun userEntity(): UserEntity {
        return injector.userEntity()
    }

    @Named("newUid")
    override fun uid(): String {
        return injector.uid()
    }

    override fun userRef(): DatabaseReference {
        return injector.userRef()
    }

    override fun preference(): Preference {
        return injector.preference()
    }

    override fun reminderScheduler(): ReminderScheduler {
        return injector.reminderScheduler()
    }

    override fun firebase(): Firebase {
        return injector.firebase()
    }

    override fun subscriptionHandler(): SubscriptionHandler {
        return injector.subscriptionHandler()
    }

    override fun processkeeper(): ProcessKeeper {
        return injector.processkeeper()
    }

    override fun userViewController(): UserViewController {
        return injector.userViewController()
    }

    override fun widgetHelper(): DetailItemWidgetHelper {
        return injector.widgetHelper()
    }

    /**
     * coordinator() does not call this and takes Repositories as a Dagger parameter instead, which
     * the dependency component must supply.
     */
    override fun repositoryProvider(): Repositories {
        return injector.repositoryProvider()
    }

    override fun boxStore(): BoxStore {
        return injector.boxStore()
    }

    /**
     * Read by coordinator() to give the event composer its Sync.
     */
    override fun sync(): Sync {
        return injector.sync()
    }


    /**
     * Called directly in coordinator(), so the event composer's helper bypasses parameter
     * injection and comes straight from injector.
     */
    override fun encryptionHelper(): EncryptionHelper {
        return injector.encryptionHelper()
    }

    override fun analytics(): Analytics {
        return injector.analytics()
    }

    override fun logger(): Logger {
        return injector.logger()
    }

    override fun initialDataGenerator(): InitialDataGenerator {
        return injector.initialDataGenerator()
    }

    /**
     * Also called in coordinator() to supply the event composer's editor.
     */
    override fun preferenceEditor(): PreferenceEditor {
        return injector.preferenceEditor()
    }

    override fun idGenerator(): IdGenerator {
        return injector.idGenerator()
    }

    override fun coordinateProvider(): CoordinateProvider {
        return injector.coordinateProvider()
    }

    override fun recentPhotosProvider(): RecentPhotosProviderImpl {
        return injector.recentPhotosProvider()
    }

    override fun swatchExtractor(): SwatchExtractor {
        return injector.swatchExtractor()
    }

    override fun newItemResourceStorage(): NewItemResourceStorage {
        return injector.newItemResourceStorage()
    }

    override fun placeFinder(): PlaceFinder {
        return injector.placeFinder()
    }

    override fun shared(): SharedPreferences {
        return injector.shared()
    }

    override fun encryptorProvider(): EncryptorProvider {
        return injector.encryptorProvider()
    }

    override fun decryptorProvider(): DecryptorProvider {
        return injector.decryptorProvider()
    }

    @Named("googleAPIClientForDrive")
    override fun googleApiClientForDrive(): GoogleApiClient {
        return injector.googleApiClientForDrive()
    }


    override fun photoStorage(): PhotoStorage {
        return injector.photoStorage()
    }

    /**
     * Supplies the event composer's UserDAO in coordinator().
     */
    override fun userDAO(): UserDAO {
        return injector.userDAO()
    }

    override fun appEvent(): PublishRelay<AppEvent> {
        return injector.appEvent()
    }

    override fun photoCompressor(): PhotoCompressor {
        return injector.photoCompressor()
    }

    override fun photoRemoteStorage(): PhotoRemoteStorage {
        return injector.photoRemoteStorage()
    }

    override fun photosDownloader(): PhotosDownloader {
        return injector.photosDownloader()
    }

    override fun photosUploader(): PhotosUploader {
        return injector.photosUploader()
    }

    override fun importer(): Importer {
        return injector.importer()
    }

    override fun exporter(): Exporter {
        return injector.exporter()
    }

    override fun permissionHelper(): PermissionHelper {
        return injector.permissionHelper()
    }

    override fun connectivity(): Connectivity {
        return injector.connectivity()
    }

    override fun jobScheduler(): JobScheduler {
        return injector.jobScheduler()
    }

    override fun analyticsManager(): AnalyticsImpl {
        return injector.analyticsManager()
    }


    override fun environment(): Environment {
        return injector.environment()
    }

    override fun removeAdsChallengeDAO(): OldRemoveAdsChallengeDAO {
        return injector.removeAdsChallengeDAO()
    }

    @Named("isAnonymous")
    override fun isAnonymous(): Boolean {
        return injector.isAnonymous()
    }

    @Provides
    @ScreenScope
    fun coordinator(viewState: EncryptionViewState, repositories: Repositories): EncryptionCoordinator {
        // The event composer receives the Dagger-injected repositories, while its helper, DAO,
        // editor and sync are fetched through this module's forwarding methods. The same viewState
        // instance is passed to the coordinator, the event composer and the result composer, so
        // none of them holds a separate copy.
        return EncryptionCoordinator(repositories, viewState,
                eventComposer = EncryptionEventComposer(viewState = viewState, encryptionHelper = encryptionHelper(), userDAO = userDAO(), preferenceEditor = preferenceEditor(), repositories = repositories, sync = sync()),
                resultComposer = EncryptionResultComposer(viewState = viewState)
        )
    }

    /**
     * Scoped, so one EncryptionViewState exists per component instance; building a new
     * EncryptionInjector creates a fresh one rather than reusing the previous screen's state.
     */
    @Provides
    @ScreenScope
    fun viewState(): EncryptionViewState {
        return EncryptionViewState()
    }


}
