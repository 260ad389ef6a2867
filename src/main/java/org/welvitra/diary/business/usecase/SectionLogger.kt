package org.welvitra.diary.business.usecase

import io.reactivex.functions.Consumer
import org.welvitra.diary.models.Todo
import org.welvitra.diary.models.TodoSection
import timber.log.Timber

internal object SectionLogger: Consumer<TodoSection> {
    override fun accept(it: TodoSection) {
        Timber.e("onDueSectionForAMonth ${(it.todosLocal.first() as Todo).title} state = ${it.state}")
    }
}
