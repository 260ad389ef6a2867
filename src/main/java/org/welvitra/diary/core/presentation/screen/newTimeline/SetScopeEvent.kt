/*
 * Serializable timeline event whose only data is a nullable TimelineScopeSerializable value.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import kotlinx.serialization.Serializable
import serializable.TimelineScopeSerializable

@Serializable
data class SetScopeEvent(val scope: TimelineScopeSerializable?) : NewTimelineEvent()
