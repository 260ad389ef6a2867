/*
 * Describes a text input prompt: a title, plus an optional hint and prefilled value.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDGetInputRequest(
    val title: String,
    val hint: String?,
    val defaultValue: String?
)
