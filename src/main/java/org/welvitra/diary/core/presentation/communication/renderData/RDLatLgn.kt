@file:JvmName("RDLatLgnTypeAlias")

package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The same render data as the program's presentation.communication.renderData.RDLatLgn.
 */
typealias RDLatLgn = presentation.communication.renderData.RDLatLgn
