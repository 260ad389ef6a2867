package org.welvitra.diary.appcore.entity

interface TodoContainer: HasTodo {
    var todo: String?
}
