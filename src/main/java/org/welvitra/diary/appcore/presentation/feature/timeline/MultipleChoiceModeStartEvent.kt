/*
 * Wraps the starting Entry in a plain class, so events compare by instance.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Entry

class MultipleChoiceModeStartEvent(val startEntry: Entry) : TimelineEvent()
