/*
 * Preference-backed properties that track the install date, the last review request and whether a
 * review may still be requested. Both dates are stored as longs, with 0L meaning unset.
 */
@file:JvmName("FeedbackUseCaseKt")

package org.welvitra.diary.appcore.business.useCase

import common.currentTime
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz

private const val INSTALL_DATE = "install_date"

// Stores the current time as the install date on first access.
internal val Preferences.installedDate: DateTimeDate?
    get() {
        // A stored 0L maps to null, so the first read stores the current time and later reads
        // return that same date.
        var installedDate = getLong(INSTALL_DATE, 0L).let { (if (it == 0L) null else it) }?.toDateTimeDateWithTz()
        if (installedDate == null) {
            val now = currentTime()
            setLong(INSTALL_DATE, now)
            installedDate = now.toDateTimeDateWithTz()
        }
        return installedDate
    }

private const val LAST_REVIEW_REQUEST = "lastReviewRequest"

internal var Preferences.lastReviewRequestDate: DateTimeDate?
    get() = getLong(LAST_REVIEW_REQUEST, 0L).let { if (it == 0L) null else it }?.toDateTimeDateWithTz()
    set(value) = setLong(LAST_REVIEW_REQUEST, value?.withTzMillis ?: 0L)

private const val IS_REVIEW_REQUESTED = "is_review_requested"
/**
 * The stored flag is the inverse of this property, so an unset key (false) reads as true, meaning
 * a review can be requested.
 */
internal var Preferences.canRequestReview: Boolean
    get() = !getBoolean(IS_REVIEW_REQUESTED, false)
    set(value) = setBoolean(IS_REVIEW_REQUESTED, !value)
