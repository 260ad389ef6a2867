/*
 * Template event that carries an entry title string, the same payload as ToUpdateEntryTitle.
 */
package org.welvitra.diary.core.presentation.screen.template

data class UpdateEntryTitleEvent(val entryTitle: String) : TemplateEvent()
