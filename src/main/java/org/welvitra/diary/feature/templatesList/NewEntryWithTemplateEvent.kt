/*
 * Event asking for a new entry built from the given template.
 */
package org.welvitra.diary.feature.templatesList

data class NewEntryWithTemplateEvent(val templateId: String): TemplatesListEvent()
