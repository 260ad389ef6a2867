/*
 * Narrows getTagsLocal to return a RealmList instead of any ordered collection.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmList;

import org.welvitra.diary.models.Tag;

public interface RealmTagsContainer extends TagsContainer {
    RealmList<Tag> getTagsLocal();
}
