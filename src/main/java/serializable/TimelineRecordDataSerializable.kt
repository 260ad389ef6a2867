/*
 * Holds a timeline record in a shape kotlinx.serialization can encode, and turns it into the
 * domain TimelineRecordData. stringify writes it as JSON text through the shared JSON component,
 * while toTimelineRecordData maps each nested serializable field to its domain counterpart.
 */
package serializable

import entity.entityData.TimelineRecordData
import entity.support.TimelineRecordStickers
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import value.TimelineVisibility

/**
 * Nullable fields default to null, so input that lacks them still decodes, but organizers,
 * topMedias and body have no default and must be present.
 */
@Serializable
data class TimelineRecordDataSerializable (
        val dateCreated: Long,
        val title: String,
        val type: TimelineRecordTypeSerializable,
        val swatch: SwatchSerializable? = null,
        val template: String? = null,
        val moodAndFeels: MoodAndFeelsSerializable? = null,
        val timelineItem: ItemSerializable? = null,
        val organizers: List<ItemSerializable>,
        val topMedias: List<String>,
        val body: List<BodyItemSerializable>,
        val ofWriteLater: String? = null,
        val stickers: TimelineRecordStickersSerializable? = null,
        val attachments: List<AttachmentSerializable>? = null,
        val visibility: TimelineVisibilitySerializable? = null
){
    /**
     * Encodes with the serializer that the plugin generates for this class.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)
    /**
     * Absent stickers become TimelineRecordStickers.empty(), absent attachments an empty list and
     * absent visibility TimelineVisibility.defaultValue(), while the other nullable fields stay
     * null.
     */
    fun toTimelineRecordData(): TimelineRecordData = TimelineRecordData(
            dateCreated.toDateTimeFromNoTzMillis(),
            title,
            type.toTimelineRecordType(),
            swatch?.toSwatch(),
            template,
            moodAndFeels?.toMoodAndFeels(),
            timelineItem?.toItem(),
            organizers.map { it.toItem() },
            topMedias,
            body.map { it.toBodyItem() },
            ofWriteLater,
            stickers?.toTimelineRecordStickers() ?: TimelineRecordStickers.empty(),
            attachments = attachments?.map { it.toAttachment() } ?: emptyList(),
            visibility = visibility?.toTimelineVisibility() ?: TimelineVisibility.defaultValue()
    )
    companion object {

    }
}
