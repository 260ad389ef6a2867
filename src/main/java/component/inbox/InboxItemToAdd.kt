/*
 * Describes a new inbox item: when it was added, plus optional text, device files and note.
 */
package component.inbox

import com.soywiz.klock.DateTime
import org.welvitra.diary.core.component.DeviceFileInfo

data class InboxItemToAdd(
    val addingTime: DateTime,
    val text: String? = null,
    val files: List<DeviceFileInfo> = emptyList(),
    val note: String? = null
)
