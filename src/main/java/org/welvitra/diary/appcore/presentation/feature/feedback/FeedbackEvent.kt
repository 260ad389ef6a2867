/*
 * Open base type, so the composer can split one event stream by subclass with ofType.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import org.welvitra.diary.appcore.architecture.Event

open class FeedbackEvent : Event()
