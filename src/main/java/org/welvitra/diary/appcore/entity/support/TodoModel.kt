package org.welvitra.diary.appcore.entity.support

import entity.Todo

data object TodoModel: EntityModel<Todo>() {
    override val schema: Int
        get() = 1
}
