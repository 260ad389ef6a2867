package org.welvitra.diary.data.repository

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.screen.base.TodoSectionsContainer

interface TodoSectionsContainerRepository<T: TodoSectionsContainer>: Repository<T> {

    fun addTodoSection(containerId: String, todoSectionId: String, realm: Realm? = null): Completable {
        return helper.doAddItemToContainer(containerId.toItem(), Item.todoSection(todoSectionId), realm) { container: T, todoSection: TodoSection ->
            container.addRealmTodoSection(todoSection)
        }
    }

    /**
     * Mirrors addTodoSection, but the lambda calls removeRealmTodoSection.
     */
    fun removeTodoSection(containerId: String, todoSectionId: String, realm: Realm? = null): Completable {
        return helper.doRemoveItemFromContainer(containerId.toItem(), Item.todoSection(todoSectionId), realm) { container: T, todoSection: TodoSection ->
            container.removeRealmTodoSection(todoSection)
        }
    }
}
