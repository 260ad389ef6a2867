/*
 * Singleton serializable user event with no fields, so it carries no data.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object TestOnlyProcessAutoRepeatingObjectivesFinalizationEvent: UserEvent()
