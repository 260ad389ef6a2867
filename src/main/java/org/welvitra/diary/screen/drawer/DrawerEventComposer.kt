/*
 * Turns drawer events into use cases. Each ViewContentEvent becomes a Query for the event's model.
 * A Query loads favorites from that model's repository and emits one result: a Success with the
 * items and model, or an Error.
 */
package org.welvitra.diary.screen.drawer

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.operation.QueryEntity
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

class DrawerEventComposer(val viewState: DrawerViewState,
						  val repositories: Repositories)
	: BaseEventComposer<DrawerEvent>() {

	/**
	 * Only ViewContentEvent is mapped, so any other DrawerEvent produces no use case.
	 */
	override fun toActionObservable(events: Observable<DrawerEvent>): ArrayList<Observable<out UseCase>> =
			arrayListOf(

					events.ofType(ViewContentEvent::class.java)
							.map { Query(it.model, repositories) })


	data class Query<T: DetailItem>(val model: EntityModel<out T>,
							   val repositories: Repositories): UseCase() {

		override fun execute(): Observable<Result> =
				QueryEntity(QueryBuilder.favorites(),
						listOf(), repositories.forModel(model))
						.run()
						.map<Result> { Success(it.first as List<T>, model) }
						.onErrorReturn { Error(it) }
						.toObservable()

		data class Success<T: Entity>(val items: List<T>, val model: EntityModel<out T>) : SuccessResult()
		class Error(error: Throwable) : ErrorResult(error)
	}
}
