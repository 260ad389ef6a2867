/*
 * A field-less timeline event; as a plain class rather than a data class, two instances compare by
 * identity.
 */
package org.welvitra.diary.core.presentation.screen.timeline

class BackEvent: TimelineEvent()
