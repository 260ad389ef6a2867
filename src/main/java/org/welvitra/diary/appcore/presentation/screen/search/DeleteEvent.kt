/*
 * Search event carrying one Note; a data class, so equality compares notes.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.entity.Note

data class DeleteEvent(val note: Note): SearchEvent()
