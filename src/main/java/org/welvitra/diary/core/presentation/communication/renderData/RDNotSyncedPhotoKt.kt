/*
 * Converts a use-case NotSyncedPhoto into its render-side counterpart, case by case, so the
 * presentation layer sees only identifiers and render models.
 */
@file:JvmName("RDNotSyncedPhotoKt")

package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.NotSyncedPhoto

/**
 * Each branch keeps only the photo's id and converts the container only when it is non-null, so a
 * null container stays null.
 */
fun NotSyncedPhoto.toRD(): RDNotSyncedPhoto =
        when (this) {
            is NotSyncedPhoto.CanUpload.ThisDevice -> RDNotSyncedPhoto.CanUpload.ThisDevice(
                    photo.id,
                    container?.toRD(),
                    file.toRD()
            )
            is NotSyncedPhoto.CanUpload.AnotherDevice -> RDNotSyncedPhoto.CanUpload.AnotherDevice(
                    photo.id,
                    container?.toRD(),
                    deviceId
            )
            is NotSyncedPhoto.Failed -> RDNotSyncedPhoto.Failed(
                    photo.id,
                    container?.toRD()
            )
        }
