package org.welvitra.diary.appcore.entity

/**
 * Holds one Swatch or null. The same interface as core's, which this package's entities implement.
 */
typealias HasSwatches = org.welvitra.diary.core.entity.HasSwatches
