package org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.TodoSection

data class GotTaskOccurrence(val occurrence: TodoSection) : Result()
