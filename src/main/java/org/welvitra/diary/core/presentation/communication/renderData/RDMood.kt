/*
 * Five mood levels as singleton cases, listed from Terrible to Wonderful.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDMood {
    object Terrible : RDMood()
    object Bad : RDMood()
    object Neutral : RDMood()
    object Good : RDMood()
    object Wonderful : RDMood()
}
