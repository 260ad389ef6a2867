/*
 * Callable that returns the id of the section entity it was built with, reading the id at call
 * time rather than at construction.
 */
package org.welvitra.diary.business.usecase

import org.welvitra.diary.entity.TodoSectionEntity
import java.util.concurrent.Callable

internal class SectionIdCallable(private val entity: TodoSectionEntity): Callable<String> {
    override fun call(): String = sectionId()

    fun sectionId(): String = entity.id
}
