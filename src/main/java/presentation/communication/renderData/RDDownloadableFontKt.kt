/*
 * Maps each DownloadableFont case to the matching RDDownloadableFont singleton.
 */
@file:JvmName("RDDownloadableFontKt")

package presentation.communication.renderData

import component.pdf.DownloadableFont

/**
 * This when has no else branch, so a new DownloadableFont case breaks compilation until it is
 * mapped.
 */
fun DownloadableFont.toRD(): RDDownloadableFont = when (this) {
	is DownloadableFont.ArialUnicodeMS -> RDDownloadableFont.ArialUnicodeMS
	DownloadableFont.Arabic -> RDDownloadableFont.Arabic
}
