package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection

data class UITodoSection(
        override val entity: TodoSection,
        val todo: Todo,
        val todoFirstPhoto: UIPhoto?,
        val todoPhotosCount: Int,
        val detailItems: List<DetailItem>
) : UIEntity<TodoSection>(entity)
