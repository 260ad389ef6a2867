/*
 * Pairs a String id with an Int color; equal when both values match.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

data class SetColorEvent(val id: String, val color: Int) : TimelineEvent()
