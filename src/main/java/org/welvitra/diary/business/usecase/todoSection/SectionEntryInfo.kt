package org.welvitra.diary.business.usecase.todoSection

import org.welvitra.diary.entity.TodoSectionType
import org.welvitra.diary.models.Template

/**
 * template may be null, so callers must handle a missing template.
 */
data class SectionEntryInfo(val id: String,
                            val sectionType: TodoSectionType,
                            val template: Template?)
