package org.welvitra.diary.appcore.business.operation

import entity.Todo
import entity.TodoSection
import entity.toItem

import operation.relationship.DeleteRelationshipsOfDeletingEntity

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation

class DeleteTodoSection(
        val todoSection: TodoSection,
        val repositories: Repositories
) : Operation {

    suspend fun run() {
        deleteTodoIfOneTimeType(todoSection)
        // Timeline records are matched by the section's item form through the old query spec.
        val query = OldQuerySpec(todoSection.toItem())
        val timelineRecords = repositories.timelineRecords.queryDeprecated(query)
        // The section row is always deleted; any matching timeline records are deleted
        // before it.
        if (timelineRecords.isEmpty()) {
            repositories.todoSections.delete(todoSection.id)
        } else {
            timelineRecords.forEach {
                repositories.timelineRecords.delete(it.id)
            }
            repositories.todoSections.delete(todoSection.id)
        }
    }

    private suspend fun deleteTodoIfOneTimeType(section: TodoSection) {
        repositories.todos.getItem(section.todo)?.let {
            if (it.isOneTimeTodo) {
                deleteTodo(it)
            }
        }
    }

    private suspend fun deleteTodo(todo: Todo) {
        DeleteRelationshipsOfDeletingEntity(todo.toItem(), repositories).run()
        repositories.todos.delete(todo.id)
    }

}
