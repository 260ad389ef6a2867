package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.TodosContainer

data class SetContainerEvent(val container: Item<out TodosContainer>): EditTodoEvent()
