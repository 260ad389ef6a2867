/*
 * Chooses what tapping a planner widget item does, based on the item's type.
 */
package org.welvitra.diary.core.remoteAction

import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import presentation.NavigationCommand

/**
 * Pinned items open the main screen with a command to view their content; any other item launches
 * the scheduled-item editor for its identifier.
 */
val WidgetItem.Planner.onTapAction: RemoteAction
    get() = when (val item = this.item) {
        is UIScheduledItem.Planner.PinnedItem -> RemoteAction.launchMainWithCommand(NavigationCommand.ViewEntity(item.content.item))
        else -> RemoteAction.launch(EditScheduledItemViewController.view(item.identifier))
    }
