package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Todo
import org.welvitra.diary.core.data.LocalDatabase

suspend fun exportTodoEntities(database: LocalDatabase): List<EntityStoringData<Todo>> = GetAllUserDataForExport.queryEntities(database, TodoModel)
