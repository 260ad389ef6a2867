/*
 * Template screen modes, each carrying an RDUITemplate. The shared open uiTemplate lets callers
 * read the template without first matching the mode.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTemplateStateData(open val uiTemplate: RDUITemplate) {
    data class Viewing(override val uiTemplate: RDUITemplate): RDTemplateStateData(uiTemplate)
    data class Editing(override val uiTemplate: RDUITemplate): RDTemplateStateData(uiTemplate)
    data class Initializing(override val uiTemplate: RDUITemplate): RDTemplateStateData(uiTemplate)
}
