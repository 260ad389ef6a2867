package org.welvitra.diary.appcore.entity

/**
 * A text, for entities and non-entities alike. The same interface as core's, which this package's entities implement.
 */
typealias HasText = org.welvitra.diary.core.entity.HasText
