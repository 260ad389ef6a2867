/*
 * Serializable template event carrying a place name, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.template

import kotlinx.serialization.Serializable

@Serializable
class SetPlaceEvent(val place: String?): TemplateEvent()
