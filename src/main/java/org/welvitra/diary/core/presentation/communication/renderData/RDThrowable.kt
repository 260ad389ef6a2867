/*
 * Serializable snapshot of a throwable as three plain strings for rendering.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDThrowable(
        val className_: String,
        val message: String,
        val stackTrace: String
)
