/*
 * Model holding to-do sections as a string-keyed HashMap and an ordered Realm collection, changed
 * through addRealmTodoSection and removeRealmTodoSection; the setter's parameter is named
 * sections.
 */
package org.welvitra.diary.screen.base;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;

import org.welvitra.diary.models.TodoSection;

public interface TodoSectionsContainer extends BaseModel {
    HashMap<String, Object> getTodoSections();
    void setTodoSections(HashMap<String, Object> sections);
    OrderedRealmCollection<TodoSection> getTodoSectionsLocal();
    void addRealmTodoSection(TodoSection todoSection);
    void removeRealmTodoSection(TodoSection todoSection);
}
