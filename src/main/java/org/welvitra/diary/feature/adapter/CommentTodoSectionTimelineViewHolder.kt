package org.welvitra.diary.feature.adapter

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.extensionFunction.formatTimeStamp
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionTimeline

class CommentTodoSectionTimelineViewHolder(itemView: View) : ViewHolder.Normal<TodoSectionTimeline.Comment>(itemView) {

    /**
     * bindView resolves the view lazily, on its first access through this property.
     */
    val date: TextView by bindView(R.id.date)
    val commentText: TextView by bindView(R.id.comment)

    override fun bindItemData(item: AdapterItem.Item<TodoSectionTimeline.Comment>) {
        // itemData is the timeline wrapper, and the Comment entity itself sits in its comment
        // property.
        val section = item.itemData
        val comment = section.comment
        date.text = comment.dateCreated.formatTimeStamp()
        commentText.text = comment.text
    }
}
