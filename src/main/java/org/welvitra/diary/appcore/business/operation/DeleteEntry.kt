package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.maybe.flatMapCompletable
import org.welvitra.diary.appcore.business.operation.photo.DeleteOrMarkAsDeletingPhotosOfContainer
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.operation.Operation

class DeleteEntry(val id: String, val repositories: Repositories): Operation {
    private fun deleteTodoIfOneTime(entry: Entry): Completable {
        return (((entry.todoSection)?.let {  repositories.todoSections.getBlocking(it) }
                ?.todo)?.let { todoId -> repositories.todos.getBlocking(todoId) }
                ?.takeIf { it.isOneTimeTodo })?.let {
            completableFromCoroutine { repositories.todos.delete(it.id) }
        } ?: completableOfEmpty()
    }
    fun run(): Completable {
        // If no local entry has this id, nothing is deleted and the Completable completes.
        return repositories.entries.getLocalItem(id).flatMapCompletable { entry ->
            DeleteOrMarkAsDeletingPhotosOfContainer(entry as HasPhoto, repositories).run()
                    .andThen(deleteTodoIfOneTime(entry).andThen(
                            (entry.todoSection).let { todoSectionId ->
                                todoSectionId?.let { completableFromCoroutine { repositories.todoSections.delete(it) } }
                                        ?: completableOfEmpty()
                            }
                    ))
                    .andThen(DeleteCommentsOfCommentable(entry as Commentable, repositories).run())
                    .andThen(repositories.entries.delete(id))
        }
    }
}
