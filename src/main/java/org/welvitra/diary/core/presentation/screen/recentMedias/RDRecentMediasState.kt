/*
 * RDState subtype holding converted media entries, selected entries as strings, a limit, and max
 * and loading flags.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import presentation.communication.renderData.RDDeviceMedia
import presentation.communication.renderData.RDState

data class RDRecentMediasState(
    val medias: List<RDDeviceMedia>,
    val selectedMedias: List<String>,
    val limit: Int,
    val max: Boolean,
    val loading: Boolean
) : RDState()
