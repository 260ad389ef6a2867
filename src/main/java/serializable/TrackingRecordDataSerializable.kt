/*
 * Holds a tracking record in a serializable shape, with the creation time as a Long in noTzMillis
 * form and the sections and attachments as their own serializable types. stringify renders the
 * record to JSON text through the shared JSON component, and toTrackingRecordData rebuilds the
 * entity by converting the time back and mapping each section and attachment.
 */
package serializable

import entity.entityData.TrackingRecordData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class TrackingRecordDataSerializable(val dateCreated: Long,
                                          val title: String,
                                          val topMedias: List<String>,
                                          val tracker: String,
                                          val sections: List<TrackingSectionSerializable>,
                                          val textNote: String,
                                          val attachments: List<AttachmentSerializable> = emptyList()) {
    fun stringify() = JSON.stringify(serializer(), this)

    fun toTrackingRecordData(): TrackingRecordData = TrackingRecordData(
            dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
            topMedias = topMedias,
            tracker = tracker,
            sections = sections.map { it.toTrackingSection() },
            textNote = textNote,
            attachments = attachments.map { it.toAttachment() })
}
