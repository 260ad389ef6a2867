/*
 * Applies intro results to IntroViewState by passing each one to the matching state method.
 * Results not listed here fall back to the base composer. After every update, it publishes the new
 * state's initial activities, progresses and challenge flag to InitialDataGenerator.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator

class IntroResultComposer(viewState: IntroViewState): BaseResultComposer<IntroViewState>(viewState) {
    override fun updateState(result: Result, state: IntroViewState): IntroViewState {
        val newState = when (result) {
            ToTriggerSettingInitialData -> state
            is ToToggleActivity -> state.toggleActivity(result.id)
            is ToToggleProgress -> state.toggleProgress(result.type, result.id)
            ToAddNewActivity -> state.addNewActivity()
            is ToAddNewProgress -> state.addNewProgress(result.type)
            is ToUpdateActivityTitle -> state.updateActivityTitle(result.id, result.title)
            is ToUpdateProgressTitle -> state.updateProgressTitle(result.type, result.id, result.title)
            ToToggleChallenge -> state.toggleChallenge()
            else -> super.updateState(result, state)
        }
        InitialDataGenerator.setInitialData(newState.getInitialActivities(), newState.getInitialProgresses(), newState.challengeAccepted)
        return newState
    }
}
