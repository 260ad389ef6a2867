package entity.support.tracker

/**
 * The cast is unchecked; each branch builds the field matching its info subtype, so V lines up by
 * construction.
 */
@Suppress("UNCHECKED_CAST")
fun <V> TrackingFieldInfo<V>.newField(): TrackingField<V> = when(this) {
    is TrackingFieldInfo.Checkbox -> TrackingField.Checkbox(id, false, false, null, emptyList(), emptyList(), null)
    is TrackingFieldInfo.Checklist -> TrackingField.Checklist(id, emptyList(), false, null, emptyList(), emptyList())
    is TrackingFieldInfo.Medias -> TrackingField.Medias(id, false, null, emptyList(), emptyList())
    is TrackingFieldInfo.Quantity -> TrackingField.Quantity(id, 0.0, false, null, emptyList(), emptyList())
    is TrackingFieldInfo.Selection -> TrackingField.Selection(id, options.first().id, false, null, emptyList(), emptyList())
    is TrackingFieldInfo.Text -> TrackingField.Text(id, "", false, null, emptyList(), emptyList())
} as TrackingField<V>
