/*
 * Sealed base type, itself an Event, for the in-app guide screen's events.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import org.welvitra.diary.core.component.architecture.Event

sealed class InAppGuideEvent: Event()
