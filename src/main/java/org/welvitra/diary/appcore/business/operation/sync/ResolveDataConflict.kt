/*
 * Runs a one-time cleanup of notes that are referenced by more than one timeline entry. The
 * cleanup is gated on a boolean preference: when the flag is unset or false, it loads all notes,
 * queries the entries whose "notes" field matches each note id and deletes all but one of them.
 * The flag is set to true only just before the whole stream completes, so a run that errors leaves
 * it unset and is attempted again next time.
 */
package org.welvitra.diary.appcore.business.operation.sync

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMapObservable

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.extensionFunction.executeCompletableWhen
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class ResolveDataConflict(val preference: Preferences, val repositories: Repositories): Operation {
    fun run(): Completable {
        // The preference is read when run() is called, not when the returned Completable is
        // subscribed.
        return executeCompletableWhen(preference.getBoolean(FIX_DUPLICATED_KEY, false) == false) {
                    // The Single filter turns the result into a Maybe, so a note with zero or one
                    // entry finishes without any deletion.
                    repositories.notes.query(QuerySpec())
                            .flatMapObservable { it.toIterableObservable() }
                            .flatMapCompletable { note ->
                                repositories.entries.query(QuerySpec(filtersAndValues = hashMapOf("notes" to note.id)))
                                        .filter { it.size > 1 }
                                        .map {
                                            // Only notes referenced by more than one entry get
                                            // here. Of those entries, the one with the smallest
                                            // dateLastChanged is kept and all others are deleted.
                                            val kept = it.minBy { entry -> entry.dateLastChanged.millis }!!
                                            // Identity comparison removes exactly the kept
                                            // instance. E.g. entries changed at 100, 250 and 300
                                            // keep the one at 100 and delete the other two.
                                            it.filter { entry -> entry !== kept }
                                        }
                                        .flatMapCompletable { duplicates ->
                                            duplicates.toIterableObservable().flatMapCompletable {
                                                // Each deleted entry id is logged before its delete
                                                // is issued.
                                                loge { "SyncUserInfo fixDuplicatedNoteInTimeline: delete ${it.id}" }
                                                repositories.entries.delete(it.id)
                                            }
                                        }
                            }
                            .doOnBeforeComplete { preference.setBoolean(FIX_DUPLICATED_KEY, true) }
                }
            }

    companion object {
        /**
         * Changing this key would make existing installs see the flag as unset and run the cleanup
         * again.
         */
        private const val FIX_DUPLICATED_KEY = "fixDuplicatedNotesInTimeline"
    }
}
