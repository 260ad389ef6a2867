package org.welvitra.diary.core.presentation.screen.templatesList

import kotlinx.serialization.Serializable

/**
 * A new entry from the template with this id.
 */
@Serializable
data class NewEntryWithTemplateEvent(val template: String) : TemplatesListEvent()
