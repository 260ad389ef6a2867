package app.ixbetro.utils

import android.content.Context
import android.content.Intent
import app.ixbetro.MyApplication
import app.ixbetro.android.BaseFlutterActivity
import app.ixbetro.os.AndroidAppContext
import app.ixbetro.os.AndroidViewContext
import component.di.AppContext
import component.di.AppLifeCycleDelegate
import component.di.ViewContext

fun Intent?.contentString(): String {
    if (this == null) return "intent null"
    val bundle = this.extras ?: return "bundle null"
    return bundle.keySet().map {
        "key: $it value: ${bundle[it]}"
    }.joinToString()
}

fun Context.dpToPixel(dp: Int): Int {
    val density = this.resources.displayMetrics.density
    // Truncates toward zero: 3 dp at density 2.625 gives 7.875, returned as 7.
    return (dp.toFloat() * density).toInt()
}

fun Int.convertColorIntToHex(): String {
    // The mask drops the alpha byte: 0xFF112233 becomes "#112233".
    return String.format("#%06X", 0xFFFFFF and this)
}

/**
 * A null viewContext yields null, but a non-Android context throws ClassCastException.
 */
val AppLifeCycleDelegate.activity: BaseFlutterActivity?
    get() = (this.viewContext as AndroidViewContext?)?.activity

val AppLifeCycleDelegate.app: MyApplication
    get() = (this.appContext as AndroidAppContext).app

val AppContext.app: MyApplication
    get() = (this as AndroidAppContext).app

val ViewContext.activity: BaseFlutterActivity
    get() = (this as AndroidViewContext).activity

fun List<String>.toOBString(): String {
    return joinToString(separator = "|")
}
