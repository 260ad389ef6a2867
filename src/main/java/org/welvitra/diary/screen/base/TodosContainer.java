/*
 * Model holding to-dos as a string-keyed HashMap and an ordered Realm collection, changed through
 * the add and remove methods.
 */
package org.welvitra.diary.screen.base;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;

import org.welvitra.diary.models.Todo;

public interface TodosContainer extends BaseModel {
    HashMap<String, Object> getTodos();
    void setTodos(HashMap<String, Object> todos) ;
    OrderedRealmCollection<Todo> getTodosLocal();
    void addRealmTodo(Todo todo);
    void removeRealmTodo(Todo todo);
}
