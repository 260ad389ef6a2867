/*
 * Maps each intro event one-to-one onto a single JustResult that wraps the matching result.
 * IntroResultComposer later applies that result to the intro view state.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.JustResult

class IntroEventComposer(val viewState: IntroViewState): EventComposer<IntroEvent> {
    override fun toUseCase(event: IntroEvent): List<UseCase> {
        // This when is an expression over the sealed IntroEvent, so it needs no else branch. A new
        // event subclass must get a branch here, or compilation fails.
        return when (event){
            is ToggleActivityEvent -> listOf(JustResult(ToToggleActivity(event.id)))
            is ToggleProgressEvent -> listOf(JustResult(ToToggleProgress(event.type, event.id)))
            is AddActivityEvent -> listOf(JustResult(ToAddNewActivity))
            is AddProgressEvent -> listOf(JustResult(ToAddNewProgress(event.type)))
            is UpdateActivityTitleEvent -> listOf(JustResult(ToUpdateActivityTitle(event.id, event.title)))
            is UpdateProgressTitleEvent -> listOf(JustResult(ToUpdateProgressTitle(event.type, event.id, event.title)))
            is ToggleChallengeEvent -> listOf(JustResult(ToToggleChallenge))
        }
    }
}
