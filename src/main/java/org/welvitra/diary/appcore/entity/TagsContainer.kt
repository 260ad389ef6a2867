package org.welvitra.diary.appcore.entity

/**
 * Tag ids, a mutable list. The same interface as core's, which this package's entities implement.
 */
typealias TagsContainer = org.welvitra.diary.core.entity.TagsContainer
