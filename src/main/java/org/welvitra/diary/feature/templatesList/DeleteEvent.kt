/*
 * Event asking for the template with this id to be deleted.
 */
package org.welvitra.diary.feature.templatesList

data class DeleteEvent(val id: String): TemplatesListEvent()
