/*
 * Fills a FloatingActionsMenu with mini buttons built from FabAction entries and keeps a
 * full-screen overlay in step with the menu. The menu listener shows the overlay on expand and
 * hides it on collapse. Tapping the overlay collapses the menu. setActions swaps the whole button
 * set. hide and show slide the menu out and in, and the shared onAnimation flag makes sure only
 * one slide runs at a time.
 */
package org.welvitra.diary.ui.widget

import android.content.Context
import android.view.View
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.utils.extensionFunction.animateTranslateY
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.visible

class FabHelper(val context: Context, val fab: FloatingActionsMenu, val fabOverlay: View, vararg actions: FabAction) {
    /**
     * Starts as the vararg array and is replaced wholesale by setActions.
     */
    private var actions: Array<out FabAction> = actions
    /**
     * Tracks exactly the buttons this helper added, so setActions can remove them and leave other
     * menu children alone.
     */
    private var buttons: MutableList<FloatingActionButton> = mutableListOf()
    /**
     * Set when a slide starts and cleared only in its end callback. Any hide or show call made
     * while a slide is running is dropped, not queued.
     */
    private var onAnimation: Boolean = false
    init {
        // Runs after the field initializers, so actions is already set when the buttons are built.
        addButtons()
        fab.setOnFloatingActionsMenuUpdateListener(object : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuCollapsed() {
                fabOverlay.gone()
            }

            override fun onMenuExpanded() {
                fabOverlay.visible()
            }
        })
        fabOverlay.onClick {
            fab.collapse()
            // Hides the overlay directly as well as through the collapse listener.
            fabOverlay.gone()
        }
    }
    /**
     * The old buttons must be removed and the list cleared before adding new ones. Otherwise the
     * menu would keep stale buttons alongside the new set.
     */
    fun setActions(actions: Array<FabAction>) {
        buttons.forEach {
            fab.removeButton(it)
        }
        buttons.clear()
        this.actions = actions
        addButtons()
    }

    fun hide() {
        // Does nothing if the menu is already hidden or a slide is running.
        if (!onAnimation && fab.isShown) {
            onAnimation = true
            fab.animateTranslateY(500.0f, 0f, {
                onAnimation = false
                // The menu becomes gone only once the slide has finished.
                fab.gone()
            })
        }
    }

    fun show() {
        if (!onAnimation && !fab.isShown) {
            onAnimation = true
            // The menu is made visible before the slide starts, so the whole movement can be seen.
            fab.visible()
            fab.animateTranslateY(0.0f, 500f, {
                onAnimation = false
            })
        }
    }

    private fun addButtons() {
        actions.forEach { action ->
            try {
                fab.addButton(FloatingActionButton(context).apply {
                    setIcon(action.iconRes)
                    setColorNormalResId(action.colorNormalRes)
                    setColorPressedResId(action.colorPressedRes)
                    size = FloatingActionButton.SIZE_MINI
                    title = context.getString(action.titleRes)

                    onClick {
                        // The menu is collapsed before the entry's callback runs.
                        fab.collapse()
                        action.onClick()
                    }
                    buttons.add(this)
                })
            } catch (e: Exception) {
                // A failure while building one button is logged, and the loop goes on to the next
                // action.
                logException(e)
            }
        }
    }
}
