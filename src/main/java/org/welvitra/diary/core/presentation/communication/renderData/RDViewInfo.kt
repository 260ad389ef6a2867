/*
 * Render-side view description holding a type, ids, an optional parent and extra parameters.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDViewInfo(
    val type: String,
    val viewId: String,
    val parentViewId: String?,
    val otherParams: Map<String, Any?>,
)
