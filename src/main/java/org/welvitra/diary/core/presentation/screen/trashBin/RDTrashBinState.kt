/*
 * Trash bin state that extends RDState with a list of RDTrashItem entries.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTrashItem

data class RDTrashBinState(
        val trashItems: List<RDTrashItem>
) : RDState()
