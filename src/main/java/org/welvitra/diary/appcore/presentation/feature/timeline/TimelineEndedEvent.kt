/*
 * Stateless singleton timeline event: one shared instance serves every firing.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

object TimelineEndedEvent: TimelineEvent()
