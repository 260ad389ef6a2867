/*
 * Builds a SwatchSerializable from a Swatch by converting its color.
 */
package serializable

import org.welvitra.diary.appcore.entity.support.Swatch

fun Swatch.toSerializable(): SwatchSerializable {
    return SwatchSerializable(
        color = color.toSerializable()
    )
}
