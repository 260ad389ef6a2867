/*
 * Narrows getTodosLocal to return a RealmList instead of any ordered collection.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmList;

import org.welvitra.diary.models.Todo;

public interface RealmTodosContainer extends TodosContainer {
    RealmList<Todo> getTodosLocal();
}
