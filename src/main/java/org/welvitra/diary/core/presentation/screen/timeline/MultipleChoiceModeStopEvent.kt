/*
 * Timeline event without data; a plain class, so no two instances compare equal.
 */
package org.welvitra.diary.core.presentation.screen.timeline

class MultipleChoiceModeStopEvent : TimelineEvent()
