/*
 * Three repository photo lists, handed unchanged to renderPhotos by the reducer.
 */
package org.welvitra.diary.screen.photosSyncDetail

import org.welvitra.diary.models.Photo

class GotPhotos(val waitForWifi: List<Photo>, val waitForDrive: List<Photo>, val failToSync: List<Photo>): PhotosSyncDetailResult() {
}
