/*
 * Wraps a NotSyncedPhoto with isUploading, the only field that can change.
 */
package entity.support.photo

import org.welvitra.diary.appcore.business.useCase.NotSyncedPhoto

data class UINotSyncPhoto(val notSyncedPhoto: NotSyncedPhoto, var isUploading: Boolean)
