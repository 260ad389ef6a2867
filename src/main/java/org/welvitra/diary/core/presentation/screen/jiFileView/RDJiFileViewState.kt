/*
 * Render-data state for the file-view screen: a loading flag plus optional render data.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIJIFile

data class RDJiFileViewState(
    val loading: Boolean,
    val ui: RDUIJIFile?
) : RDState()
