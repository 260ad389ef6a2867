/*
 * Passes the database and TemplateModel to GetAllUserDataForExport.queryEntities. The out
 * projection lets the list hold any Template subtype.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Template
import org.welvitra.diary.core.data.LocalDatabase

suspend fun exportTemplateEntities(database: LocalDatabase): List<EntityStoringData<out Template>> = GetAllUserDataForExport.queryEntities(database, TemplateModel)
