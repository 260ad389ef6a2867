/*
 * Shared base type for all photo picker UI events.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.base.architecture.Event

open class PhotoPickerEvent: Event()
