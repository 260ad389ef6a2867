/*
 * Models how a whiteboard shape is filled, as a flat colour, a two-colour gradient or a media
 * reference, and rebuilds one from nullable stored fields keyed by an integer type code. fromData
 * returns null rather than failing when the code is unknown or a field that its variant needs is
 * missing.
 */
package entity.support.whiteboard

import org.welvitra.diary.appcore.entity.support.Color

sealed class ShapeFill {
    data class Solid(val color: Color) : ShapeFill()
    data class Gradient(
        val startColor: Color,
        val endColor: Color,
        val gradientType: GradientType,
        val angle: Double
    ) : ShapeFill()
    data class Image(val mediaId: String) : ShapeFill()

    companion object {
        const val TYPE_SOLID = 0
        const val TYPE_GRADIENT = 1
        const val TYPE_IMAGE = 2

        /**
         * Example: type 1 with both colours, a valid gradient code and a null angle gives a
         * Gradient at angle 0.0, while type 1 with a null end colour gives null.
         */
        fun fromData(
            fillType: Int?,
            fillColor: Color?,
            fillEndColor: Color?,
            fillGradientType: Int?,
            fillAngle: Double?,
            fillMediaId: String?
        ): ShapeFill? = when (fillType) {
            TYPE_SOLID -> fillColor?.let { Solid(it) }
            TYPE_GRADIENT -> {
                if (fillColor == null || fillEndColor == null || fillGradientType == null) null
                else {
                    // An unknown gradient type yields no fill instead of failing
                    val type = try {
                        GradientType.fromIntValue(fillGradientType)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    type?.let { Gradient(fillColor, fillEndColor, it, fillAngle ?: 0.0) }
                }
            }
            TYPE_IMAGE -> fillMediaId?.let { Image(it) }
            else -> null
        }
    }
}
