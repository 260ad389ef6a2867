/*
 * Maps each domain mood to the render mood of the same name; with no else branch, a new Mood case
 * needs a branch here.
 */
package presentation.communication.renderData

import entity.support.mood.Mood

fun Mood.toRD(): RDMood = when(this) {
    Mood.Wonderful -> RDMood.Wonderful
    Mood.Good -> RDMood.Good
    Mood.Neutral -> RDMood.Neutral
    Mood.Bad -> RDMood.Bad
    Mood.Terrible -> RDMood.Terrible
}
