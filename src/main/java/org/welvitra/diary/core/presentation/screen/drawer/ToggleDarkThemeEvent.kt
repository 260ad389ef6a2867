/*
 * Serializable drawer event with no data; every use is the same singleton instance.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import kotlinx.serialization.Serializable

@Serializable
object ToggleDarkThemeEvent: DrawerEvent()
