package org.welvitra.diary.ui

import android.support.v7.widget.Toolbar
import android.view.View

/**
 * Turns a toolbar into the contextual action bar of a multiple-choice mode: start shows it with
 * the menu and the navigation button, finish hides it again. Clicks go to the callback.
 */
class ContextualToolbarHelper(
        private val menuId: Int,
        private val navButtonDrawableId: Int,
        private val toolbar: Toolbar,
        private val callback: Callback
) {
    interface Callback {
        fun onMenuItemClick(id: Int)
        fun onNavigationButtonClick()
    }

    fun start() {
        toolbar.menu.clear()
        toolbar.inflateMenu(menuId)
        toolbar.setNavigationIcon(navButtonDrawableId)
        toolbar.setNavigationOnClickListener { callback.onNavigationButtonClick() }
        toolbar.setOnMenuItemClickListener {
            callback.onMenuItemClick(it.itemId)
            true
        }
        toolbar.visibility = View.VISIBLE
    }

    fun setTitle(title: String) {
        toolbar.title = title
    }

    fun finish() {
        toolbar.menu.clear()
        toolbar.setNavigationOnClickListener(null)
        toolbar.setOnMenuItemClickListener(null)
        toolbar.visibility = View.GONE
    }
}
