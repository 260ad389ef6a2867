package org.welvitra.diary.appcore.entity

/**
 * A non-null description. The same interface as core's, which this package's entities implement.
 */
typealias HasDescription = org.welvitra.diary.core.entity.HasDescription
