/*
 * Holds an entry configuration in serializable form: stringify writes it as JSON, and
 * toEntryConfigs rebuilds the New or Existing variant chosen by type.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.NewItemInfo
import presentation.screen.entry.EntryConfigs

@Serializable
data class EntryConfigsSerializable(
    val type: Int,
    val editMode: Boolean? = false,
    val newItemInfo: NewItemInfoSerializable? = null,
    val ofWriteLater: String? = null,
    val id: String? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    // type 0 is a new item, type 1 an existing one
    fun toEntryConfigs(): EntryConfigs {
        return when (type) {
            // Type 0 without newItemInfo throws NullPointerException here.
            0 -> EntryConfigs.New(this.newItemInfo?.toNewItemInfo()!!, this.ofWriteLater)
            // Type 1 needs a non-null id and editMode, or !! throws.
            1 -> EntryConfigs.Existing(this.id!!, this.editMode!!)
            else -> throw IllegalArgumentException("EntryConfigsSerializable toEntryConfigs with type $type")
        }
    }
}
