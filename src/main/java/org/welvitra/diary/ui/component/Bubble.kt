/*
 * Shows a short-lived tooltip above an image button. It builds one Tooltip with fixed colors,
 * corner radius, text size and top gravity, then posts two runnables on the same Handler: at 500
 * ms it shows the tooltip and tints the button, and at 2500 ms it dismisses the tooltip and clears
 * the tint, so the bubble stays up about two seconds. Both runnables first check that the button's
 * Activity is not destroyed, and they log and swallow any exception.
 */
package org.welvitra.diary.ui.component

import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.widget.ImageButton
import com.tooltip.Tooltip
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.appcore.extensionFunction.loge

object Bubble {
    fun show(text: String, button: ImageButton) {
        // Blank or whitespace-only text builds and schedules nothing.
        if (text.isNotBlank()) {
            val tooltip = Tooltip.Builder(button)
                    .setText(text)
                    .setBackgroundColor(Android.getColor(R.color.colorPrimary))
                    .setTextColor(Color.WHITE)
                    .setCornerRadius(R.dimen.dp_4)
                    .setGravity(Gravity.TOP)
                    .setTextSize(R.dimen.text_little_small)
                    .build()
            // The no-argument Handler binds to the calling thread's Looper, so show must run on a
            // thread that has one.
            val handler = Handler()
            handler.postDelayed(object : java.lang.Runnable {
                override fun run() {
                    try {
                        // The cast throws if the button's context is not an Activity; the catch
                        // below logs it, and the tooltip is then not shown.
                        if (!(button.context as android.app.Activity).isDestroyed) {
                            tooltip.show()
                            button.setColorFilter(Android.getColor(R.color.colorPrimary))
                        }
                    } catch (e: Exception) {
                        LoggerImpl.e { "EntryViewController showPlaceBubble: show" }
                    }

                }
            }, 500)
            // Uses the same handler and tooltip instance as the show step, so it dismisses exactly
            // the bubble shown 2000 ms earlier.
            handler.postDelayed(object : java.lang.Runnable {
                override fun run() {
                    try {
                        if (!(button.context as android.app.Activity).isDestroyed) {
                            tooltip.dismiss()
                            button.clearColorFilter()
                        }
                    } catch (e: Exception) {
                        loge { "Bubble show: $e" }
                    }

                }
            }, 2500)
        }
    }
}
