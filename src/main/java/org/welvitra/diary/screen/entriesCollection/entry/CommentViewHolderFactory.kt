/*
 * Creates a CommentViewHolder around a freshly inflated item_comment layout on each call; the
 * position argument only fits the (ViewGroup, Int) factory shape and is ignored.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.feature.adapter.CommentViewHolder
import org.welvitra.diary.utils.extensionFunction.inflateView

object CommentViewHolderFactory: (ViewGroup, Int) -> CommentViewHolder {
    override fun invoke(viewGroup: ViewGroup, position: Int): CommentViewHolder = createViewHolder(viewGroup, position)

    fun createViewHolder(viewGroup: ViewGroup, position: Int) = CommentViewHolder(viewGroup.inflateView(R.layout.item_comment))

}
