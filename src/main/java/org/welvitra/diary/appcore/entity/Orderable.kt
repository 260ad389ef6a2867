package org.welvitra.diary.appcore.entity

/**
 * An order between MIN (0.0) and MAX (2,000,000.0). The same interface as core's, which this package's entities implement.
 */
typealias Orderable = org.welvitra.diary.core.entity.Orderable
