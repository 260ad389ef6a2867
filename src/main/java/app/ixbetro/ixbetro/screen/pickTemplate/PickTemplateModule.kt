/*
 * Supplies the template-picking screen's coordinator and view state to Dagger, and also acts as a
 * UserScopeInjector by forwarding each user-scope method to the injector passed into its
 * constructor. Because the view state is screen-scoped, the single instance built by viewState is
 * shared by the coordinator and by both of its composers, so events and results work on the same
 * state. The forwarding methods are plain overrides, not @Provides methods, so they add no
 * bindings of their own.
 */
package app.ixbetro.ixbetro.screen.pickTemplate

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateCoordinator
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateEventComposer
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateResultComposer
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateViewState

@Module
class PickTemplateModule : UserScopeInjector {
    /**
     * The wrapped user-scope injector that every forwarding override below calls; it is set once
     * in the constructor and never replaced.
     */
    val injector: UserScopeInjector

    constructor(injector: UserScopeInjector) {
        this.injector = injector
    }
    override fun analytics() = injector.analytics()

    override fun analyticsManager() = injector.analyticsManager()

    override fun appEvent() = injector.appEvent()

    override fun boxStore() = injector.boxStore()

    override fun connectivity() = injector.connectivity()

    override fun coordinateProvider() = injector.coordinateProvider()

    @Provides @ScreenScope fun coordinator(
            viewState: PickTemplateViewState,
            repositories: Repositories,
            templatesListCoordinator: TemplatesListCoordinator
    ) = PickTemplateCoordinator(
            templatesListCoordinator,
            repositories = repositories,
            viewState = viewState,
            eventComposer = PickTemplateEventComposer(viewState = viewState),
            resultComposer = PickTemplateResultComposer(viewState)
            )

    override fun decryptorProvider() = injector.decryptorProvider()

    override fun encryptionHelper() = injector.encryptionHelper()

    override fun encryptorProvider() = injector.encryptorProvider()

    override fun environment() = injector.environment()

    override fun exporter() = injector.exporter()

    override fun firebase() = injector.firebase()

    @Named("googleAPIClientForDrive")
    override fun googleApiClientForDrive() = injector.googleApiClientForDrive()

    override fun idGenerator() = injector.idGenerator()

    override fun importer() = injector.importer()

    override fun initialDataGenerator() =  injector.initialDataGenerator()

    @Named("isAnonymous")
    override fun isAnonymous() = injector.isAnonymous()

    override fun jobScheduler() = injector.jobScheduler()

    override fun logger() = injector.logger()

    override fun newItemResourceStorage() = injector.newItemResourceStorage()

    override fun permissionHelper() = injector.permissionHelper()

    override fun photoCompressor() = injector.photoCompressor()

    override fun photoRemoteStorage() = injector.photoRemoteStorage()

    override fun photoStorage() = injector.photoStorage()

    override fun photosDownloader() = injector.photosDownloader()

    override fun photosUploader() = injector.photosUploader()

    override fun placeFinder() =  injector.placeFinder()

    override fun preference() = injector.preference()

    override fun preferenceEditor() = injector.preferenceEditor()

    override fun processkeeper() = injector.processkeeper()

    override fun recentPhotosProvider() = injector.recentPhotosProvider()

    override fun reminderScheduler() = injector.reminderScheduler()

    override fun removeAdsChallengeDAO() = injector.removeAdsChallengeDAO()

    override fun repositoryProvider() = injector.repositoryProvider()

    override fun schedulers() = injector.schedulers()

    override fun shared() = injector.shared()

    override fun subscriptionHandler() = injector.subscriptionHandler()

    override fun swatchExtractor() = injector.swatchExtractor()

    override fun sync() = injector.sync()

    @Named("newUid")
    override fun uid() = injector.uid()

    override fun userDAO() = injector.userDAO()

    override fun userEntity() = injector.userEntity()

    override fun userRef() = injector.userRef()

    override fun userViewController() = injector.userViewController()

    override fun widgetHelper() = injector.widgetHelper()

    /**
     * Screen-scoped, so every request within one component, including the coordinator's, receives
     * this same PickTemplateViewState instance.
     */
    @ScreenScope @Provides fun viewState() = PickTemplateViewState()


}
