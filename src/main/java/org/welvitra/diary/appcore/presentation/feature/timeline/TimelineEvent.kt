/*
 * Open base type for timeline events, built on the architecture's Event class.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.architecture.Event

open class TimelineEvent: Event()
