/*
 * Identified snapshot of screen parameters; unlike Render, values cannot be null.
 */
package app.ixbetro.ixbetro.architecture

data class UIViewState(val id: String, val params: Map<String, Any>)
