/*
 * Runs a one-time migration that moves each entry's single place into its places list in Realm. It
 * also sends the matching path updates to Firebase. A preference flag guards the work, so later
 * calls do nothing.
 */
package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.realm.Realm
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.Firebase
import org.welvitra.diary.data.repository.firebaseUpdateMapper.FirebaseUpdateMapper
import org.welvitra.diary.models.Entry

class EntryPlaceToPlacesConverter(
    val preference: PreferenceInterface,
    val realm: Realm,
    val firebase: Firebase
) : Operation {
    
    fun convert(): Completable {
        return CompletableFromAction(Action {
            if (!preference.isConvertPlaceToPlacesCompleted) {
                val size =
                    realm.where(Entry::class.java).notEqualTo("place", null as String?)
                        .findAll().size
                // With no matching entries the transaction is skipped, but the flag below is still
                // set.
                if (size > 0) {
                    realm.executeTransaction { realmTrans ->
                        val map = HashMap<String, Any?>()
                        for (entry in realmTrans.where(Entry::class.java).notEqualTo(
                            "place",
                            null as String?
                        ).findAll()) {
                            // An entry that matched the place query but has a null placeLocal is
                            // only logged and left unchanged.
                            val local = entry.placeLocal
                            if (local != null) {
                                entry.placesLocal.add(local)
                                CrashReporter.log("convertEntryPlaceToPlaces entry: ${entry.id} place: ${local.id}")
                                // For entry e1 with place p1, the path built from entries, e1,
                                // places, p1 is set to true, and the path built from entries, e1,
                                // place is set to null.
                                map[FirebaseUpdateMapper.getMapPath("entries", entry.id, "places", local.id)] = true
                                map[FirebaseUpdateMapper.getMapPath("entries", entry.id, "place")] = null
                                entry.placeLocal = null
                                entry.place = null
                            } else CrashReporter.log("convertEntryPlaceToPlaces entry: ${entry.id} place: ${entry.placeLocal}")
                        }
                        firebase.updateChildren(map)
                    }
                }
                // This line is reached only if the transaction did not throw, so a failed run is
                // attempted again on the next call.
                preference.setConvertPlaceToPlacesCompleted()
                CrashReporter.log("convertEntryPlaceToPlaces finish, size = $size")
            }
        })
    }
}
