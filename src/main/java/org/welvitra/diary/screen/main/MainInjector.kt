/*
 * Declares the activity-scoped Dagger component for the main screen, built on the user-scope
 * injector and four modules, which also hands out the two feature view controllers.
 */
package org.welvitra.diary.screen.main

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.main.MainCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.FeedbackModule
import org.welvitra.diary.dagger2.activity.RemoveAdsChallengeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.feedback.FeedbackViewController
import org.welvitra.diary.feature.removeAdsChallenge.RemoveAdsChallengeViewController

@ActivityScope
@Component(
        dependencies = [UserScopeInjector::class],
        modules = [MainModule::class, ActivityScopeModule::class, FeedbackModule::class, RemoveAdsChallengeModule::class]
)
/**
 * The extra provision methods give callers the feature view controllers from this same component,
 * so they share its activity-scoped bindings with the main screen.
 */
interface MainInjector: Injector<MainViewController, MainCoordinator> {
    fun removeAdsChallengeViewController(): RemoveAdsChallengeViewController
    fun reviewRequestViewController(): FeedbackViewController
}
