/*
 * Dagger component for the main screen, scoped to the activity and built on the user component's
 * bindings plus five modules. It extends the architecture Component typed to MainViewController
 * and MainCoordinator. It adds provision methods for the entries list, search, remove-ads
 * challenge and feedback pieces shown in the screen.
 */
package org.welvitra.diary.screen.main

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.activity.FeedbackModule
import org.welvitra.diary.dagger2.activity.RemoveAdsChallengeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.feature.entriesList.EntriesListViewController
import org.welvitra.diary.feature.feedback.FeedbackViewController
import org.welvitra.diary.feature.removeAdsChallenge.RemoveAdsChallengeViewController
import org.welvitra.diary.screen.search.SearchCoordinator
import org.welvitra.diary.screen.search.SearchViewState

/**
 * Scoped bindings exist once per component instance. From UserComponent, only the bindings it
 * exposes through its provision methods are visible here.
 */
@ActivityScope
@Component(dependencies = [UserComponent::class], modules = [MainModule::class, ActivityScopeModule::class,
    EntriesListModule::class, FeedbackModule::class, RemoveAdsChallengeModule::class])
interface MainComponent : org.welvitra.diary.base.architecture.Component<MainViewController, MainCoordinator> {
    fun entriesListViewController(): EntriesListViewController
    fun searchCoordinator(): SearchCoordinator
    fun searchViewState(): SearchViewState
    fun removeAdsChallengeViewController(): RemoveAdsChallengeViewController
    fun reviewRequestViewController(): FeedbackViewController
}
