/*
 * Maps a tracking section to render data, converting each field with its own toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.UITrackingSection

fun UITrackingSection.toRD() = RDUITrackingSection(id, title, fields.map { it.toRD() })
