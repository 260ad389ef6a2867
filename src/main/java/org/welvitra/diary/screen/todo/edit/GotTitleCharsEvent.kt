/*
 * Event carrying title characters as a CharSequence, with no other payload.
 */
package org.welvitra.diary.screen.todo.edit

data class GotTitleCharsEvent(val titleChars: CharSequence): EditTodoEvent()
