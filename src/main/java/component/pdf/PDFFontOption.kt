/*
 * Chooses the export font: the default font or one downloadable font.
 */
package component.pdf

sealed class PDFFontOption {
    object Default: PDFFontOption()
    data class Download(val font: DownloadableFont): PDFFontOption()
}
