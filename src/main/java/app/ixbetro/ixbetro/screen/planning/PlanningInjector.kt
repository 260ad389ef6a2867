/*
 * Declares the Dagger component for the planning screen, scoped to ScreenScope, which builds its
 * bindings from four modules and takes user-level bindings from a UserScopeInjector component.
 */
package app.ixbetro.ixbetro.screen.planning

import app.ixbetro.ixbetro.di.NotesListModule
import app.ixbetro.ixbetro.di.PlanningCalendarModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.TodosOfTheDayModule
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningCoordinator

@Component(dependencies = [(UserScopeInjector::class)],
        modules = [PlanningModule::class, NotesListModule::class, PlanningCalendarModule::class, TodosOfTheDayModule::class])
@ScreenScope
interface PlanningInjector : Injector<PlanningViewController, PlanningCoordinator>
