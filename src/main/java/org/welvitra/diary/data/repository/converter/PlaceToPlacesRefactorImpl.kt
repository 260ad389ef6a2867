/*
 * Nothing runs until the Completable is subscribed. Then each entry's single placeLocal is copied
 * into its placesLocal list, and one Firebase path per entry, marking the given place, is gathered
 * for a single updateChildren call.
 */
package org.welvitra.diary.data.repository.converter

import android.util.Log
import com.google.firebase.database.DatabaseReference
import io.reactivex.Completable
import io.realm.OrderedRealmCollection
import io.realm.Realm
import org.welvitra.diary.data.repository.firebaseUpdateMapper.FirebaseUpdateMapper
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Place
import java.util.HashMap

class PlaceToPlacesRefactorImpl(val realm: Realm, val userRef: DatabaseReference): PlaceToPlacesRefactor {

    private val logTag = this.javaClass.simpleName

    override fun refactor(entries: OrderedRealmCollection<Entry>, place: Place): Completable {
        return Completable.fromAction {
                Log.e(logTag, "refactor: ${entries.size} entries for place: ${place.id}")
                val map = HashMap<String, Any>()
                entries.forEach {
                    // A non-empty placesLocal throws and aborts everything before the Firebase
                    // update, although entries before it were already changed locally.
                    if (it.placesLocal.isNotEmpty()) throw IllegalArgumentException("this realmEntry already has item in placesLocal: ${it.id}")
                    // A null placeLocal adds nothing locally, yet the entry's Firebase path below
                    // is still set.
                    if (it.placeLocal != null) it.placesLocal.add(it.placeLocal)
                    map[FirebaseUpdateMapper.getMapPath(it.firebaseLocation, it.id, "places", place.id)] = true
                }
                // The returned task is not awaited, so completion means only that the update was
                // issued.
                userRef.updateChildren(map)
        }
    }
}
