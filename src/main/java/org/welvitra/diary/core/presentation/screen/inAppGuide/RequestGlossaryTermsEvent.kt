/*
 * Serializable in-app guide event that carries a list of term slug strings.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import kotlinx.serialization.Serializable

@Serializable
class RequestGlossaryTermsEvent(val termSlugs: List<String>) : InAppGuideEvent()
