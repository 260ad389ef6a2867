/*
 * Converts the mood and each feel, keeping the feels in their order.
 */
@file:JvmName("RDPDFMoodAndFeelsKt")

package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFMoodAndFeels

fun PDFMoodAndFeels.toRD(): RDPDFMoodAndFeels = RDPDFMoodAndFeels(mood.toRD(), feels.map { it.toRD() })
