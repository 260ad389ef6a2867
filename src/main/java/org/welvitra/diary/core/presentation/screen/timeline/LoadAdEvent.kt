/*
 * Timeline event with no data; a plain class, so each instance is distinct.
 */
package org.welvitra.diary.core.presentation.screen.timeline

class LoadAdEvent : TimelineEvent()
