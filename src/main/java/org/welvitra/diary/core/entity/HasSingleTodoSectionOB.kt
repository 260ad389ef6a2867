package org.welvitra.diary.core.entity

interface HasSingleTodoSectionOB<T: Entity>: BaseModelOB<T>{
    var todoSections: String
}
