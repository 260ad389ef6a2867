/*
 * Converts a template view state into render data of the same kind, carrying the template
 * converted by toRDUITemplate.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.template.TemplateViewState

/**
 * The when is an expression, so a new state kind needs its own branch here to compile.
 */
fun TemplateViewState.State.toRD(): RDTemplateStateData = when (this) {
    TemplateViewState.State.Initializing -> RDTemplateStateData.Initializing(template.toRDUITemplate())
    is TemplateViewState.State.Viewing -> RDTemplateStateData.Viewing(template.toRDUITemplate())
    is TemplateViewState.State.Editing -> RDTemplateStateData.Editing(template.toRDUITemplate())
}
