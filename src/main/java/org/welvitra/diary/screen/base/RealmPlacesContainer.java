/*
 * Narrows getPlacesLocal to return a RealmList instead of any ordered collection.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmList;

import org.welvitra.diary.models.Place;

public interface RealmPlacesContainer extends PlacesContainer {
    RealmList<Place> getPlacesLocal();
}
