package org.welvitra.diary.core.entity.support

import entity.support.UIItem
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.entity.DetailItem

data class UITodoSection (
        override val entity: TodoSection,
        val todo: Todo,
        val todoFirstPhoto: UIPhoto?,
        val todoPhotosCount: Int,
        val detailItems: List<UIItem<DetailItem>>
): UIEntity<TodoSection>(entity)
