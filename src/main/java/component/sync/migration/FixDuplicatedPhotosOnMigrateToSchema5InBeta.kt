/*
 * Removes media that appear both among a record's top medias and in its body, for timeline entries
 * and notes stored at schema 5. run checks a preferences flag, processes entries and then notes,
 * and sets the flag only after both finish. Each pass queries matching records and rebuilds each
 * one with topMedias set to its medias minus those its body references. It saves only the records
 * whose top media count changed, inside one transaction per pass, with the saves launched
 * concurrently.
 */
package component.sync.migration

import entity.Note
import entity.TimelineRecord
import entity.entityData.allMedias
import entity.entityData.toData
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.component.factory.NoteFactory
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.doInTransactionWithId
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class FixDuplicatedPhotosOnMigrateToSchema5InBeta (
        val repositories: Repositories,
        val preferences: Preferences
): Operation {

    companion object {
        /**
         * Preferences key for the completion flag: once it is true, run returns without querying
         * anything.
         */
        private const val PREFERENCES_FLAG = "FixDuplicatedPhotosOnMigrateToSchema5InBetaDone"
    }

    suspend fun run() {
        val done = preferences.getBoolean(PREFERENCES_FLAG, false)
        if (done) return

        forEntries()
        forNotes()

        // Reached only if both passes return normally, so a failure in either pass leaves the flag
        // false and the whole fix runs again on the next call.
        preferences.setBoolean(PREFERENCES_FLAG, true)
    }

    private suspend fun forEntries() {
        loge {
            "FixDuplicatedPhotosOnMigrateToSchema5InBeta forEntries: start"
        }
        // A new id per call keeps each entries transaction distinct, while the notes pass uses a
        // fixed id.
        val transactionId = "FixDuplicatedPhotosOnMigrateToSchema5InBeta-entries-${IdGenerator.newId()}"
        // Records are read before the transaction opens, so the pass works on the rows that match
        // at query time.
        val records: List<TimelineRecord> = repositories.timelineRecords.queryDeprecated(querySpec)
        repositories.doInTransactionWithId(transactionId) {
            coroutineScope {
                // Records that are not Entry are dropped here and never saved; awaitAll keeps the
                // transaction block open until every save ends, and a failing child cancels the
                // others and rethrows.
                records
                        .filterIsInstance<TimelineRecord.Entry>()
                        .map { oldEntry ->
                            async {
                                val newEntry = TimelineRecordFactory.fromData(
                                        oldEntry.toData().copy(
                                                topMedias = oldEntry.medias - oldEntry.body.allMedias()
                                        ),
                                        oldEntry.id,
                                        repositories.shouldEncrypt
                                ) as TimelineRecord.Entry
                                // Only save entries whose top medias actually changed
                                if (newEntry.topMedias.size == oldEntry.topMedias.size) return@async
                                loge {
                                    "FixDuplicatedPhotosOnMigrateToSchema5InBeta forEntries: from: $oldEntry \nto: $newEntry"
                                }
                                repositories.timelineRecords.save(newEntry, transactionId)
                            }
                        }.awaitAll()
            }
        }
    }

    private suspend fun forNotes() {
        val transactionId = "FixDuplicatedPhotosOnMigrateToSchema5InBeta-notes"
        val notes: List<Note> = repositories.notes.queryDeprecated(querySpec)
        repositories.doInTransactionWithId(transactionId) {
            coroutineScope {
                notes
                        .map { oldNote ->
                            async {
                                val newNote = NoteFactory.fromData(
                                        oldNote.toData().copy(
                                                topMedias = oldNote.medias - ((oldNote as? Note.Text)?.body?.allMedias() ?: emptyList())
                                        ),
                                        oldNote.id,
                                        repositories.shouldEncrypt
                                )
                                // Only save notes whose top medias actually changed
                                if (newNote.topMedias.size == oldNote.topMedias.size) return@async
                                loge {
                                    "FixDuplicatedPhotosOnMigrateToSchema5InBeta forNotes: from: $oldNote \nto: $newNote"
                                }
                                repositories.notes.save(newNote, transactionId)
                            }
                        }.awaitAll()
            }
        }
    }

    /**
     * Selects rows whose schema_ equals 5 and whose photos column differs from the given value. As
     * a property initializer it runs at construction, so it is set before run can be called.
     */
    private val querySpec = OldQuerySpec(
            notEquals = mapOf(
                    "photos" to ""
            ),
            equalsTo = mapOf(
                    "schema_" to 5
            )
    )


}
