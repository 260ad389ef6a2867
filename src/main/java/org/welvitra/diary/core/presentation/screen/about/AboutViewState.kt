/*
 * Mutable About-screen state: version name and encryption key stay fixed, while the china mode
 * flag and status change through chinaModeChanged.
 */
package org.welvitra.diary.core.presentation.screen.about

import org.welvitra.diary.core.component.architecture.ViewState

class AboutViewState(
    val versionName: String,
    val encryptionKey: String?,
    var chinaModeEnabled: Boolean = false,
    var chinaModeStatus: String = "",
) : ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun chinaModeChanged(enabled: Boolean, status: String): AboutViewState {
        chinaModeEnabled = enabled
        chinaModeStatus = status
        // Runs only after both fields are set, so the requested render reflects the new flag and
        // status together.
        renderContent()
        return this
    }
}
