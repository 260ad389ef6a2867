/*
 * Holds tags as a string-keyed HashMap and an ordered Realm collection; it does not extend
 * BaseModel.
 */
package org.welvitra.diary.screen.base;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;

import org.welvitra.diary.models.Tag;

public interface TagsContainer {
    HashMap<String, Object> getTags();
    void setTags(HashMap<String, Object> tags) ;
    OrderedRealmCollection<Tag> getTagsLocal();
    void addRealmTag(Tag tag);
    void removeRealmTag(Tag tag);
}
