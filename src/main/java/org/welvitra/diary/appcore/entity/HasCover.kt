package org.welvitra.diary.appcore.entity

/**
 * Declares no members of its own; it only combines swatches and photo containment. The same interface as core's, which this package's entities implement.
 */
typealias HasCover = org.welvitra.diary.core.entity.HasCover
