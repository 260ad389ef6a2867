/*
 * Maps each PDFFontOption case to its RDPDFFontOption counterpart. The when has no else branch, so
 * any new PDFFontOption case must be added here.
 */
@file:JvmName("RDPDFFontOptionKt")

package presentation.communication.renderData

import component.pdf.PDFFontOption

fun PDFFontOption.toRD(): RDPDFFontOption = when (this) {
    is PDFFontOption.Default -> RDPDFFontOption.Default
    is PDFFontOption.Download -> RDPDFFontOption.Download(font.toRD())
}
