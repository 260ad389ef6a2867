/*
 * Declares the screen-scoped Dagger component for activity cards. It depends on the user-scope
 * injector and ActivityCardsModule and is typed as an Injector for that screen's view controller
 * and coordinator.
 */
package app.ixbetro.ixbetro.screen.activityCards

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsCoordinator

@ScreenScope
@Component(dependencies = [UserScopeInjector::class], modules = [
    ActivityCardsModule::class])
interface ActivityCardsInjector: Injector<ActivityCardsViewController, ActivityCardsCoordinator> {
}
