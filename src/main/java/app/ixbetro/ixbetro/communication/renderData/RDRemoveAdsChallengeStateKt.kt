/*
 * Builds the render snapshot from a RemoveAdsChallengeViewState by converting the nested challenge
 * state and error and passing the flags through in constructor order; a null error stays null.
 */
@file:JvmName("RDRemoveAdsChallengeStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState

fun RemoveAdsChallengeViewState.toRD(): RDRemoveAdsChallengeState = RDRemoveAdsChallengeState(
        state.toRD(),
        congratulation,
        renderContent,
        finished,
        progressIndicatorShown,
        progressIndicatorVisibilityChanged,
        error?.toRD()
)
