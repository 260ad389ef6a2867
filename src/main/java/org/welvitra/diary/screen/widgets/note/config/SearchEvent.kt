/*
 * Event carrying the search field's text after each user edit.
 */
package org.welvitra.diary.screen.widgets.note.config

data class SearchEvent(val key: String): NoteWidgetConfigEvent()
