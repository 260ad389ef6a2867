/*
 * Holds a single place, both as a string id and as a Place object.
 */
package org.welvitra.diary.screen.base;

import org.welvitra.diary.models.Place;

public interface RealmPlaceContainer {
    String getPlace();
    void setPlace(String placeId);
    Place getPlaceLocal();
    void setPlaceLocal(Place place);
}
