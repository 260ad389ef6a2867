@file:JvmName("RDMoodKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.mood.Mood

/**
 * As an expression, this when must cover every Mood; a new case fails compilation here.
 */
fun Mood.toRD(): RDMood = when(this){
    Mood.Wonderful -> RDMood.Wonderful(moodLevel)
    Mood.Good -> RDMood.Good(moodLevel)
    Mood.Neutral -> RDMood.Neutral(moodLevel)
    Mood.Bad -> RDMood.Bad(moodLevel)
    Mood.Terrible -> RDMood.Terrible(moodLevel)
}

/**
 * The same for the program's Mood (same five levels), which the statistics and mood-and-feels hold.
 */
fun entity.support.mood.Mood.toRD(): RDMood = Mood.fromIntValue(moodLevel)!!.toRD()
