/*
 * A kotlinx-serializable search event carrying the search mode to switch to.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable
import serializable.SearchModeSerializable

@Serializable
data class SwitchModeEvent(val mode: SearchModeSerializable) : SearchEvent()
