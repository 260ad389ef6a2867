package org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity

import org.welvitra.diary.android.adapter.BaseItemsProvider
import org.welvitra.diary.android.adapter.SingleItemTypeProvider
import org.welvitra.diary.entity.TodoSectionEntity

class TodoSectionItemsProvider(
        isToday: Boolean,
        todoSections: List<TodoSectionEntity>
): BaseItemsProvider<TodoSectionAdapterItem, TodoSectionEntity, SingleItemTypeProvider<TodoSectionEntity>>(todoSections, SingleItemTypeProvider()) {

    /**
     * Reassigning this affects only items converted afterwards. Items already built keep the old
     * value.
     */
    var isToday = isToday

    /**
     * The index is ignored. Every item gets the provider's current isToday.
     */
    override fun convertItemDataToAdapterItem(item: TodoSectionEntity, index: Int): TodoSectionAdapterItem {
        return TodoSectionAdapterItem(item, isToday)
    }
}
