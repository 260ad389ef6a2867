package serializable

import entity.support.toItem
import entity.support.tracker.TrackingFieldInfo
import org.welvitra.diary.appcore.entity.support.JIFileModel

// type codes: 0 text, 2 selection, 3 quantity, 4 checklist, 5 checkbox, 6 medias
fun TrackingFieldInfo<*>.toSerializable(): TrackingFieldInfoSerializable =
    when (this) {
        is TrackingFieldInfo.Text ->
            TrackingFieldInfoSerializable(
                type = 0,
                id = id,
                title = title,
                archived = archived,
                defaultValue = defaultValue,
                organizers = organizers.map { it.toSerializable() }
            )

        is TrackingFieldInfo.Selection ->
            TrackingFieldInfoSerializable(
                type = 2,
                id = id,
                title = title,
                archived = archived,
                options = options.map { it.toSerializable() },
                selectionInputMethod = selectionInputMethod.toSerializable(),
                defaultValue = defaultValue,
                organizers = organizers.map { it.toSerializable() }
            )

        is TrackingFieldInfo.Quantity ->
            TrackingFieldInfoSerializable(
                type = 3,
                id = id,
                title = title,
                archived = archived,
                unit = unit,
                quantityInputMethod = quantityInputMethod.toSerializable(),
                defaultValueQuantity = defaultValue,
                organizers = organizers.map { it.toSerializable() }
            )

        is TrackingFieldInfo.Checklist ->
            TrackingFieldInfoSerializable(
                type = 4,
                id = id,
                title = title,
                archived = archived,
                options = options.map { it.toSerializable() },
                defaultValueChecklist = defaultValue?.map { it.toSerializable() },
                organizers = organizers.map { it.toSerializable() }
            )

        is TrackingFieldInfo.Checkbox ->
            TrackingFieldInfoSerializable(
                type = 5,
                id = id,
                title = title,
                archived = archived,
                defaultValueCheckbox = defaultValue,
                organizers = organizers.map { it.toSerializable() }
            )

        is TrackingFieldInfo.Medias ->
            TrackingFieldInfoSerializable(
                type = 6,
                id = id,
                title = title,
                archived = archived,
                defaultValueMedia = defaultValue?.map { it.toItem(JIFileModel).toSerializable() },
                organizers = organizers.map { it.toSerializable() }
            )
    }
