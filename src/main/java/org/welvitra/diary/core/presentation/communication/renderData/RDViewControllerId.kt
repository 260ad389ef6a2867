/*
 * Render copy of a view controller's identity: its type plus an optional differentiator.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDViewControllerId(
        val viewType: String,
        val differentiator: String?
)
