/*
 * Closed set of PDF font choices: the default font, or one specific downloadable font.
 */
package presentation.communication.renderData

sealed class RDPDFFontOption {
    object Default: RDPDFFontOption()
    data class Download(val font: RDDownloadableFont): RDPDFFontOption()
}
