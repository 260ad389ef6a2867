/*
 * Supplies Dagger with a screen-scoped SetMoodCoordinator and SetMoodViewState, built from the
 * entry, the feel list and the user-scope injector passed to the constructor. The coordinator
 * provider receives the view state from the viewState provider. It passes that view state to the
 * coordinator and to both composers, so the scope keeps one shared instance per component. The
 * class also implements UserScopeInjector by forwarding every accessor unchanged to the wrapped
 * injector, so it returns the same objects that injector does.
 */
package app.ixbetro.ixbetro.screen.setMood

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodCoordinator
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodEventComposer
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodResultComposer
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodViewState

/**
 * currentMoodAndFeels may be null. In that case it reaches the coordinator as null, and the view
 * state starts with a null mood. defaultFeels is used only by the event composer.
 */
@Module
class SetMoodModule(val injector: UserScopeInjector, val currentMoodAndFeels: MoodAndFeels?, val defaultFeels: List<String>): UserScopeInjector {
    /**
     * The component resolves both arguments: viewState comes from the scoped provider below, and
     * repositoryProvider comes from the graph. The same Repositories argument is given to both the
     * coordinator and the event composer.
     */
    @ScreenScope
    @Provides
    fun coordinator(
            viewState: SetMoodViewState,
            repositoryProvider: Repositories): SetMoodCoordinator {
        return SetMoodCoordinator(
                currentMoodAndFeels,
                repositoryProvider,
                viewState,
                SetMoodEventComposer(
                        defaultFeels,
                        viewState,
                        repositoryProvider
                ),
                SetMoodResultComposer(
                        viewState
                )
        )
    }

    /**
     * This provider is scoped, so every request within one component gets this one instance. The
     * mood is taken from the entry; for example, a null entry gives SetMoodViewState(null).
     */
    @ScreenScope
    @Provides
    fun viewState() = SetMoodViewState(currentMoodAndFeels?.mood)

    /**
     * Each override below forwards to the wrapped injector with no caching or change, so objects
     * keep whatever lifetime that injector gives them.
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
