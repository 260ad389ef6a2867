/*
 * A serializable, payload-free UserEvent singleton; one shared instance serves every use.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object LoadUnitsAndTimerPreferencesEvent: UserEvent()
