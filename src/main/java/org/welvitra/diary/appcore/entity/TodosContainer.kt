package org.welvitra.diary.appcore.entity

interface TodosContainer: HasTodo {
    var todos: List<String>
}
