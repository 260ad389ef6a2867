/*
 * Updates single fields of Progress records by id, passing each change to
 * RepositoryHelper.doUpdateSingleField as a field name, a value and a lambda setting the same
 * property, and returns its Completable.
 */
package org.welvitra.diary.data.repository.entriesContainer.progress

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.models.Progress

class ProgressRepositoryImpl(helper: RepositoryHelper): ProgressRepository {
    override val helper: RepositoryHelper = helper
    /**
     * Supplies the Progress model class that ProgressRepository requires.
     */
    override val clazz = Progress::class.java

    override fun markAsEnded(id: String, realm: Realm?): Completable {
        // The field-name string and the lambda must target the same property, here isEnd, so both
        // forms of the update agree.
        return helper.doUpdateSingleField(id.toItem(), realm, "isEnd", true, { it.isEnd = true })
    }

    override fun markAsNotEnd(id: String, realm: Realm?): Completable {
        return helper.doUpdateSingleField(id.toItem(), realm, "isEnd", false, { it.isEnd = false })
    }

    /**
     * The date Long and the nullable realm go to the helper unchanged.
     */
    override fun setDateStarted(id: String, date: Long, realm: Realm?): Completable {
        return helper.doUpdateSingleField(id.toItem(), realm, "dateStarted", date, { it.dateStarted = date })
    }

    override fun setDateEnded(id: String, date: Long, realm: Realm?): Completable {
        return helper.doUpdateSingleField(id.toItem(), realm, "dateEnded", date, { it.dateEnded = date })

    }
}
