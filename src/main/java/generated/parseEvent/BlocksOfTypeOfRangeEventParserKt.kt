/*
 * Both the string form and the name of a BlocksOfTypeOfRangeEvent throw IllegalArgumentException
 * for every receiver, LoadEvent included.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange.BlocksOfTypeOfRangeEvent

fun BlocksOfTypeOfRangeEvent.stringify(): String {
    throw IllegalArgumentException("event is not serializable: $this")
}
val BlocksOfTypeOfRangeEvent.name: String
    get() {
        throw IllegalArgumentException("event is not serializable: $this")
    }
