/*
 * Another payload-free guide event; as an object it serializes without fields.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import kotlinx.serialization.Serializable

@Serializable
object LoadDismissedGlossaryTermsEvent : InAppGuideEvent()
