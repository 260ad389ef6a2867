/*
 * Two render-data modes for a note screen, each naming itself in className.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDNoteViewStateMode(val className: String) {
    object Edit: RDNoteViewStateMode("Edit")
    object View: RDNoteViewStateMode("View")
}
