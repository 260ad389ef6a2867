/*
 * Serializable singleton app event without fields, so every reference is the same object.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
object ExitDemoModeEvent : AppEvent()
