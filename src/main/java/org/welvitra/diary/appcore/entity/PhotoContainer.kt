package org.welvitra.diary.appcore.entity

/**
 * Holds at most one photo id. The same interface as core's, which this package's entities implement.
 */
typealias PhotoContainer = org.welvitra.diary.core.entity.PhotoContainer
