@file:JvmName("RDCalendarSessionSourceTypeAlias")

package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The same render data as the program's presentation.communication.renderData.RDCalendarSessionSource.
 */
typealias RDCalendarSessionSource = presentation.communication.renderData.RDCalendarSessionSource
