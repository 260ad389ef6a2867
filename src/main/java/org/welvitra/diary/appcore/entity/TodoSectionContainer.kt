package org.welvitra.diary.appcore.entity

/**
 * Holds a todo section id (nullable). The same interface as core's, which this package's entities implement.
 */
typealias TodoSectionContainer = org.welvitra.diary.core.entity.TodoSectionContainer
