/*
 * Immutable render snapshot of the About screen's fields, carried as an RDState.
 */
package org.welvitra.diary.core.presentation.screen.about

import presentation.communication.renderData.RDState

data class RDAboutState(
    val versionName: String,
    val encryptionKey: String?,
    val chinaModeEnabled: Boolean,
    val chinaModeStatus: String,
) : RDState()
