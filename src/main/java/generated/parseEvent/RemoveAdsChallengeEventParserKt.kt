@file:JvmName("RemoveAdsChallengeEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.removeAdsChallenge.RemoveAdsChallengeEvent

//auto generate start - do not modify this line
fun RemoveAdsChallengeEvent.stringify(): String {
    // No RemoveAdsChallengeEvent can be serialized or named here; both this and name throw for
    // every value.
    return when(this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
val RemoveAdsChallengeEvent.name: String
    get() {
        return when(this) {
            else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }
//auto generate end
