/*
 * Dagger component for the reorder screen, combining ReorderModule with the user-scoped graph to
 * supply a ReorderCoordinator for ReorderViewController.
 */
package app.ixbetro.ixbetro.screen.reorder

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderCoordinator

@Component(
        dependencies = arrayOf(
                UserScopeInjector::class
        ),
        modules = arrayOf(
                ReorderModule::class
        )
)
/**
 * This scope must match the one on ReorderModule's scoped provider methods.
 */
@ScreenScope
interface ReorderInjector: Injector<ReorderViewController, ReorderCoordinator>
