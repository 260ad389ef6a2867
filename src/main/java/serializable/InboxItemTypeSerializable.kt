/*
 * Stores an inbox item type as an integer code for JSON and maps it back to the domain type
 * through the same getIntValue table used when encoding.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.InboxItemType

@Serializable
data class InboxItemTypeSerializable(val type: Int){
    fun stringify(): String{
        return JSON.stringify(serializer(), this)
    }

    fun toInboxItemType(): InboxItemType{
        // Any code other than those of Text and File, such as 2, throws IllegalArgumentException.
        return when(type){
            getIntValue(InboxItemType.Text::class) -> InboxItemType.Text
            getIntValue(InboxItemType.File::class) -> InboxItemType.File
            else -> throw IllegalArgumentException("InboxItemTypeSerializable toInboxItemType with type $type")
        }
    }
}
