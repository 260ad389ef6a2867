/*
 * Template event that carries replacement entry text as a plain string.
 */
package org.welvitra.diary.appcore.presentation.screen.template

data class UpdateEntryTextEvent(val entryText: String): TemplateEvent()
