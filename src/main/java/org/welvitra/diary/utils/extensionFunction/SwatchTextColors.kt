package org.welvitra.diary.utils.extensionFunction

import android.support.v7.graphics.Palette
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Text colours readable on the swatch's colour (title and body text), worked out by Palette as for
 * any extracted swatch.
 */
val Swatch.primaryTextColor: Int get() = Palette.Swatch(color.toAndroidInt(), 1).titleTextColor

val Swatch.secondaryTextColor: Int get() = Palette.Swatch(color.toAndroidInt(), 1).bodyTextColor
