/*
 * Unbinds every bound view, looping over a copy so that unbindView can change didBindViews
 * mid-loop.
 */
@file:JvmName("ViewControllerKt")

package org.welvitra.diary.appcore.architecture

fun ViewController<*, *>.unbindAllViews() {
    didBindViews.toList().forEach { viewId ->
        unbindView(viewId)
    }
}
