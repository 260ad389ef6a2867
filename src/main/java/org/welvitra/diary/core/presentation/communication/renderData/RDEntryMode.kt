/*
 * Two render-data modes for an entry screen, each naming itself in className.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDEntryMode(val className: String) {
    object View: RDEntryMode("View")
    object Edit: RDEntryMode("Edit")
}
