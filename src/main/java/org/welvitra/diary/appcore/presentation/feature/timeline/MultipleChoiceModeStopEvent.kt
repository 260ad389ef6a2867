/*
 * Holds no data; as a plain class, separate instances never compare equal.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

class MultipleChoiceModeStopEvent : TimelineEvent()
