package entity.support

import entity.support.tracker.TrackingFieldInfo
import serializable.toSerializable
import utils.getOfIdOrNull
import value.MeasureUnit

/**
 * Every variant carries the stringified serializable form of the source field. Quantity is the
 * only kind that can become Invalid, when its unit id is not found in units. Invalid still keeps
 * id and serializable, so the field is not lost.
 */
// Each branch keeps the value type of its kind, so the result is cast back to V.
@Suppress("UNCHECKED_CAST")
fun <V> TrackingFieldInfo<V>.toUI(
    units: List<MeasureUnit>,
): UITrackingFieldInfo<V> =
    when (this) {
        is TrackingFieldInfo.Text -> UITrackingFieldInfo.Valid.Text(
            id = this@toUI.id,
            title = this@toUI.title,
            archived = this@toUI.archived,
            defaultValue = this@toUI.defaultValue,
            info = this@toUI.toSerializable().stringify(),
        )
        is TrackingFieldInfo.Selection -> UITrackingFieldInfo.Valid.Selection(
            id = this@toUI.id,
            title = this@toUI.title,
            archived = this@toUI.archived,
            options = this@toUI.options,
            inputMethod = this@toUI.selectionInputMethod,
            defaultValue = this@toUI.defaultValue,
            info = this@toUI.toSerializable().stringify(),
        )
        is TrackingFieldInfo.Quantity -> units.getOfIdOrNull(this.unit)?.let { unit ->
            UITrackingFieldInfo.Valid.Quantity(
                id = this@toUI.id,
                title = this@toUI.title,
                archived = this@toUI.archived,
                unit = unit,
                inputMethod = this@toUI.quantityInputMethod,
                defaultValue = this@toUI.defaultValue,
                info = this@toUI.toSerializable().stringify(),
            )
        } ?: UITrackingFieldInfo.Invalid(
            id = this.id,
            info = toSerializable().stringify()
        )
        is TrackingFieldInfo.Checkbox -> UITrackingFieldInfo.Valid.Checkbox(
            id = this@toUI.id,
            title = this@toUI.title,
            archived = this@toUI.archived,
            defaultValue = this@toUI.defaultValue,
            info = this@toUI.toSerializable().stringify(),
        )
        is TrackingFieldInfo.Checklist -> UITrackingFieldInfo.Valid.Checklist(
            id = this@toUI.id,
            title = this@toUI.title,
            archived = this@toUI.archived,
            options = this@toUI.options,
            defaultValue = this@toUI.defaultValue,
            info = this@toUI.toSerializable().stringify(),
        )
        is TrackingFieldInfo.Medias -> UITrackingFieldInfo.Valid.Medias(
            id = this@toUI.id,
            title = this@toUI.title,
            archived = this@toUI.archived,
            info = this@toUI.toSerializable().stringify(),
        )
    } as UITrackingFieldInfo<V>

/**
 * Unlike the Quantity branch above, an unknown unit id falls back to MeasureUnit.error() here
 * instead of producing an Invalid field.
 */
private fun String.toMeasureUnit(
    units: List<MeasureUnit>
): MeasureUnit =
    units.getOfIdOrNull(this) ?: MeasureUnit.error()
