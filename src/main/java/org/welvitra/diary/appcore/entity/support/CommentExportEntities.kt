/*
 * Builds the comment export list by handing the database and CommentModel to the shared
 * getAllEntitiesForExport helper.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Comment
import entity.EntityStoringData
import org.welvitra.diary.core.data.LocalDatabase

suspend fun commentExportEntities(database: LocalDatabase): List<EntityStoringData<Comment>> =
    getAllEntitiesForExport(database, CommentModel)
