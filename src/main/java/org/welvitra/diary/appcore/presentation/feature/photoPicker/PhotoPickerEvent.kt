/*
 * A sealed root, so the composer's when over picker events needs no else branch.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import org.welvitra.diary.appcore.architecture.Event

sealed class PhotoPickerEvent: Event()
