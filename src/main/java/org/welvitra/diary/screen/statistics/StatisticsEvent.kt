/*
 * Open base type for this screen's events, which the composer separates by class.
 */
package org.welvitra.diary.screen.statistics

import org.welvitra.diary.appcore.architecture.Event

open class StatisticsEvent: Event()
