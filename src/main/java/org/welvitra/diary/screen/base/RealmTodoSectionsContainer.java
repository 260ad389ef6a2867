/*
 * Narrows getTodoSectionsLocal so it returns a RealmList rather than any ordered collection.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmList;

import org.welvitra.diary.models.TodoSection;

public interface RealmTodoSectionsContainer extends TodoSectionsContainer {
    RealmList<TodoSection> getTodoSectionsLocal();
}
