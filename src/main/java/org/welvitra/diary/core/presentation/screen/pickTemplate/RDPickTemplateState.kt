/*
 * Render-data state whose only own field is a flag that toRD always sets to true.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

import presentation.communication.renderData.RDState

data class RDPickTemplateState (
        val nothing: Boolean
) : RDState()
