/*
 * Event carrying a single Note, declared as a SearchEvent subtype.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.entity.Note

data class ToggleArchiveEvent(val note: Note): SearchEvent()
