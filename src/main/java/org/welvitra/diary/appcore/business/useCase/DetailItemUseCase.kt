/*
 * Use cases for detail items: creating an item with a title, deleting one by id, and loading the
 * favorites of six repositories. Each execute maps one repository call or operation to its own
 * Success or Error result. Each nested Error wraps the failure as an ErrorResult.
 */
package org.welvitra.diary.appcore.business.useCase

import io.reactivex.Observable
import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.extensionFunction.toSuccessOrError
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity

class DetailItemUseCase {

    /**
     * A new item of the model with only its title, saved under a fresh id.
     */
    data class NewItemWithTitle(val title: String, val model: EntityModel<out DetailItem>, val repositories: Repositories): UseCase() {
        data class Success(val item: Entity): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        /**
         * The model's repository and the encryption setting both come from the same Repositories,
         * and Success carries what the operation emits.
         */
        override fun execute(): Observable<Result> =
                org.welvitra.diary.appcore.business.operation.NewItemWithTitle(title, model, repositories.forModel(model), repositories, repositories.encryption).run()
                        .toSuccessOrError({ Success(it) }) { Error(it) }
    }

    data class Delete<T: Entity>(val id: String, val repository: NewRepository<T>): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        /**
         * A completed delete maps to the shared Success object, and any failure maps to Error.
         */
        override fun execute(): Observable<Result> = repository.delete(id).toSuccessOrError(Success) { Error(it) }
    }

    /**
     * The favorite categories, progresses, activities, people, places and tags, in that order.
     */
    data class LoadFavorites(val repositories: Repositories): UseCase() {
        data class Success(val result: List<Entity>): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> = with(repositories) {
            /**
             * Single.concat runs the queries one after another in list order and reduce joins
             * their lists. For example, categories [a] and tags [b] with the others empty give [a,
             * b]. One failing query turns the whole result into Error.
             */
            Single.concat(listOf<NewRepository<out Entity>>(categories, progresses, activities, people, places, tags)
                    .map { repository -> repository.query(QueryBuilder.favorites()).map<List<Entity>> { it } })
                    .reduce(listOf<Entity>()) { all, items -> all + items }
                    .toSuccessOrError({ Success(it) }) { Error(it) }
        }
    }
}
