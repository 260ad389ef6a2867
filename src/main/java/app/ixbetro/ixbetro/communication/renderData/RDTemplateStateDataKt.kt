/*
 * Converts a core template view-state mode into the matching render-data mode, converting the
 * template carried by that mode along with it.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.template.TemplateViewState

fun TemplateViewState.State.toRD(): RDTemplateStateData {
    return when(this) {
        // Initializing is matched by equality, not by type, so it is a single value; the when
        // needs no else branch because every mode is covered.
        TemplateViewState.State.Initializing -> RDTemplateStateData.Initializing(template.toRDUITemplate())
        is TemplateViewState.State.Viewing -> RDTemplateStateData.Viewing(template.toRDUITemplate())
        is TemplateViewState.State.Editing -> RDTemplateStateData.Editing(template.toRDUITemplate())
    }
}
