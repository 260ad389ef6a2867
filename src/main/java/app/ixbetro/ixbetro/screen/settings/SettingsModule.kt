/*
 * Supplies Dagger with a screen-scoped SettingsCoordinator, its SettingsViewState and a
 * NativeDataImporter, built from the wrapped user-scope injector and a passphrase function. The
 * coordinator provider takes the view state and the importer from this module's own scoped
 * providers. It reads its other collaborators directly from the wrapped injector. The view state
 * is passed to the coordinator and to both composers, so they share one instance. The class also
 * implements UserScopeInjector by forwarding every accessor unchanged to the wrapped injector.
 */
package app.ixbetro.ixbetro.screen.settings

import app.ixbetro.ixbetro.component.NativeDataImporterImpl
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import io.reactivex.Maybe
import javax.inject.Named
import org.welvitra.diary.appcore.component.NativeDataImporter
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsCoordinator
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsEventComposer
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsResultComposer
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsViewState

/**
 * getPassphrase maps a UserInfoFB to a Maybe, so it can yield one passphrase or complete with
 * none. This module only hands it on to the importer.
 */
@Module
class SettingsModule(val injector: UserScopeInjector, val getPassphrase: (userInfo: UserInfoFB) -> Maybe<String>): UserScopeInjector {
    /**
     * preferenceEditor() is called three times, and each call goes to the wrapped injector.
     * Whether the coordinator and both composers get the same editor therefore depends on that
     * injector. The event composer gets the scoped importer as its last argument.
     */
    @ScreenScope
    @Provides
    fun coordinator(viewState: SettingsViewState, nativeDataImporter: NativeDataImporter): SettingsCoordinator {
        return SettingsCoordinator(
                injector.preferenceEditor(),
                viewState,
                SettingsEventComposer(
                        viewState,
                        injector.preferenceEditor(),
                        injector.importer(),
                        injector.exporter(),
                        injector.permissionHelper(),
                        injector.processkeeper(),
                        injector.sync(),
                        injector.environment(),
                        nativeDataImporter
                ),
                SettingsResultComposer(
                        viewState,
                        injector.preferenceEditor()
                )
        )
    }

    /**
     * This provider is scoped and takes no constructor arguments. It gives one fresh
     * SettingsViewState per component, shared by everything that requests it there.
     */
    @ScreenScope
    @Provides
    fun viewState() = SettingsViewState()

    /**
     * The provider returns the interface type so that the coordinator provider can request
     * NativeDataImporter. The implementation gets the repositories from the wrapped injector and
     * the passphrase function from the constructor.
     */
    @ScreenScope
    @Provides
    fun nativeDataImporter(): NativeDataImporter = NativeDataImporterImpl(injector.repositoryProvider(), getPassphrase)

    /**
     * Each override below forwards to the wrapped injector with no caching or change, so objects
     * keep the lifetime that injector gives them.
     */
    override fun boxStore() = injector.boxStore()

    override fun analyticsManager() = injector.analyticsManager()

    override fun photoStorage() = injector.photoStorage()

    override fun photoCompressor() = injector.photoCompressor()

    @Named("newUid")
    override fun uid() = injector.uid()

    override fun repositoryProvider() = injector.repositoryProvider()

    override fun photoRemoteStorage() = injector.photoRemoteStorage()

    override fun photosDownloader() = injector.photosDownloader()

    override fun photosUploader() = injector.photosUploader()

    override fun userEntity() = injector.userEntity()

    override fun jobScheduler() = injector.jobScheduler()

    override fun sync() = injector.sync()

    override fun logger() = injector.logger()

    override fun schedulers() = injector.schedulers()

    override fun environment() = injector.environment()

    override fun analytics() = injector.analytics()

    override fun reminderScheduler() = injector.reminderScheduler()

    override fun exporter() = injector.exporter()

    override fun importer() = injector.importer()

    override fun connectivity() = injector.connectivity()

    override fun coordinateProvider() = injector.coordinateProvider()

    override fun appEvent() = injector.appEvent()

    override fun decryptorProvider() = injector.decryptorProvider()

    override fun encryptorProvider() = injector.encryptorProvider()

    override fun subscriptionHandler() =  injector.subscriptionHandler()

    override fun swatchExtractor() = injector.swatchExtractor()

    override fun removeAdsChallengeDAO() = injector.removeAdsChallengeDAO()

    /**
     * The qualifier names which API client this is. Like the other delegates, it returns whatever
     * the wrapped injector returns.
     */
    @Named("googleAPIClientForDrive")
    override fun googleApiClientForDrive() = injector.googleApiClientForDrive()

    override fun initialDataGenerator() = injector.initialDataGenerator()

    override fun placeFinder() = injector.placeFinder()

    override fun preference() = injector.preference()

    override fun newItemResourceStorage() = injector.newItemResourceStorage()

    override fun widgetHelper() = injector.widgetHelper()

    override fun encryptionHelper() = injector.encryptionHelper()

    override fun firebase() = injector.firebase()

    @Named("isAnonymous")
    override fun isAnonymous() = injector.isAnonymous()

    override fun shared() = injector.shared()

    override fun idGenerator() = injector.idGenerator()

    override fun processkeeper() = injector.processkeeper()

    override fun permissionHelper() = injector.permissionHelper()

    override fun userRef() = injector.userRef()

    override fun userDAO() = injector.userDAO()

    override fun userViewController() = injector.userViewController()

    override fun recentPhotosProvider() = injector.recentPhotosProvider()

    override fun preferenceEditor() = injector.preferenceEditor()
}
