/*
 * Callback contract that receives the integer id of a tapped floating menu item.
 */
package org.welvitra.diary.ui.widget

interface OnFabItemClick {
    fun onItemClick(itemId: Int)
}
