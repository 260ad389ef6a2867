/*
 * Maps each of the five domain moods one-to-one onto its render counterpart; with no else branch,
 * a Mood value left unmapped here stops compilation.
 */
@file:JvmName("RDMoodKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.mood.Mood

fun Mood.toRD(): RDMood = when (this) {
    Mood.Wonderful -> RDMood.Wonderful
    Mood.Good -> RDMood.Good
    Mood.Neutral -> RDMood.Neutral
    Mood.Bad -> RDMood.Bad
    Mood.Terrible -> RDMood.Terrible
}
