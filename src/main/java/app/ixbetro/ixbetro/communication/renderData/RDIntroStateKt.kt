/*
 * Converts the intro view state into an RDIntroState, mapping each suggestion list element by
 * element and the error only when it is present.
 */
@file:JvmName("RDIntroStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.intro.IntroViewState

fun IntroViewState.toRD(): RDIntroState {
    // Arguments are positional, so keep them in the order of RDIntroState's constructor; two
    // swapped Boolean flags would still compile.
    return RDIntroState(
        activities.map { it.toRD() },
        goals.map { it.toRD() },
        projects.map { it.toRD() },
        plans.map { it.toRD() },
        challengeAccepted,
        renderContent,
        finished,
        progressIndicatorShown,
        progressIndicatorVisibilityChanged,
        error?.toRD()
    )
}
