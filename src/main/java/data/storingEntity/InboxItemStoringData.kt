/*
 * Describes an inbox entry as it is stored. The id, metadata, title, labels and place strings must
 * be given, while every other field defaults to null so a stored record may leave it out.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.InboxItem
import entity.Organizer
import entity.TimeOfDay
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.core.component.DateTimeDate

data class InboxItemStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val archived: Boolean? = null,
        val type: Int? = null,
        val note: String? = null,
        val date: DateTimeDate? = null,
        val timeOfDay: TimeOfDay? = null,
        val text: String? = null,
        val files: List<String>? = null
):EntityStoringData<InboxItem> {
    override val model: EntityModel<InboxItem> get() = InboxItemModel

    /**
     * Returns a new instance through the data-class copy, so all other fields are carried over and
     * the receiver is left unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): InboxItemStoringData {
        return copy(metaData = metaData)
    }

}
