package org.welvitra.diary.appcore.business.useCase

import com.soywiz.klock.DateTime

// Orders pairs by their DateTime, latest first.
class DescendingByDateTime<T> : Comparator<Pair<T, DateTime>> {
    override fun compare(left: Pair<T, DateTime>, right: Pair<T, DateTime>): Int {
        // Swapped arguments reverse ascending order; equal times return zero.
        return compareValues(right.second, left.second)
    }
}
