/*
 * Render-side priority levels, each a singleton object with no data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDPriority {
    object Low : RDPriority()
    object Medium : RDPriority()
    object High : RDPriority()
}
