/*
 * Represents a day block as either a labelled, timed span or an unspecified placeholder.
 */
package serializable

import com.soywiz.klock.TimeSpan
import support.LocalTime

sealed class DayBlockSchema1 {
    data class Block(val info: String, val start: LocalTime, val span: TimeSpan): DayBlockSchema1()
    object Unspecified: DayBlockSchema1()
}
