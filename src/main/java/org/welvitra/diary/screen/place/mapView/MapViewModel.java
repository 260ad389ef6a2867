/*
 * Model for the map screen, holding no state, so its clear step does nothing.
 */
package org.welvitra.diary.screen.place.mapView;

import org.welvitra.diary.screen.base.mvp.BaseModel;

public class MapViewModel extends BaseModel {
    @Override
    public void clear() {

    }
}
