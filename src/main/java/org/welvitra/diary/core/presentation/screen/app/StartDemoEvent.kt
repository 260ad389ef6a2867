/*
 * Serializable singleton AppEvent with no payload, so every instance is equal.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
object StartDemoEvent : AppEvent()
