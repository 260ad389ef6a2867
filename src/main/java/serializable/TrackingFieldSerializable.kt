package serializable

import entity.support.toItem
import entity.support.tracker.TrackingField
import org.welvitra.diary.appcore.entity.support.JIFileModel

// type codes: 0 text, 2 selection, 3 quantity, 4 checklist, 5 checkbox, 6 medias
fun TrackingField<*>.toSerializable(): TrackingFieldSerializable =
    when (this) {
        is TrackingField.Text ->
            TrackingFieldSerializable(
                type = 0,
                trackingInfoId = id,

                valueMedia = medias.map { it.toItem(JIFileModel).toSerializable() },
                note = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },

                valueText = value
            )

        is TrackingField.Selection ->
            TrackingFieldSerializable(
                type = 2,
                trackingInfoId = id,

                valueMedia = medias.map { it.toItem(JIFileModel).toSerializable() },
                note = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },

                valueSelection = value
            )

        is TrackingField.Checklist ->
            TrackingFieldSerializable(
                type = 4,
                trackingInfoId = id,

                valueMedia = medias.map { it.toItem(JIFileModel).toSerializable() },
                note = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },

                valueChecklist = value.map { it.id },
                valueChecklistOptions = value.map { it.toSerializable() }
            )

        is TrackingField.Quantity ->
            TrackingFieldSerializable(
                type = 3,
                trackingInfoId = id,

                valueMedia = medias.map { it.toItem(JIFileModel).toSerializable() },
                note = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },

                valueNumeric = value
            )

        is TrackingField.Checkbox ->
            TrackingFieldSerializable(
                type = 5,
                trackingInfoId = id,

                valueMedia = medias.map { it.toItem(JIFileModel).toSerializable() },
                note = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },

                valueCheckbox = value,
                valueIntensity = intensity?.value
            )

        is TrackingField.Medias ->
            TrackingFieldSerializable(
                type = 6,
                trackingInfoId = id,

                valueMedia = medias.map { it.toItem(JIFileModel).toSerializable() },
                note = additionalNote,
                activated = activated,
                attachments = attachments.map { it.toSerializable() },
            )
    }
