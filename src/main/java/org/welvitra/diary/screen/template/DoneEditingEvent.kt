/*
 * A template event holding the edited title, the entry title and the entry text.
 */
package org.welvitra.diary.screen.template

data class DoneEditingEvent(val title: String, val entryTitle: String, val entryText: String): TemplateEvent()
