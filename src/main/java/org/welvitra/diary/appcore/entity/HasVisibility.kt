package org.welvitra.diary.appcore.entity

/**
 * A reassignable visibility. The same interface as core's, which this package's entities implement.
 */
typealias HasVisibility = org.welvitra.diary.core.entity.HasVisibility
