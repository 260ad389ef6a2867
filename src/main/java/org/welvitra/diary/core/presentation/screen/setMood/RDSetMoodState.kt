/*
 * Render data for the set-mood screen: an optional initial value, an optional new feel, and valid
 * items split into negative, neutral and positive lists.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIMoodAndFeels

data class RDSetMoodState(
    val initialValue: RDUIMoodAndFeels?,
    val newFeel: RDUIItem.Valid?,
    val negativeFeels: List<RDUIItem.Valid>,
    val neutralFeels: List<RDUIItem.Valid>,
    val positiveFeels: List<RDUIItem.Valid>
): RDState()
