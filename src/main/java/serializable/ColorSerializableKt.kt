/*
 * Converts a Color to its serializable form by storing its hex value.
 */
package serializable

import org.welvitra.diary.appcore.entity.support.Color

fun Color.toSerializable() = ColorSerializable(hexValue)
