/*
 * Serializable command center event carrying the new include-archived flag value.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import kotlinx.serialization.Serializable

@Serializable
data class ToggleIncludeArchivedEvent(val includeArchived: Boolean): CommandCenterEvent()
