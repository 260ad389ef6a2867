/*
 * Open base that the list screen's events extend, so composers can filter them by type.
 */
package org.welvitra.diary.feature.progressesList

import org.welvitra.diary.base.architecture.Event

open class ProgressesListEvent: Event()
