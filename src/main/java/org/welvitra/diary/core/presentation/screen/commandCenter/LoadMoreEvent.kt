/*
 * Serializable, data-free command center event asking for more results.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import kotlinx.serialization.Serializable

@Serializable
data object LoadMoreEvent: CommandCenterEvent()
