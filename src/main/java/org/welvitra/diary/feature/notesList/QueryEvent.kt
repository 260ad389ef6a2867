/*
 * Event carrying a replacement query spec for the notes list.
 */
package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.data.repository.base.QuerySpec

data class QueryEvent(val querySpec: QuerySpec): NotesListEvent()
