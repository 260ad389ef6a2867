/*
 * Serializable form of an inbox item to add: it is encoded to a JSON string with the JSON
 * component and turned back into the domain InboxItemToAdd, converting each file entry.
 */
package serializable

import component.inbox.InboxItemToAdd
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.dateTimeNow

@Serializable
data class InboxItemToAddSerializable(
    val text: String? = null,
    val files: List<DeviceFileInfoSerializable>,
    val note: String? = null,
    val addingTime: DateTimeSerializable? = null
){
    fun stringify(): String{
        return JSON.stringify(serializer(), this)
    }

    fun toInboxItemToAdd(): InboxItemToAdd{
        // A null addingTime becomes the current time, so the rebuilt item always has a timestamp.
        return InboxItemToAdd(
            text = text,
            files = files.map{it.toDeviceFileInfo()},
            note = note,
            addingTime = addingTime?.toDateTime() ?: dateTimeNow()
        )
    }
}
