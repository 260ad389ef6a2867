package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasTodosOB<T : Entity> : BaseModelOB<T> {
    var todos: String?
}
