package serializable

import entity.support.toItem
import entity.support.tracker.TrackingField
import org.welvitra.diary.appcore.entity.support.JIFileModel
import data.getJIFiles
import entity.support.tracker.ChoiceIntensity
import entity.support.tracker.ChoiceValue
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

// type codes: 0 text, 2 selection, 3 quantity, 4 checklist, 5 checkbox, 6 medias
fun TrackingField<*>.toSerializable(): TrackingFieldSerializable =
    when (this) {
        is TrackingField.Text ->
            TrackingFieldSerializable(
                type = 0,
                id = id,

                medias = medias.map { it.toItem(JIFileModel).toSerializable() },
                additionalNote = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },

                stringValue = value
            )

        is TrackingField.Selection ->
            TrackingFieldSerializable(
                type = 2,
                id = id,

                medias = medias.map { it.toItem(JIFileModel).toSerializable() },
                additionalNote = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },

                idValue = value
            )

        is TrackingField.Checklist ->
            TrackingFieldSerializable(
                type = 4,
                id = id,

                medias = medias.map { it.toItem(JIFileModel).toSerializable() },
                additionalNote = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },

                idsValue = value.map { it.id },
                choiceValues = value.map { it.toSerializable() }
            )

        is TrackingField.Quantity ->
            TrackingFieldSerializable(
                type = 3,
                id = id,

                medias = medias.map { it.toItem(JIFileModel).toSerializable() },
                additionalNote = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },

                doubleValue = value
            )

        is TrackingField.Checkbox ->
            TrackingFieldSerializable(
                type = 5,
                id = id,

                medias = medias.map { it.toItem(JIFileModel).toSerializable() },
                additionalNote = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },

                booleanValue = value,
                intensity = intensity?.value
            )

        is TrackingField.Medias ->
            TrackingFieldSerializable(
                type = 6,
                id = id,

                medias = medias.map { it.toItem(JIFileModel).toSerializable() },
                additionalNote = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },
            )
    }

@Serializable
data class TrackingFieldSerializable (
        val type: Int,
        val id: String,
        val stringValue: String? = null,
        val doubleValue: Double? = null,
        val idValue: String? = null,
        val idsValue: List<String>? = null,
        val choiceValues: List<ChoiceValueSerializable>? = null,
        val booleanValue: Boolean? = null,
        val medias: List<ItemSerializable> = listOf(),
        val additionalNote: String? = null,
        val activated: Boolean = false,
        val intensity: Int? = null,
        val attachments: List<AttachmentSerializable> = listOf()
) {
    fun stringify() = JSON.stringify(TrackingFieldSerializable.serializer(), this)

    /**
     * The value field read depends on type, and a null there throws on !!. Any other code,
     * including 1, throws IllegalArgumentException.
     */
    fun toTrackingField(): TrackingField<*> = when (type) {
        0 -> TrackingField.Text(id, stringValue!!, activated, additionalNote, medias.getJIFiles(), attachments.map { it.toAttachment() })
        2 -> TrackingField.Selection(id, idValue!!, activated, additionalNote, medias.getJIFiles(), attachments.map { it.toAttachment() })
        3 -> TrackingField.Quantity(id, doubleValue!!, activated, additionalNote, medias.getJIFiles(), attachments.map { it.toAttachment() })
        4 -> TrackingField.Checklist(id, parseChoiceValues(), activated, additionalNote, medias.getJIFiles(), attachments.map { it.toAttachment() })
        // Intensity stays null when absent instead of defaulting to a level.
        5 -> TrackingField.Checkbox(id, booleanValue!!, activated, additionalNote, medias.getJIFiles(), attachments.map { it.toAttachment() }, intensity?.let { ChoiceIntensity(it) })
        6 -> TrackingField.Medias(id, activated, additionalNote, medias.getJIFiles(), attachments.map { it.toAttachment() })
        else -> throw IllegalArgumentException("TrackingFieldSerializable toTrackingField with type $type")
    }

    private fun parseChoiceValues(): List<ChoiceValue> {
        // Prefers choiceValues, falling back to idsValue as bare ids with no other data; when both
        // are null the checklist is empty rather than failing.
        return choiceValues?.map { it.toChoiceValue() } ?: (idsValue?:listOf()).map { ChoiceValue(it, null) }
    }

}
