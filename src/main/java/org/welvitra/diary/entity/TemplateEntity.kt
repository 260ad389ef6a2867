/*
 * Wraps a Template; id is copied at construction, and the other properties read the template on
 * each access.
 */
package org.welvitra.diary.entity

import org.welvitra.diary.models.Template

class TemplateEntity(val template: Template) {
    val id = template.id
    val title
        get() = template.title
    val entryTitle
        get() = template.entryTitle
    val entryText
        get() = template.entryText
    val entriesCount: Int
        get() = template.entriesLocal.size

}
