/*
 * Ties the coordinator type to PhotosSyncDetailComponent for the generic ComponentHolder base.
 */
package org.welvitra.diary.screen.photosSyncDetail

import org.welvitra.diary.base.architecture.ComponentHolder

class PhotosSyncDetailComponentHolder: ComponentHolder<PhotosSyncDetailCoordinator, PhotosSyncDetailComponent>() {
}
