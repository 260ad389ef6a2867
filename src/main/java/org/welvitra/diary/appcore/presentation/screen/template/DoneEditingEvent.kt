/*
 * Template event carrying the edited title, entry title and entry text as Strings.
 */
package org.welvitra.diary.appcore.presentation.screen.template

data class DoneEditingEvent(val title: String, val entryTitle: String, val entryText: String): TemplateEvent()
