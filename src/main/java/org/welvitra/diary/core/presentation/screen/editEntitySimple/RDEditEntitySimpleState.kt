/*
 * Holds one render snapshot of the simple edit screen; ui and data are null whenever the view
 * state has no initialized persisted value.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEntity

data class RDEditEntitySimpleState(
        val ui: RDUIEntity?,
        val data: String?,
        val isNew: Boolean,
        val dataModifiedElsewhere: Boolean,
        val notFoundOrDeleted: Boolean
) : RDState()
