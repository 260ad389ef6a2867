package org.welvitra.diary.entity.operation

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.business.usecase.todoSection.SectionEntryInfo
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.entity.OneTimeTodo
import org.welvitra.diary.entity.SectionState
import org.welvitra.diary.entity.TodoEntity
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.utils.extensionFunction.toOptionalSingle
import org.joda.time.DateTime

class ConsumeTodoSection(
		val id: String,
		val state: SectionState,
		val dataConsumed: DateTime,
		val repositories: Repositories,
		val realm: Realm
) : Operation {
	
	fun run(): Single<Optional<SectionEntryInfo>> {
		return repositories.todoSections.getLocalItem(id, realm)
				.filter { it.todosLocal.isNotEmpty() }
				.map { TodoSectionEntity(it) }
				.flatMap {
					// Built from the section as read before consuming, so the entry step sees its
					// pre-consume state.
					val todoSectionEntity = it
					repositories.todoSections.consume(id, state, dataConsumed.millis, realm)
							.andThen(
									NewEntryForConsumedTodoSectionIfNeeded(todoSectionEntity, state, dataConsumed.millis, repositories, realm).run().toOptionalSingle()
							)
							.toMaybe()


				}
				.flatMap {sectionEntryInfo ->
					repositories.todoSections.getLocalItem(id, realm)
							.map { TodoEntity.fromTodo(it.todosLocal.first()) }
							.flatMapCompletable { todo ->
								if (todo is OneTimeTodo) {
									repositories.todos.markAsFinished(todo.id, realm)
								} else {
									Completable.complete()
								}
							}
							.andThen(NotifyTodosUpdated().run())
							.toSingleDefault(sectionEntryInfo)
							.toMaybe()
				}
				.switchIfEmpty(MaybeSource<Optional<SectionEntryInfo>> { it.onSuccess(None) })
				.toSingle()
	}
	
}
