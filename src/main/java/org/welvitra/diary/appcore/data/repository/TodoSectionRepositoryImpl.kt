package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel

class TodoSectionRepositoryImpl(override val helper: RepositoryHelper<TodoSection>): TodoSectionRepository {
    override val model: EntityModel<TodoSection> = TodoSectionModel as EntityModel<TodoSection>
}
