package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasTodoSectionsOB<T : Entity> : BaseModelOB<T> {
    var todoSections: String?
}
