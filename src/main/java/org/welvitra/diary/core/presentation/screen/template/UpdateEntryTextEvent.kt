/*
 * Template event that carries entry text, the same payload ToUpdateEntryText holds as a Result.
 */
package org.welvitra.diary.core.presentation.screen.template

data class UpdateEntryTextEvent(val entryText: String) : TemplateEvent()
