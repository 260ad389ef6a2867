/*
 * Immutable pair of an id string and an untyped parameter map.
 */
package org.welvitra.diary.core.presentation.communication

data class UIViewState(
    val id: String,
    val params: Map<String, Any>
)
