/*
 * Converts a PDF habit record to render data. Completions, the completions goal and daysFromStart
 * pass unchanged.
 */
@file:JvmName("RDPDFHabitRecordKt")

package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFHabitRecord

fun PDFHabitRecord.toRD(): RDPDFHabitRecord = RDPDFHabitRecord(displayingTitle.map { it.toRD() }, onTimelineInfo.toRD(), completions, completionsGoal, daysFromStart, swatch.toRD())
