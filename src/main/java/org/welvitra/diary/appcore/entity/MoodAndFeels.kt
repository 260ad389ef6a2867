package org.welvitra.diary.appcore.entity

/**
 * One mood paired with any number of feels, possibly none. The same class as core's, which this package's entities use.
 */
typealias MoodAndFeels = org.welvitra.diary.core.entity.MoodAndFeels
