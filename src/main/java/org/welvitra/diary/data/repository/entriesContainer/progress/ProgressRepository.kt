/*
 * Defines the repository contract for Progress records, combining the cover, description and
 * entries-container repository contracts and adding end-state and start/end date updates, each
 * returned as an RxJava Completable that reports only completion or an error.
 */
package org.welvitra.diary.data.repository.entriesContainer.progress

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.repository.HasCoverRepository
import org.welvitra.diary.data.repository.HasDescriptionRepository
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.models.Progress

interface ProgressRepository: HasCoverRepository<Progress>, HasDescriptionRepository<Progress>, EntriesContainerRepository<Progress> {
    /**
     * Each added operation identifies the record by its String id and takes a nullable Realm.
     */
    fun markAsEnded(id: String, realm: Realm?): Completable
    fun markAsNotEnd(id: String, realm: Realm?): Completable
    fun setDateEnded(id: String, date: Long, realm: Realm?): Completable
    fun setDateStarted(id: String, date: Long, realm: Realm?): Completable
}
