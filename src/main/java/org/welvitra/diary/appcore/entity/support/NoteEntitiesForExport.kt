package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.data.LocalDatabase

/**
 * NoteModel decides which entity type is read.
 */
suspend fun noteEntitiesForExport(database: LocalDatabase) = database._getAllUserDataForExport(NoteModel)
