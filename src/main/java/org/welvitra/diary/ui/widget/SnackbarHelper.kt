/*
 * Wraps one reusable Snackbar that keeps a floating button clear of it. A callback registered once
 * slides the button by 48dp when the bar appears and slides it back when the bar is dismissed.
 * showWithAction replaces the text and the undo action each time before showing the bar.
 */
package org.welvitra.diary.ui.widget

import android.content.Context
import android.support.design.widget.Snackbar
import android.view.View
import org.welvitra.diary.R
import org.welvitra.diary.utils.extensionFunction.animateTranslateY
import org.welvitra.diary.utils.extensionFunction.dpToPixel

class SnackbarHelper(val context: Context, val parentView: View, val fab: View) {
    /**
     * Created once with placeholder text and a 3000 ms duration. Every later call reuses this same
     * instance.
     */
    val snackbar = Snackbar.make(parentView, "Text", 3000)

    init {
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onShown(sb: Snackbar?) {
                super.onShown(sb)
                // dpToPixel turns 48dp into pixels for the current display density. The end
                // callback is empty.
                fab.animateTranslateY(-snackbar.context.dpToPixel(48), 0f, {

                })
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                fab.animateTranslateY(0f, -snackbar.context.dpToPixel(48), {

                })
            }
        })
    }

    fun showWithAction(textRes: Int, onAction: () -> Unit) {
        snackbar.apply {
            setText(textRes)
            // Each call replaces the previous undo listener, so only the most recent onAction can
            // run.
            setAction(R.string.undo, object : View.OnClickListener {
                override fun onClick(view: View) {
                    onAction()
                }
            })
            show()
        }
    }

}
