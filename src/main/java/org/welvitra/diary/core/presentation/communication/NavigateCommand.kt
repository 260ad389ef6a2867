/*
 * Immutable pair of a screen type string and untyped navigation parameters.
 */
package org.welvitra.diary.core.presentation.communication

data class NavigateCommand(
    val screenType: String,
    val params: Map<String, Any>
)
