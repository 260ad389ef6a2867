/*
 * Converts a size into render data, copying width and height unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.Size

fun Size.toRD() = RDSize(width, height)
