/*
 * Maps a tracking section info to render data, turning a null title into an empty string.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.UITrackingSectionInfo

fun UITrackingSectionInfo.toRD() = RDUITrackingSectionInfo(id, title ?: "", fields.map { it.toRD() }, archived)
