@file:JvmName("RDPDFMediaTypeAlias")

package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The same render data as the program's presentation.communication.renderData.RDPDFMedia.
 */
typealias RDPDFMedia = presentation.communication.renderData.RDPDFMedia
