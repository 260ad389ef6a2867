package org.welvitra.diary.appcore.entity

/**
 * Photo ids, a mutable list. The same interface as core's, which this package's entities implement.
 */
typealias PhotosContainer = org.welvitra.diary.core.entity.PhotosContainer
