/*
 * Declares the screen-scoped Dagger component for the front page, with user-level bindings drawn
 * from UserScopeInjector.
 */
package app.ixbetro.ixbetro.screen.frontPage

import app.ixbetro.ixbetro.di.QuickEntryModule
import app.ixbetro.ixbetro.di.RemoveAdsChallengeModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.TimelineModule
import app.ixbetro.ixbetro.di.TodosOfTheDayModule
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageCoordinator

/**
 * Listing the feature modules beside FrontPageModule lets them add bindings to this same
 * screen-scoped graph. FrontPageModule.coordinator takes four feature coordinators as parameters.
 */
@ScreenScope
@Component(dependencies = [
    (UserScopeInjector::class)
],
        modules = [
            FrontPageModule::class,
            TimelineModule::class,
            TodosOfTheDayModule::class,
            QuickEntryModule::class,
            RemoveAdsChallengeModule::class
        ])
interface FrontPageInjector : Injector<FrontPageViewController, FrontPageCoordinator>
