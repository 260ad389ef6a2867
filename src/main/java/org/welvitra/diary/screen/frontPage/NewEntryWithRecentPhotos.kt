/*
 * Defines an Action whose only payload is a PickedPhotosHolder, exposed as a read-only property.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.feature.recentPhotosPicker.PickedPhotosHolder

class NewEntryWithRecentPhotos(holder: PickedPhotosHolder) : Action() {
    val holder = holder
}
