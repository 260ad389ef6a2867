/*
 * Result carrying an ItemsUpdated description of added-photo changes.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.action.ItemsUpdated

class AddedPhotosUpdated(val info: ItemsUpdated): Result()
