/*
 * A search event naming an entry to delete; as a plain class it compares by identity.
 */
package org.welvitra.diary.core.presentation.screen.search

class EntryDeleteEvent(val entry: String) : SearchEvent()
