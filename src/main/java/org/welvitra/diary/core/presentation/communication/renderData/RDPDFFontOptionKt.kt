/*
 * Mirrors PDFFontOption case by case; Default maps to the singleton, Download converts its font.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.pdf.PDFFontOption

fun PDFFontOption.toRD(): RDPDFFontOption = when(this) {
    is PDFFontOption.Default -> RDPDFFontOption.Default
    is PDFFontOption.Download -> RDPDFFontOption.Download(font.toRD())
}
