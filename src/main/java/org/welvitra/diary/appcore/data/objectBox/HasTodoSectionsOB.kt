package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.appcore.entity.Entity

interface HasTodoSectionsOB<T : Entity> : BaseModelOB<T> {
    var todoSections: String?
}
