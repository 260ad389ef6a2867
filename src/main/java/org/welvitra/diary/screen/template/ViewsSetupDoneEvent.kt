/*
 * A TemplateEvent carrying the title, entry title and entry text, compared by value.
 */
package org.welvitra.diary.screen.template

data class ViewsSetupDoneEvent(val title: CharSequence, val entryTitle: CharSequence, val entryText: CharSequence): TemplateEvent()
