/*
 * Models the three modes a template screen can be in; every mode carries a template, and its
 * className names the mode as a fixed string.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * className is a plain string set by each subclass, so it can label a mode without using
 * reflection.
 */
sealed class RDTemplateStateData(open val uiTemplate: RDUITemplate, val className: String) {

    data class Initializing(override val uiTemplate: RDUITemplate): RDTemplateStateData(uiTemplate, "Initializing")
    data class Viewing(override val uiTemplate: RDUITemplate): RDTemplateStateData(uiTemplate, "Viewing")
    data class Editing(override val uiTemplate: RDUITemplate): RDTemplateStateData(uiTemplate, "Editing")
}
