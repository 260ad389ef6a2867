/*
 * Font choice: either the Default singleton or Download carrying a downloadable font.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDPDFFontOption {
    object Default: RDPDFFontOption()
    data class Download(val font: RDDownloadableFont): RDPDFFontOption()
}
