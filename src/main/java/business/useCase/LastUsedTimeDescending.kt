package business.useCase

import com.soywiz.klock.DateTime

// Orders pairs by their time, most recent first.
private class LastUsedTimeDescending<T> : Comparator<Pair<T, DateTime?>> {
    /**
     * Swapped arguments give descending order, and null times sort last.
     */
    override fun compare(a: Pair<T, DateTime?>, b: Pair<T, DateTime?>): Int =
        compareValues(b.second, a.second)
}
