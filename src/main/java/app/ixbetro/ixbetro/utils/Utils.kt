/*
 * Small Android helpers: they print an intent's extras as text, convert dp to pixels and format a
 * color int as hex. They also cast the shared DI context interfaces to their Android types to
 * reach the application or the activity.
 */
package app.ixbetro.ixbetro.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import app.ixbetro.MyApplication
import app.ixbetro.android.BaseFlutterActivity
import app.ixbetro.os.AndroidAppContext
import app.ixbetro.os.AndroidViewContext
import component.di.AppContext
import component.di.AppLifeCycleDelegate
import component.di.ViewContext

fun Intent?.contentString(): String {
    this ?: return "intent null"
    val extras: Bundle? = this.extras
    extras ?: return "bundle null"
    val strings = extras.keySet().map {
        "key: $it value: ${extras.get(it)}"
    }
    return strings.joinToString()
}

fun Context.dpToPixel(dp: Int): Int {
    val displayMetrics: DisplayMetrics = resources.displayMetrics
    val logicalDensity = displayMetrics.density
    // The product is truncated toward zero, so 3 dp at density 1.5 gives 4.5 and then 4 px.
    return (dp * logicalDensity).toInt()
}

fun Int.convertColorIntToHex(): String {
    // Masking with 0xFFFFFF drops the alpha byte, so 0xFF336699 becomes "#336699".
    return String.format("#%06X", 0xFFFFFF and this)
}

val AppLifeCycleDelegate.activity: BaseFlutterActivity?
    get() = (viewContext as AndroidViewContext?)?.activity

val AppLifeCycleDelegate.app: MyApplication get() = (appContext as AndroidAppContext).app
val AppContext.app: MyApplication get() = (this as AndroidAppContext).app
val ViewContext.activity: BaseFlutterActivity get() = (this as AndroidViewContext).activity

fun List<String>.toOBString(): String = this.joinToString("|")
