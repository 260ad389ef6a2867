package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.data.LocalDatabase

/**
 * The NoteModel receiver decides which entity type getAll reads.
 */
suspend fun noteEntitiesForExport(database: LocalDatabase) = with(NoteModel) { database.getAll() }
