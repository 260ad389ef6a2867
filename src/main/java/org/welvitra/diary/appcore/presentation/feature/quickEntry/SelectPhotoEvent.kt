/*
 * Quick entry event carrying one PhotoInfo from the core data package.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.core.data.PhotoInfo

class SelectPhotoEvent(val photo: PhotoInfo): QuickEntryEvent()
