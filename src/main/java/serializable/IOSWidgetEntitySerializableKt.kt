/*
 * Converts a widget entity, converting swatch only when it is present.
 */
package serializable

import component.widget.IOSWidgetEntity

fun IOSWidgetEntity.toSerializable() = IOSWidgetEntitySerializable(title, id, swatch?.toSerializable(), emoji)
