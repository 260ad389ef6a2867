/*
 * Render-data form of a device photo; either file may be null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDDevicePhoto(val fileProvider: String, val original: RDFile?, val thumbnail: RDFile?)
