package entity.support.ui

import entity.Organizer
import entity.Todo
import entity.TodoSection
import entity.support.UIItem

data class UITodoSection(
        override val entity: TodoSection,
        val todo: Todo,
        val todoFirstPhoto: UIJIFile?,
        val todoPhotosCount: Int,
        val organizers: List<UIItem.Valid<Organizer>>
): UIEntity<TodoSection>(entity, todo.title)
