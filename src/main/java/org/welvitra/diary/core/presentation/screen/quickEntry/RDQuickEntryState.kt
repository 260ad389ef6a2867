/*
 * A render-data snapshot of the quick-entry state; toRD fills its inherited RDState fields.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDViewControllerId

data class RDQuickEntryState(
    val recentMediasViewId: RDViewControllerId,
    val hasStoragePermission: Boolean?
) : RDState()
