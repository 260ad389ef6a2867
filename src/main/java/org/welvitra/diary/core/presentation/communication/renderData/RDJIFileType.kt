@file:JvmName("RDJIFileTypeTypeAlias")

package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The same render data as the program's presentation.communication.renderData.RDJIFileType.
 */
typealias RDJIFileType = presentation.communication.renderData.RDJIFileType
