package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TodoModel

class TodoRepositoryImpl(override val helper: RepositoryHelper<Todo>): TodoRepository {
    override val model: EntityModel<Todo> = TodoModel as EntityModel<Todo>
}
