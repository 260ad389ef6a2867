package org.welvitra.diary.core.presentation.screen.timeline

/**
 * A stateless timeline event kept as one shared instance.
 */
object TimelineEndedEvent: TimelineEvent()
