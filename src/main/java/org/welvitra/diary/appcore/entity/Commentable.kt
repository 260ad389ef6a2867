package org.welvitra.diary.appcore.entity

/**
 * Marker only. The same interface as core's, which this package's entities implement.
 */
typealias Commentable = org.welvitra.diary.core.entity.Commentable
