package org.welvitra.diary.appcore.entity

/**
 * A nullable mood. The same interface as core's, which this package's entities implement.
 */
typealias HasMood = org.welvitra.diary.core.entity.HasMood
