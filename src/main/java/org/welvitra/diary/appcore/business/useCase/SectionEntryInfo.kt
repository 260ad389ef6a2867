/*
 * Holds a section's id, its type and an optional template string.
 */
package org.welvitra.diary.appcore.business.useCase

import org.welvitra.diary.appcore.entity.support.TodoSectionType

data class SectionEntryInfo(
        val id: String,
        val sectionType: TodoSectionType,
        val template: String?
)
