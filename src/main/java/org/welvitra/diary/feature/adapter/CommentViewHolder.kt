/*
 * Fills a list row straight from a Comment entity. The creation time, formatted by
 * formatTimeStamp, goes into the date view, and the comment's text goes into the comment view.
 * Each bind also writes a log line.
 */
package org.welvitra.diary.feature.adapter

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.extensionFunction.formatTimeStamp
import org.welvitra.diary.appcore.extensionFunction.loge

class CommentViewHolder(itemView: View) : ViewHolder.Normal<Comment>(itemView) {

    val date: TextView by bindView(R.id.date)
    val commentText: TextView by bindView(R.id.comment)

    override fun bindItemData(item: AdapterItem.Item<Comment>) {
        // This runs on every bind, so a log line appears each time the row is recycled for another
        // comment.
        loge(BindItemLogMessage)
        val comment = item.itemData
        date.text = comment.dateCreated.formatTimeStamp()
        commentText.text = comment.text
    }

    /**
     * A single shared object supplies the message, so binding creates no new function instance.
     */
    private object BindItemLogMessage: () -> String {
        override fun invoke(): String {
            return "CommentViewHolder bindItemData: "
        }
    }
}
