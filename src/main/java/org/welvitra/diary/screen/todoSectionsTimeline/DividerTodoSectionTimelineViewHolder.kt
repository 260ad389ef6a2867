package org.welvitra.diary.screen.todoSectionsTimeline

import android.view.View
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionTimeline

class DividerTodoSectionTimelineViewHolder(itemView: View) : ViewHolder.Normal<TodoSectionTimeline.Divider>(itemView) {
    /**
     * Intentionally empty, because there is nothing to refresh on rebind.
     */
    override fun bindItemData(item: AdapterItem.Item<TodoSectionTimeline.Divider>) {

    }

}
