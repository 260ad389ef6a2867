/*
 * Timeline event subclass with no fields, so it carries no payload.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

class ActivatedEntriesDeleteEvent : TimelineEvent()
