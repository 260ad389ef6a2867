/*
 * Serializable in-app guide event with no data, declared as one shared object.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import kotlinx.serialization.Serializable

@Serializable
object ResetGuideEvent : InAppGuideEvent()
