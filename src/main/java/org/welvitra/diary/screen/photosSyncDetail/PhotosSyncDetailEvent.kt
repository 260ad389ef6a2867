/*
 * Base type for every event the event composer selects by concrete type.
 */
package org.welvitra.diary.screen.photosSyncDetail

import org.welvitra.diary.base.architecture.Event

open class PhotosSyncDetailEvent: Event() {
}
