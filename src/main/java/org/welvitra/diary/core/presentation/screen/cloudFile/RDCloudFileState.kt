/*
 * Render data for the cloud-file screen: URL, fetched file name and length, and loading flag.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import presentation.communication.renderData.RDState

data class RDCloudFileState(
    val url: String?,
    val gotFileName: String?,
    val gotFileLength: Long?,
    val loadingFileInfo: Boolean
) : RDState()
