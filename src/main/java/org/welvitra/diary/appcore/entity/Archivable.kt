package org.welvitra.diary.appcore.entity

/**
 * Adds only an archived flag on top of Entity. The same interface as core's, which this package's entities implement.
 */
typealias Archivable = org.welvitra.diary.core.entity.Archivable
