/*
 * Serializable user event with no payload; as a data object, its toString prints its plain name.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data object ReschedulePastUnfinishedPlannerItemEvent : UserEvent()
