/*
 * Color helpers built on source-over alpha compositing. withOpacity and blendWith turn a fraction
 * into an alpha by multiplying by 255 and rounding. blendWith gives that alpha to a copy of the
 * receiver and passes it to alphaBlend as the foreground over other. alphaBlend returns the
 * background untouched when the foreground is fully transparent. The JvmName annotation fixes the
 * class name seen from Java.
 */
@file:JvmName("ColorKt")

package org.welvitra.diary.appcore.entity.support

import data.Percentage
import kotlin.math.roundToInt

fun Color.withOpacity(opacity: Double): Color {
    val alpha = (255 * opacity).roundToInt()
    return Color(r, g, b, alpha)
}

fun Color.blendWith(other: Color, ratio: Percentage): Color {
    val foreGround = Color(r, g, b, (255 * ratio.base1Double).roundToInt())
    return alphaBlend(foreGround, other)
}

/**
 * Composites the foreground color over the background using its alpha.
 */
fun alphaBlend(foreground: Color, background: Color): Color {
    val alpha = foreground.a / 255.0
    if (alpha == 0.0) {
        return background
    }
    val beta = 1.0 - alpha
    val alpha2 = background.a / 255.0

    // An opaque background keeps alpha3 at 1, so no division is needed: alpha 0.5, foreground r
    // 200 and background r 100 give r 150.
    if (alpha2 == 1.0) {
        return Color(
                (foreground.r * alpha + background.r * beta).roundToInt(),
                (foreground.g * alpha + background.g * beta).roundToInt(),
                (foreground.b * alpha + background.b * beta).roundToInt()
        )
    }

    val alpha2ProductComplement = alpha2 * beta;
    val alpha3 = alpha + alpha2ProductComplement;

    require(alpha3 != 0.0) {"Output alpha cannot be zero"}

    val rplus = (foreground.r * alpha + background.r * alpha2ProductComplement) / alpha3;
    val gplus = (foreground.g * alpha + background.g * alpha2ProductComplement) / alpha3;
    val bplus = (foreground.b * alpha + background.b * alpha2ProductComplement) / alpha3;

    return Color(rplus.roundToInt(), gplus.roundToInt(), bplus.roundToInt(), (255 * alpha3).roundToInt())
}
