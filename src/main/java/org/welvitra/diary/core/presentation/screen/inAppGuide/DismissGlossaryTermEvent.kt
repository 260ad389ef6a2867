/*
 * A serializable in-app guide event whose only payload is a term slug string.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import kotlinx.serialization.Serializable

@Serializable
class DismissGlossaryTermEvent(val termSlug: String) : InAppGuideEvent()
