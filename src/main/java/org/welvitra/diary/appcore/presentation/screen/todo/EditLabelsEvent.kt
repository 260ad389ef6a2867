package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.core.entity.DetailItem

data class EditLabelsEvent(val labelsToAdd: List<DetailItem>, val labelToRemove: List<DetailItem>): TodoEvent()
