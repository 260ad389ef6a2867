/*
 * Helpers that turn free text into JSON keys and entity ids, compute a sort order for a session
 * placed among other items by time, and turn a timezone name into a signed offset. The functions
 * share no state, and only getTimezoneValue reads the timezone map.
 */
package utils

import com.soywiz.klock.TimeSpan
import com.soywiz.klock.hours
import com.soywiz.klock.minutes
import org.welvitra.diary.core.extensionFunction.Cons
import support.LocalTime

object Utils {

    fun ensureValidJsonKey(string: String): String {
        // Path and bracket characters become spaces and parentheses are dropped, so "a.b(c)"
        // yields "a bc".
        return string.replace('/', ' ').replace('.', ' ').replace('#', ' ').replace('$', ' ').replace('[', ' ').replace(']', ' ').replace("(", "").replace(")", "")
    }


    /**
     * Spaces are removed and symbols become words before brackets and commas are stripped, so
     * "a.b@c" gives "adotbatc". It throws IllegalArgumentException when the result still fails
     * RegexUtils.checkValidEntityId.
     */
    fun ensureValidId(string: String): String {
        val filter: List<Char> = listOf('[', ']', ',')
        return string.trim()
                .replace(" ", "")
                .replace("@", "at")
                .replace(".", "dot")
                .replace("+", "plus")
                .replace("#", "hash")
                .replace("%", "_pct_")
                .replace("|", "_pipe_")
                .replace("~", "_tilde_")
                .replace(":", "_colon_")
                .replace("/", "_slash_")
                .replace("=", "_eq_")
                .replace("<", "_lt_")
                .replace(">", "_gt_")
                .replace("!", "_excl_")
                .asSequence()
                .filter { !filter.contains(it) }
                .joinToString("")
                .apply {
                    if (!RegexUtils.checkValidEntityId(this)) throw IllegalArgumentException("Utils.kt, ensureValidId1, Invalid id from: $string")
                }

    }

    /**
     * A session that sorts first gets one above the highest order, one that sorts last gets one
     * below the lowest, and any other gets the midpoint of its neighbours. With orders 4.0 at 9:00
     * and 2.0 at 11:00, a session at 10:00 gives 3.0, at 8:00 gives 5.0 and at 12:00 gives 1.0.
     */
    fun calculateOrderForScheduledDateItem(otherItemsOfExactTime: List<Pair<LocalTime, Double>>, sessionTime: LocalTime): Double {
        if (otherItemsOfExactTime.isEmpty()) return 0.0
        // When every existing order is zero there is no spread to place between, so zero is
        // returned.
        if (otherItemsOfExactTime.count { it.second == 0.0 } == otherItemsOfExactTime.size) return 0.0
        //sort items by time calculate order (tie is put at the end)
        val all = otherItemsOfExactTime + (sessionTime to true)
        val sorted = all.sortedBy { it.first }
        return sorted.mapIndexed { index, pair ->
            if (pair.second == true) {
                if (index == 0) {
                    val max = sorted.mapNotNull { it.second as? Double }.maxOf { it }
                    pair.first to (max + 1)
                } else if (index == sorted.lastIndex) {
                    val max = sorted.mapNotNull { it.second as? Double }.minOf { it }
                    pair.first to (max - 1)
                } else {
                    //between two neighbours: take the midpoint of their orders
                    val previous = sorted[index - 1].second as Double
                    val next = sorted[index + 1].second as Double
                    pair.first to (previous + next) / 2
                }
            } else pair as Pair<LocalTime, Double>
        }.filterNot {
            otherItemsOfExactTime.contains(it)
        }.firstOrNull()?.second ?: 0.0
    }


    fun getTimezoneValue(timezoneName: String): TimeSpan? {
        val stringValue = Cons.timeZoneMap[timezoneName]
        return if (stringValue != null) {
            // For a stored value shaped like "+05:30", characters 1 to 5 hold the hours and
            // minutes, and the leading sign decides whether the result is negated.
            val list = stringValue.substring(1..5).split(":")
            val result = list[0].toInt().hours + list[1].toInt().minutes
            if (stringValue.startsWith("+")) result else -result
        } else null
    }
}
