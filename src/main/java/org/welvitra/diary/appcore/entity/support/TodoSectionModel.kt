package org.welvitra.diary.appcore.entity.support

import entity.TodoSection

data object TodoSectionModel: EntityModel<TodoSection>() {
    override val schema: Int
        get() = 1
}
