/*
 * Open base type for events of the detail-item widget config screen.
 */
package org.welvitra.diary.screen.widgets.detailItem.config

import org.welvitra.diary.appcore.architecture.Event

open class DetailItemAppWidgetConfigEvent: Event() {
}
