/*
 * Maps a Swatch to RDSwatch by converting only its color.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.Swatch

fun Swatch.toRD() = RDSwatch(color.toRD())
