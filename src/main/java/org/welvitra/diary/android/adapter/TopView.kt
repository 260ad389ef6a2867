/*
 * Describes a view shown above an item by its layout resource and view id. Title writes its text
 * into that layout's group_title TextView.
 */
package org.welvitra.diary.android.adapter

import android.view.View
import android.widget.TextView
import org.welvitra.diary.R
import org.welvitra.diary.utils.extensionFunction.find

sealed class TopView(val layoutRes: Int, val viewId: Int) {

    abstract fun bindView(view: View)

    class Title(private val title: String) : TopView(R.layout.items_group_title, R.id.group_title) {
        override fun bindView(view: View) {
            view.find<TextView>(R.id.group_title).text = title
        }
    }
}
