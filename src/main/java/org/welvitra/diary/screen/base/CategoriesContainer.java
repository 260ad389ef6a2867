/*
 * Holds categories as a string-keyed HashMap and as an ordered Realm collection; unlike several
 * sibling containers it does not extend BaseModel.
 */
package org.welvitra.diary.screen.base;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;

import org.welvitra.diary.models.Category;

public interface CategoriesContainer {
    HashMap<String, Object> getCategories();
    void setCategories(HashMap<String, Object> categories) ;
    OrderedRealmCollection<Category> getCategoriesLocal();
    void addRealmCategory(Category category);
    void removeRealmCategory(Category category);
}
