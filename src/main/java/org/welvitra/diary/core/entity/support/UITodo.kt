package org.welvitra.diary.core.entity.support

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.core.entity.DetailItem

/**
 * Unlike sibling wrappers, detailItems holds bare DetailItem values, not UIItem wrappers.
 */
data class UITodo(
        override val entity: Todo,
        val photos: List<UIPhoto>,
        val detailItems: List<DetailItem>
): UIEntity<Todo>(entity)
