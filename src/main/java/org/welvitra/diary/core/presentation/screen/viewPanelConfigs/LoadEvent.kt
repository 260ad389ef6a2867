/*
 * Defines the screen's load event, carrying serializable panel configs.
 */
package org.welvitra.diary.core.presentation.screen.viewPanelConfigs

import kotlinx.serialization.Serializable
import serializable.PanelConfigsSerializable

@Serializable
data class LoadEvent(val data: PanelConfigsSerializable): ViewPanelConfigsEvent()
