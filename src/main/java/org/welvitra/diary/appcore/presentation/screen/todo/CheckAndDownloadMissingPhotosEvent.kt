package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.appcore.entity.Todo

data class CheckAndDownloadMissingPhotosEvent(val todo: Todo) : TodoEvent()
