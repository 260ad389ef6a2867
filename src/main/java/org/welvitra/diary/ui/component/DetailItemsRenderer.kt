/*
 * Writes the first three detail items into a TextView as one spanned line. Each item becomes a "
 * title " segment whose first space is replaced by a 12 dp icon, tinted with the view's current
 * text color. Items after index 2 are skipped, and an empty list sets empty text.
 */
package org.welvitra.diary.ui.component

import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView
import org.welvitra.diary.android.Android
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromEntity
import org.welvitra.diary.utils.extensionFunction.getIconRes

object DetailItemsRenderer {
    fun render(detailItems: List<DetailItem>, textView: TextView) {
        val spannable = SpannableStringBuilder("")
        detailItems.forEachIndexed { index, detailItem ->
            if (index < 3) {
                spannable.append("  " + detailItem.title + " ")
                val icon = Android.getDrawable(textView.context, EntityModel.fromEntity(detailItem).getIconRes())
                val iconSize = Android.dpToPixel(12)
                icon.setBounds(0, 0, iconSize, iconSize)
                // SRC_IN keeps the icon's shape but paints it fully in the text color.
                icon.setColorFilter(textView.currentTextColor, PorterDuff.Mode.SRC_IN)
                val imageSpan = ImageSpan(icon, ImageSpan.ALIGN_BASELINE)
                // Points back at the first space of the segment just appended: for an empty
                // builder and title "Run", the builder reads "  Run " with length 6, and 6 - 3 - 2
                // - 1 = 0, so the icon covers index 0 and leaves one space before the title.
                val start = spannable.length - detailItem.title.length - 2 - 1
                spannable.setSpan(imageSpan, start, start + 1, 0)
            }
        }
        textView.text = spannable
    }
}
