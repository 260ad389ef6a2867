/*
 * Supplies the habits list screen's Dagger bindings: a single view state built from a query spec,
 * and a coordinator wired to that same view state, the repositories and two composers. Both
 * bindings are screen scoped, so one component hands out one view state and one coordinator, and
 * the composers share that view state with the coordinator. The class also implements
 * UserScopeInjector by forwarding every method to the injector it wraps, so an instance can be
 * passed wherever a user scope injector is accepted. Both constructor values are read-only, so
 * they must be set before the component is built.
 */
package app.ixbetro.ixbetro.screen.habitsList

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
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListEventComposer
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListResultComposer
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListViewState

/**
 * injector is the user scope every override below delegates to, and querySpec is the only
 * screen-specific input. Because both are vals, showing a different query means building a new
 * module and a new component.
 */
@Module
class HabitsListModule(val injector: UserScopeInjector, val querySpec: QuerySpec): UserScopeInjector {

    /**
     * Screen scope makes Dagger call this once per component, so the coordinator and both
     * composers built in coordinator() receive this one instance, created with querySpec.
     */
    @Provides @ScreenScope
    fun viewState(): HabitsListViewState {
        return HabitsListViewState(querySpec)
    }

    /**
     * Dagger supplies viewState from the scoped method above and Repositories through the
     * component's UserScopeInjector dependency. The event composer gets view state and
     * repositories, the result composer only the view state. The composers are built inline and
     * are not Dagger bindings, so nothing else in the graph can request them; screen scope means
     * this runs once per component.
     */
    @Provides @ScreenScope
    fun coordinator(viewState: HabitsListViewState, repositories: Repositories): HabitsListCoordinator {

        return HabitsListCoordinator(
            repositories,
            viewState,
            HabitsListEventComposer(viewState, repositories),
            HabitsListResultComposer(viewState)
        )
    }

    /**
     * Analytics is exposed both as the interface type here and as the concrete AnalyticsImpl
     * below; each forwards to the wrapped injector and returns whatever it returns.
     */
    override fun analytics(): Analytics {
        return injector.analytics()
    }

    override fun analyticsManager(): AnalyticsImpl {
        return injector.analyticsManager()
    }

    /**
     * Returns the wrapped scope's relay. A PublishRelay replays nothing, so subscribers only see
     * AppEvent values pushed after they subscribe, and it never emits errors or completion.
     */
    override fun appEvent(): PublishRelay<AppEvent> {
        return injector.appEvent()
    }

    override fun connectivity(): Connectivity {
        return injector.connectivity()
    }

    override fun coordinateProvider(): CoordinateProvider {
        return injector.coordinateProvider()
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
     * Qualified by name so this client stays distinct from any other GoogleApiClient binding.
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
     * A bare Boolean needs the "isAnonymous" qualifier to be told apart from other Boolean values;
     * each call asks the wrapped injector again.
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
     * The "newUid" qualifier separates this String from other String bindings; the value comes
     * unchanged from the wrapped injector.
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

    override fun userViewController(): UserViewController {
        return injector.userViewController()
    }

    override fun encryptorProvider(): EncryptorProvider {
        return injector.encryptorProvider()
    }

    override fun decryptorProvider(): DecryptorProvider {
        return injector.decryptorProvider()
    }

    /**
     * This module never opens or closes the ObjectBox store; it only forwards the wrapped scope's
     * instance.
     */
    override fun boxStore(): BoxStore {
        return injector.boxStore()
    }

    override fun encryptionHelper(): EncryptionHelper {
        return injector.encryptionHelper()
    }

    /**
     * Last forwarder. Any abstract method added to UserScopeInjector must be overridden here, and
     * in ItemsPickerModule, or these classes stop compiling.
     */
    override fun widgetHelper(): DetailItemWidgetHelper {
        return injector.widgetHelper()
    }


}
