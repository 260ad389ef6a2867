/*
 * Narrows getPhotosLocal to return a RealmList instead of any ordered collection.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmList;

import org.welvitra.diary.models.Photo;

public interface RealmPhotosContainer extends PhotosContainer {
    RealmList<Photo> getPhotosLocal();
}
