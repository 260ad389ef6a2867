/*
 * Base for this screen's results; GotPhotos extends it.
 */
package org.welvitra.diary.screen.photosSyncDetail

import org.welvitra.diary.base.architecture.Result

open class PhotosSyncDetailResult: Result() {
}
