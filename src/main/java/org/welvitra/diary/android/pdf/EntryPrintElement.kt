/*
 * Models the pieces of a printed diary entry (photo, title, date, body text and a detail block),
 * and each piece reports its height at a given page width so pages can be filled. Text pieces
 * measure their wrapped text with a StaticLayout at the page width minus both side margins, then
 * add fixed padding from MyPage. The two shared paints in the companion set the text sizes used
 * for that measuring.
 */
package org.welvitra.diary.android.pdf

import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

sealed class EntryPrintElement {

    companion object {
         /**
          * Used to measure every Title element.
          */
         val titlePaint = TextPaint().apply {
         textSize = MyPage.TITLE_TEXT_SIZE
         }

         val bodyTextPaint = TextPaint().apply {
         textSize = MyPage.BODY_TEXT_SIZE
         }

     }

        data class Photo(val printPhoto: PrintPhoto): EntryPrintElement() {
        /**
         * The page width is ignored here: the photo's own content height plus a divider gap.
         */
        override fun getHeight(pageWidth: Int) = printPhoto.contentHeight + MyPage.PHOTO_DIVIDER_SIZE

        }

        data class Title(val title: String): EntryPrintElement() {
        override fun getHeight(pageWidth: Int): Int {
            // For example, a 595-wide page lays the title out 595 - 72 = 523 wide, and the wrapped
            // height gets 24 added.
            return getTextHeight(title, titlePaint, pageWidth - MyPage.BOTH_SIDE_MARGIN) + MyPage.TITLE_PADDING
        }

        }

        data class Date(val date: String): EntryPrintElement() {
        override fun getHeight(pageWidth: Int): Int {
            return getTextHeight(date, bodyTextPaint, pageWidth - MyPage.BOTH_SIDE_MARGIN) + MyPage.DATE_PADDING
        }

        }


        data class BodyText(val bodyText: String): EntryPrintElement() {
        override fun getHeight(pageWidth: Int): Int {
            return getTextHeight(bodyText, bodyTextPaint, pageWidth - MyPage.BOTH_SIDE_MARGIN) + MyPage.BODY_TEXT_PADDINGS
        }

        }

        data class Detail(val details: List<PrintDetails>, val place: String?): EntryPrintElement() {
        override fun getHeight(pageWidth: Int): Int {
            // Details are counted as one line each and are not measured. For example, 3 details
            // with a place give 3*24 + 36 + 12 = 120.
            return details.size * MyPage.DETAIL_LINE_HEIGHT + (if (place != null) MyPage.SIDE_MARGIN else 0) + MyPage.DETAIL_PADDINGS
        }

        }

    /**
     * The paint must be a TextPaint, or the cast throws. Line spacing is multiplier 1 with no
     * extra space and no font padding, so the height is just the wrapped lines.
     */
    protected fun getTextHeight(text: String, paint: Paint, width: Int): Int {
        val textLayout = StaticLayout(text, paint as TextPaint?, width,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        return textLayout.height
    }

    abstract fun getHeight(pageWidth: Int): Int
}
