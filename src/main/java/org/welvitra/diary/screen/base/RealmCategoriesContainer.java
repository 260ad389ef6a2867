/*
 * Narrows getCategoriesLocal so it returns a RealmList rather than any ordered collection.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmList;

import org.welvitra.diary.models.Category;

public interface RealmCategoriesContainer extends CategoriesContainer {
    RealmList<Category> getCategoriesLocal();
}
