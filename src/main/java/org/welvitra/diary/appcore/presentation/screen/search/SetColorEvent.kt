/*
 * Event carrying an id string and a color int, declared as a SearchEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.search

data class SetColorEvent(val id: String, val color: Int): SearchEvent()
