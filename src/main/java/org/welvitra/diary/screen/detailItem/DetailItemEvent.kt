/*
 * Open base event type that the detail-item screen's event composer consumes.
 */
package org.welvitra.diary.screen.detailItem

import org.welvitra.diary.appcore.architecture.Event

open class DetailItemEvent: Event()
