/*
 * Render data for the template screen. The template and its id are null while the state is
 * uninitialized.
 */
package org.welvitra.diary.core.presentation.screen.template

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUITemplate

data class RDTemplateState(
        val template: RDUITemplate?,
        val onEditing: Boolean,
        val templateId: String?
) : RDState()
