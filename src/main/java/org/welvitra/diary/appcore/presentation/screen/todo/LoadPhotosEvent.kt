package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.appcore.entity.Todo

data class LoadPhotosEvent(val todo: Todo) : TodoEvent()
