/*
 * Closed set of popup dialog kinds: sharing carries optional text plus files, check-off carries
 * one scheduled item identifier, inbox carries nothing.
 */
package presentation.support

import entity.support.ScheduledItemIdentifier
import org.welvitra.diary.core.component.DeviceFileInfo

sealed class PopupDialogConfig {
    data class ShareToApp(val text: String? = null, val files: List<DeviceFileInfo> = emptyList()): PopupDialogConfig()
    data class CheckOffPlannerItem(val identifier: ScheduledItemIdentifier): PopupDialogConfig()
    data object AddToInbox: PopupDialogConfig()
}
