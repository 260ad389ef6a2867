/*
 * Picks notification text and tint colours by the system night mode. With an accent colour, dark
 * mode uses its ensureLight variant and light mode its ensureDark variant. Without one, fixed
 * theme colours apply. The RemoteViews helpers set a background tint by name through
 * setColorStateList and return early below API 31.
 */
package app.ixbetro.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import org.welvitra.diary.appcore.entity.support.Color
import org.torsavan.diary.R

/**
 * True only when the night bits of uiMode equal UI_MODE_NIGHT_YES, so an undefined night mode
 * counts as light.
 */
fun Context.isDarkModeActive(): Boolean =
    resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun notificationTitleTextColor(
    context: Context,
    color: org.welvitra.diary.appcore.entity.support.Color?
): Int = when {
    color != null && context.isDarkModeActive() -> color.ensureLight.toAndroidInt()
    color != null -> color.ensureDark.toAndroidInt()
    context.isDarkModeActive() -> ContextCompat.getColor(context, R.color.timer_text_dark_theme)
    else -> ContextCompat.getColor(context, R.color.timer_text_light_theme)
}

fun notificationSubtitleTextColor(
    context: Context,
    color: org.welvitra.diary.appcore.entity.support.Color?
): Int {
    val dark = context.isDarkModeActive()
    return if (color != null) {
        (if (dark) color.ensureLight else color.ensureDark).toAndroidInt() and 0xFFFFFF or SUBTITLE_ALPHA_MASK
    } else {
        if (dark) SUBTITLE_COLOR_DARK else SUBTITLE_COLOR_LIGHT
    }
}

// View setter invoked through RemoteViews.setColorStateList, used on API 31+ only.
@Suppress("SpellCheckingInspection")
private const val SET_BACKGROUND_TINT_LIST = "setBackgroundTintList"

fun RemoteViews.applySwatchTint(
    viewId: Int,
    color: org.welvitra.diary.appcore.entity.support.Color?,
    context: Context
) {
    // A null colour leaves the view's existing tint unchanged.
    val argb = color ?: return
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) return
    val tint = if (context.isDarkModeActive()) argb.ensureLight else argb.ensureDark
    setColorStateList(
        viewId, SET_BACKGROUND_TINT_LIST,
        ColorStateList.valueOf(tint.toAndroidInt())
    )
}

/**
 * Fixed dismiss tints are translucent white for dark mode and translucent black for light mode,
 * and neither depends on an accent colour.
 */
private const val DISMISS_COLOR_DARK = 0x66FFFFFF.toInt()
private const val DISMISS_COLOR_LIGHT = 0x33000000

/**
 * .toInt() is needed because these literals exceed Int.MAX_VALUE and would otherwise be Long.
 */
private const val SUBTITLE_COLOR_DARK = 0xFFBBBBBB.toInt()
private const val SUBTITLE_COLOR_LIGHT = 0xFF666666.toInt()
private const val SUBTITLE_ALPHA_MASK = 0xCC000000.toInt()

/**
 * Unlike applySwatchTint, this takes no colour and always applies one of the two fixed dismiss
 * tints on API 31 and above.
 */
fun RemoteViews.applyDismissTint(viewId: Int, context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
    setColorStateList(
        viewId, SET_BACKGROUND_TINT_LIST,
        ColorStateList.valueOf(if (context.isDarkModeActive()) DISMISS_COLOR_DARK else DISMISS_COLOR_LIGHT)
    )
}
