/*
 * Serializable singleton AppEvent with no payload, so every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
object KeepLocalOnlyDataAndSignOutEvent : AppEvent()
