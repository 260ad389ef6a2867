package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.TodoSection
import org.welvitra.diary.core.data.LocalDatabase

suspend fun exportTodoSectionEntities(database: LocalDatabase): List<EntityStoringData<TodoSection>> = GetAllUserDataForExport.queryEntities(database, TodoSectionModel)
