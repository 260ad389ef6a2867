package org.welvitra.diary.screen.planning

import org.welvitra.diary.appcore.architecture.Result

object QueryTodosDoneEmpty: Result()
