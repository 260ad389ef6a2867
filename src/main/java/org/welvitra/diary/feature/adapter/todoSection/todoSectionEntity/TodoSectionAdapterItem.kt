package org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity

import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.SingleItemType
import org.welvitra.diary.entity.TodoSectionEntity

/**
 * Being a data class, equality includes isToday, so the same section with a different isToday is a
 * different item.
 */
data class TodoSectionAdapterItem(val section: TodoSectionEntity, val isToday: Boolean) : AdapterItem<TodoSectionEntity>(SingleItemType(), section)
