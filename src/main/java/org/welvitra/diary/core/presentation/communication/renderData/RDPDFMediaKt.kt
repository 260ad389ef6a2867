/*
 * Converts PDF media to render data. Both kinds convert the file and keep ratio, and a video also
 * formats its duration with the platform format helper.
 */
@file:JvmName("RDPDFMediaKt")

package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDPDFMedia
import data.pdf.PDFMedia
import org.welvitra.diary.core.component.platform.format

fun PDFMedia.toRD(): RDPDFMedia = when (this) {
    is PDFMedia.Photo -> RDPDFMedia.Photo(file.toRD(), ratio)
    is PDFMedia.Video -> RDPDFMedia.Video(file.toRD(), duration.format(), ratio)
}
