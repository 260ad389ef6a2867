package org.welvitra.diary.core.entity

interface HasSingleTodoOB<T: Entity>: BaseModelOB<T>{
    var todos: String
}
