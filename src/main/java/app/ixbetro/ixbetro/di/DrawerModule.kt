/*
 * Provides the drawer screen's objects to Dagger within a screen scope. One DrawerViewState is
 * shared by the coordinator, its event and result composers, and the view controller. The
 * coordinator gets user data access and preference editing from the user-scope injector, while
 * Repositories comes from the Dagger graph. startEmail is a callback that is only handed through
 * to the event composer; this module never invokes it.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.component.FeedbackUtilsImpl
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.drawer.DrawerViewController
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerCoordinator
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerEventComposer
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerResultComposer
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerViewState

@Module
class DrawerModule(
        val injector: UserScopeInjector,
        val screenId: String,
        val communication: Communication,
        val startEmail: () -> Unit
) {

    /**
     * The event composer receives FeedbackUtilsImpl as an object, not as a newly constructed
     * instance. It gets the same userDAO and preference editor sources that the coordinator uses.
     */
    @ScreenScope
    @Provides
    fun drawerCoordinator(
            viewState: DrawerViewState,
            repositories: Repositories) = DrawerCoordinator(
            injector.userDAO(),
            injector.preferenceEditor(),
            viewState,
            eventComposer = DrawerEventComposer(
                    viewState,
                    repositories,
                    injector.userDAO(),
                    injector.preferenceEditor(),
                    FeedbackUtilsImpl,
                    startEmail
            ),
            resultComposer = DrawerResultComposer(viewState)

    )

    @ScreenScope
    @Provides
    fun drawerViewController(
            coordinator: DrawerCoordinator,
            viewState: DrawerViewState) =  DrawerViewController(
            screenId,
            viewState,
            coordinator,
            communication
    )

    @ScreenScope
    @Provides
    fun drawerViewState() = DrawerViewState()

}
