package org.welvitra.diary.appcore.entity.support

/**
 * The todo interval kinds (NoSpecify, Days, Weeks, Months; fromInt/intValue) are those of
 * org.welvitra.diary.entity.
 */
typealias IntervalType = org.welvitra.diary.entity.IntervalType
