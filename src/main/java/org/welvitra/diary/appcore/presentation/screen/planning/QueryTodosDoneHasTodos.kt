package org.welvitra.diary.appcore.presentation.screen.planning

import org.welvitra.diary.appcore.architecture.Result

object QueryTodosDoneHasTodos : Result()
