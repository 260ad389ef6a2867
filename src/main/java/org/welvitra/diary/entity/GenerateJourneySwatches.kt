/*
 * Bundles a progress repository and a Realm instance as an operation, and declares an exception
 * type for when no photo is found.
 */
package org.welvitra.diary.entity

import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository

class GenerateJourneySwatches(val progressReppository: ProgressRepository,
                              val realm: Realm): Operation {


    class NoPhotoFoundException(message: String): Throwable(message)
}
