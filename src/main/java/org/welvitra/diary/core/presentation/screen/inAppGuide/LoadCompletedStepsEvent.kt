/*
 * Data-free serializable guide event, declared as an object, so one instance.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import kotlinx.serialization.Serializable

@Serializable
object LoadCompletedStepsEvent : InAppGuideEvent()
