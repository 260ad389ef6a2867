/*
 * Event carrying the photo the user chose to add to the selection.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.data.photo.PhotoInfo

class SelectPhoto(val photo: PhotoInfo) : QuickEntryEvent()
