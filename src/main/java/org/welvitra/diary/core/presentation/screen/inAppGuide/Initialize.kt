/*
 * Serializable guide event with no payload; every send uses one instance.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import kotlinx.serialization.Serializable

@Serializable
object Initialize : InAppGuideEvent()
