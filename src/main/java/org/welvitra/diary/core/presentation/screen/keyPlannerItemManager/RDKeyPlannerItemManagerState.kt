/*
 * Immutable render snapshot of the screen: nullable view and content render data plus search text
 * and limit. The other fields set on it are inherited from RDState.
 */
package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import presentation.communication.renderData.RDKeyPlannerItemManagerContent
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIKeyPlannerItemManagerView

data class RDKeyPlannerItemManagerState(
    val view: RDUIKeyPlannerItemManagerView?,
    val textSearch: String,
    val limit: Long,
    val content: RDKeyPlannerItemManagerContent?
): RDState() {

}
