/*
 * Adapts a Kotlin lambda to Android's dialog dismiss listener, running the lambda each time a
 * dismissal is reported.
 */
package org.welvitra.diary.screen.main

import android.content.DialogInterface

internal class DismissListener(private val callback: () -> Unit) : DialogInterface.OnDismissListener {

  override fun onDismiss(dialog: DialogInterface?) {
    callback.invoke()
  }
}
