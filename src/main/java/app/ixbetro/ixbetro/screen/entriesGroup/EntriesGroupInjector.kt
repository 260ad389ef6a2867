/*
 * Declares the Dagger component for the entries-group screen, installing TimelineModule beside
 * EntriesGroupModule. Together with the UserScopeInjector dependency, these must bind every
 * provider parameter, including TimelineCoordinator.
 */
package app.ixbetro.ixbetro.screen.entriesGroup

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.TimelineModule
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupCoordinator

@ScreenScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [EntriesGroupModule::class, TimelineModule::class])
interface EntriesGroupInjector : Injector<EntriesGroupViewController, EntriesGroupCoordinator> {
}
