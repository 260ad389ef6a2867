/*
 * Mood for display: five fixed cases, each carrying the level it was built with and a constant
 * className naming the case.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * Only moodLevel is a data class property, so equality compares case and level but never
 * className.
 */
sealed class RDMood(val className: String, open val moodLevel: Int) {
    data class Wonderful(override val moodLevel: Int): RDMood("Wonderful", moodLevel)
    data class Good(override val moodLevel: Int): RDMood("Good", moodLevel)
    data class Neutral(override val moodLevel: Int): RDMood("Neutral", moodLevel)
    data class Bad(override val moodLevel: Int): RDMood("Bad", moodLevel)
    data class Terrible(override val moodLevel: Int): RDMood("Terrible", moodLevel)
}
