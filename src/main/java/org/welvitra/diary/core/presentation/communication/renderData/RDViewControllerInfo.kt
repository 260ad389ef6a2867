/*
 * Render description of a view controller: its id, optional parent and parameters.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDViewControllerInfo(
        val id: RDViewControllerId,
        val parent: RDViewControllerId?,
        val params: Map<String, Any>
)
