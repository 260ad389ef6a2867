package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Todo

/**
 * Equality compares photos and detailItems element by element, in order.
 */
data class UITodo(
        override val entity: Todo,
        val photos: List<UIPhoto>,
        val detailItems: List<DetailItem>
): UIEntity<Todo>(entity)
