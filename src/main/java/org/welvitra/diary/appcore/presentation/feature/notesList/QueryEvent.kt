/*
 * Wraps a QuerySpec as a notes-list event.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.core.data.repository.QuerySpec

data class QueryEvent(val querySpec: QuerySpec) : NotesListEvent()
