/*
 * Root sealed type of events the backlog coordinator fires.
 */
package org.welvitra.diary.core.presentation.screen.backlog

import org.welvitra.diary.core.component.architecture.Event

sealed class BacklogEvent: Event()
