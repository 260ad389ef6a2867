/*
 * Timeline event subclass declaring no fields and carrying no payload.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

class BackEvent: TimelineEvent()
