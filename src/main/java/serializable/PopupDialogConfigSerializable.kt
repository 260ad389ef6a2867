/*
 * Holds a popup dialog config as a flat record of an int type tag plus optional fields, so it can
 * be turned into a JSON string and later rebuilt; toPopupDialogConfig matches the tag against the
 * class-to-int table in the companion file.
 */
package serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable
import presentation.support.PopupDialogConfig

@Serializable
data class PopupDialogConfigSerializable(
    val type: Int,
    val identifier: ScheduledItemIdentifierSerializable? = null,
    val text: String? = null,
    val files: List<DeviceFileInfoSerializable>? = null
) {
    fun stringify() = JSON.stringify(serializer(), this)

    fun toPopupDialogConfig(): PopupDialogConfig {
        return when(type) {
            PopupDialogConfig.CheckOffPlannerItem::class.getIntValue() -> {
                // A CheckOffPlannerItem record without an identifier throws a NullPointerException
                // here.
                PopupDialogConfig.CheckOffPlannerItem(identifier!!.toScheduledItemIdentifier())
            }
            PopupDialogConfig.ShareToApp::class.getIntValue() -> {
                // Text may stay null, and a missing files list becomes an empty list.
                PopupDialogConfig.ShareToApp(text, files?.map { it.toDeviceFileInfo() } ?: listOf())
            }
            PopupDialogConfig.AddToInbox::class.getIntValue() -> { PopupDialogConfig.AddToInbox}
            else -> throw IllegalArgumentException("PopupDialogConfigSerializable toPopupDialogConfig with type $type")
        }
    }
}
