package org.welvitra.diary.android

import org.welvitra.diary.appcore.entity.TodoSection

/**
 * Carries the affected section; as a data class, events with equal sections are equal.
 */
data class TodoSectionDismissed(val todoSection: TodoSection) : AppEvent()
