package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.support.TodoSectionState

data class SetItemStateEvent(val noteItem: String, val state: TodoSectionState) : TimelineEvent()
