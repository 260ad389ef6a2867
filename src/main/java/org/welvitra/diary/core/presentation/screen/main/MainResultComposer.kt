/*
 * Maps use-case results onto the main screen's view state. Each recognised result calls a
 * MainViewState method that sets one field and returns that same state instance. Anything not
 * matched falls through to the base composer. The two prompt checks change state only when
 * shouldPrompt is true; otherwise the state is returned unchanged.
 */
package org.welvitra.diary.core.presentation.screen.main

import business.useCase.InboxUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.appcore.business.useCase.FeedbackUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

@Suppress("UNCHECKED_CAST")
class MainResultComposer(viewState: MainViewState): BaseResultComposer<MainViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: MainViewState): MainViewState {
        // Every branch returns, so at most one result type applies per call. Both feedback success
        // types lead to the same didSendFeedback flag.
        when(result) {
            is UserUseCase.ToUINavigationCommand.Success -> return state.sendNavigationCommand(result.command)
            is SendFeedbackSuccess -> return state.didSendFeedback()
            is FeedbackUseCase.SendFeedback.Success -> return state.didSendFeedback()
            is UserUseCase.CheckShouldPromptUserToJoinTheFacebookGroup.Success -> return if (result.shouldPrompt) state.promptFacebookGroup() else state
            is UserUseCase.CheckShouldPromptUserGetTheDesktopApp.Success -> return if (result.shouldPrompt) state.doPromptDesktopApp() else state
            is FeedbackUseCase.CheckShouldShowWhatNew.ShouldShowWhatNew -> {
                return state.doShowWhatNew()
            }
            is ToHandlePopupDialog -> {
                return state.handlePopupDialog(result.config)
            }
            is InboxUseCase.Count.Success -> {
                return state.gotInboxItemCount(result.count)
            }
        }
        // Reached only when no branch above matched; the base class decides what other results do.
        return super.updateState(result, state)
    }
}
