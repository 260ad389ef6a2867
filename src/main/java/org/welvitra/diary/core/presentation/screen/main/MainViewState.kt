/*
 * Holds the main screen's mutable state. Each update method changes one field in place and returns
 * the same instance, which lets the result composer return its call directly. resetTransientState
 * clears the one-shot flags, the navigation command and the popup config. initialTab, isAnonymous
 * and inboxItemCount are kept across resets.
 */
package org.welvitra.diary.core.presentation.screen.main

import org.welvitra.diary.core.component.architecture.ViewState

import presentation.support.PopupDialogConfig

import ui.UINavigationCommand

@Suppress("UNCHECKED_CAST")
data class MainViewState (
    var initialTab: Int,
    var isAnonymous: Boolean,
    var showWhatNew: Boolean = false,
    var sendFeedbackDone: Boolean = false,
    var letPromptFacebookGroup: Boolean = false,
    var promptDesktopApp: Boolean = false,
    var navigationCommand: UINavigationCommand? = null,
    var toHandlePopupDialog: PopupDialogConfig? = null,
    var inboxItemCount: Int = 0

): ViewState() {
    fun didSendFeedback(): MainViewState {
        sendFeedbackDone = true
        return this
    }

    fun doShowWhatNew(): MainViewState {
        showWhatNew = true
        return this
    }

    fun promptFacebookGroup(): MainViewState {
        letPromptFacebookGroup = true
        return this
    }

    fun doPromptDesktopApp(): MainViewState {
        promptDesktopApp = true
        return this
    }

    fun sendNavigationCommand(command: UINavigationCommand): MainViewState {
        navigationCommand = command
        return this
    }

    fun handlePopupDialog(config: PopupDialogConfig): MainViewState {
        toHandlePopupDialog = config
        return this
    }

    fun gotInboxItemCount(count: Int): MainViewState {
        inboxItemCount = count
        // Unlike the other setters, this one also calls renderContent after storing the count.
        renderContent()
        return this
    }

    override fun resetTransientState() {
        // The base reset runs first, then this screen's transient fields are cleared.
        super.resetTransientState()
        showWhatNew = false
        sendFeedbackDone = false
        letPromptFacebookGroup = false
        promptDesktopApp = false
        navigationCommand = null
        toHandlePopupDialog = null
    }
}
