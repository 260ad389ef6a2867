/*
 * Works as a plain function object that a list adapter can call to create comment row holders.
 */
package org.welvitra.diary.screen.note

import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.feature.adapter.CommentViewHolder
import org.welvitra.diary.utils.extensionFunction.inflateView

object CommentViewHolderFactory : (ViewGroup, Int) -> CommentViewHolder {
    override fun invoke(viewGroup: ViewGroup, viewType: Int): CommentViewHolder = createViewHolder(viewGroup, viewType)

    /**
     * Inflates the comment item layout under the parent; viewType is never read, so every comment
     * row gets the same layout.
     */
    fun createViewHolder(viewGroup: ViewGroup, viewType: Int) = CommentViewHolder(viewGroup.inflateView(R.layout.item_comment))
}
