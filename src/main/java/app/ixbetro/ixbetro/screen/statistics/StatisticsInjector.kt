/*
 * Dagger component for the statistics screen, wiring StatisticsModule and PhotosModule on top of
 * the bindings exposed by UserScopeInjector.
 */
package app.ixbetro.ixbetro.screen.statistics

import app.ixbetro.ixbetro.di.PhotosModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsCoordinator

/**
 * ScreenScope keeps one view state and one coordinator per built component.
 */
@ScreenScope
@Component(modules = [StatisticsModule::class, PhotosModule::class], dependencies = [UserScopeInjector::class])
interface StatisticsInjector: Injector<StatisticsViewController, StatisticsCoordinator> {
}
