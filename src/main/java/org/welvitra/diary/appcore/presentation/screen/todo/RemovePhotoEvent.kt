package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.appcore.entity.Photo

data class RemovePhotoEvent(val photo: Photo) : TodoEvent()
