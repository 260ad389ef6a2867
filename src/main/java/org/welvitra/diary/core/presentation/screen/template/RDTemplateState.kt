package org.welvitra.diary.core.presentation.screen.template

import org.welvitra.diary.core.presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUITemplate

/**
 * template and templateId are null until the view state is initialized.
 */
data class RDTemplateState(
        val template: RDUITemplate?,
        val onEditing: Boolean,
        val templateId: String?
) : RDState()
