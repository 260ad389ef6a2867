/*
 * Binds a comment shown beneath its commentable in the timeline. One line combines the comment
 * timestamp, an optional " - title" and, only when a mood is set, a trailing "  -" that receives
 * the mood span. The comment text fills the second view.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.appcore.extensionFunction.formatTimeStamp
import org.welvitra.diary.utils.extensionFunction.addAsSpannableToCaption
import org.welvitra.diary.utils.extensionFunction.toUI

class CommentUnderCommentableTimelineViewHolder(itemView: View) : ViewHolder.Normal<Timeline.CommentUnderCommentable>(itemView) {
    val date: TextView by bindView(R.id.date)
    val commentText: TextView by bindView(R.id.comment)

    override fun bindItemData(item: AdapterItem.Item<Timeline.CommentUnderCommentable>) {
        val comment = item.itemData.comment.entity
        //date: commentDate - commentableTitle
        val textString = comment.dateCreated.formatTimeStamp() +
                (item.itemData.commentableTitleToDisplay?.let { " - $it" } ?: "") +
                if (comment.moodAndFeels?.mood  == null) "" else "  -"
        // indexOfLast picks the final '-', which is the appended one when a mood is set; for "… -
        // Walk  -" the range covers only the last character. Without a mood it falls on whichever
        // '-' remains, or on -1 to 0 when there is none.
        comment.moodAndFeels.toUI().addAsSpannableToCaption(date, textString, textString.indexOfLast { it == '-' }, textString.indexOfLast { it == '-' } + 1 )
        commentText.text = comment.text
    }
}
