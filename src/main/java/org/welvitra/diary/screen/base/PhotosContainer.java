/*
 * Model holding photos as a string-keyed HashMap and an ordered Realm collection, changed through
 * the add and remove methods.
 */
package org.welvitra.diary.screen.base;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;

import org.welvitra.diary.models.Photo;

public interface PhotosContainer extends BaseModel {
    HashMap<String, Object> getPhotos();
    void setPhotos(HashMap<String, Object> photos) ;
    OrderedRealmCollection<Photo> getPhotosLocal();
    void addRealmPhoto(Photo photo);
    void removeRealmPhoto(Photo photo);
}
