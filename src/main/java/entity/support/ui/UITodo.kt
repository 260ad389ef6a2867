package entity.support.ui

import entity.Todo

data class UITodo(
        override val entity: Todo
): UIEntity<Todo>(entity, entity.title) {

}
