/*
 * Sealed render form of the PIN entry state; each case carries the typed PIN and its own class
 * name as a string tag.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDLockScreenStateState(open val inputPin: String, val className: String) {
    /**
     * simpleName is non-null for a named class, so the !! holds; an EnteringPin gets className
     * "EnteringPin".
     */
    data class EnteringPin(override val inputPin: String): RDLockScreenStateState(inputPin, EnteringPin::class.simpleName!!)
    data class Matched(override val inputPin: String): RDLockScreenStateState(inputPin, Matched::class.simpleName!!)
    data class NotMatched(override val inputPin: String): RDLockScreenStateState(inputPin, NotMatched::class.simpleName!!)

}
