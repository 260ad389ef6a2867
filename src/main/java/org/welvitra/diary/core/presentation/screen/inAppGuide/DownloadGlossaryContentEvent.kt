/*
 * A serializable singleton in-app guide event with no payload, so all uses share one instance.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import kotlinx.serialization.Serializable

@Serializable
object DownloadGlossaryContentEvent : InAppGuideEvent()
