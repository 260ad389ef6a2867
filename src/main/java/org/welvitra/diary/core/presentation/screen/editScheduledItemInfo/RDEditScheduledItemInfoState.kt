/*
 * Render-data snapshot of the edit screen: item info as a serialized string, plus optional UI
 * data.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItemInfo

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIScheduledItemInfo

data class RDEditScheduledItemInfoState(
    val data: String,
    val ui: RDUIScheduledItemInfo?
) : RDState()
