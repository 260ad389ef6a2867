/*
 * Holds places as a string-keyed HashMap and an ordered Realm collection; it does not extend
 * BaseModel.
 */
package org.welvitra.diary.screen.base;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;

import org.welvitra.diary.models.Place;

public interface PlacesContainer {
    HashMap<String, Object> getPlaces();
    void setPlaces(HashMap<String, Object> places) ;
    OrderedRealmCollection<Place> getPlacesLocal();
    void addRealmPlace(Place place);
    void removeRealmPlace(Place place);
}
