/*
 * Open base class for every feedback event; FeedbackEventComposer routes each subclass to its own
 * stream with ofType.
 */
package org.welvitra.diary.feature.feedback

import org.welvitra.diary.base.architecture.Event

open class FeedbackEvent : Event()
