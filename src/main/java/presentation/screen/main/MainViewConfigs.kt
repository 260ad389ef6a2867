package presentation.screen.main

import presentation.NavigationCommand
import presentation.support.PopupDialogConfig
import remoteAction.UnhandledRemoteAction

/**
 * Navigation and actions
 */
data class MainViewConfigs(
    val navigationCommand: NavigationCommand? = null,
    val refreshWidgetData: Boolean = false,
    val handleRemoteAction: UnhandledRemoteAction? = null,
    val handlePopupDialog: PopupDialogConfig? = null
)
