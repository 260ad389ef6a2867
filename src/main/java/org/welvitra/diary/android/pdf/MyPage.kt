/*
 * Holds the elements placed on one printed page and its page number. The companion holds the sizes
 * that EntryPrintElement uses for heights. getView inflates the print layout into the activity's
 * content view, has PageRenderer render this page into it, and returns that view.
 */
package org.welvitra.diary.android.pdf

import android.support.v4.app.FragmentActivity
import android.view.View
import org.welvitra.diary.R
import org.welvitra.diary.utils.extensionFunction.getContentView
import org.welvitra.diary.utils.extensionFunction.inflateView

data class MyPage(val elements: List<EntryPrintElement>, var pageNumber: Int) {

    companion object {
        val SIDE_MARGIN = 36
        /**
         * 72, subtracted from the page width to get the text layout width.
         */
        val BOTH_SIDE_MARGIN = SIDE_MARGIN * 2
        val BODY_TEXT_PADDINGS = 24
        val PHOTO_DIVIDER_SIZE = 6
        val TITLE_TEXT_SIZE = 18f
        val TITLE_PADDING = 24
        val DATE_PADDING = 12
        val BODY_TEXT_SIZE = 14f
        val DETAIL_TEXT_SIZE = 12f
        val DETAIL_LINE_HEIGHT = 24
        val DETAIL_PADDINGS = 12

    }

    fun getView(context: FragmentActivity): View {
        return PageRenderer(context.getContentView().inflateView(R.layout.entry_print_layout), this).apply {
            render()
        }.view
    }

}
