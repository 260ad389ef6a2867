/*
 * Upgrades locally stored data from older schemas in numbered steps, wrapped in a Completable that
 * does nothing until it is subscribed. migrate sets the shared tempSchema and tests each step in
 * order. executeMigration logs, runs a step's blocking work, then advances tempSchema, so starting
 * at 1 also runs step 2. Each step queries repositories and re-saves the matching items locally,
 * waiting for every save to finish.
 */
package org.welvitra.diary.appcore.component.sync

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.completable.doOnBeforeError
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.flatMapCompletable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.all

object MyObjectBoxMigration {

    /**
     * Schema the next step starts from. It is -1 until migrate runs, and it is shared across calls
     * because the object is a singleton.
     */
    private var tempSchema = -1
    /**
     * Value tempSchema reaches after both steps: from 1, step one makes it 2 and step two makes it
     * 3.
     */
    const val currentSchema = 3

    /**
     * Returns at once. The steps run on the subscribing thread, which each blockingAwait holds
     * until its saves finish, so the subscriber decides which thread is blocked.
     */
    fun migrate(fromSchema: Int, repositories: Repositories): Completable {
        return completableFromFunction {
            tempSchema = fromSchema
            if (tempSchema == 1) {
                // Re-save archived progresses and activities locally
                executeMigration {
                    repositories.progresses
                            .query(QuerySpec(types = arrayListOf("archived")))
                            .flatMapCompletable {
                                it.toIterableObservable().flatMapCompletable {
                                    repositories.progresses.saveLocalItem(it.copy(), sendToOutbox = false)
                                }
                            }
                            .doOnBeforeError { logException(it) }
                            .blockingAwait()
                    repositories.activities
                            .query(QuerySpec(types = arrayListOf("archived")))
                            .flatMapCompletable {
                                it.toIterableObservable().flatMapCompletable {
                                    repositories.activities.saveLocalItem(it.copy(), sendToOutbox = false)
                                }
                            }
                            .doOnBeforeError { logException(it) }
                            .blockingAwait()
                }
            }
            // Checked after step one's increment, so a start at 1 also runs this step. Any start
            // other than 1 or 2 runs neither step.
            if (tempSchema == 2) {
                // Turn off the encryption flag on all local items of every model
                executeMigration {
                    EntityModel.all
                            .toIterableObservable()
                            .map { repositories.forModel(it) }
                            .flatMapCompletable { repository ->
                                repository.query(QuerySpec(types = arrayListOf("encryption")))
                                        .flatMapCompletable { entities ->
                                            loge {
                                                "MyObjectBoxMigration migrate: for ${entities.size} items of ${entities.firstOrNull()?.model()?.modelType}"
                                            }
                                            entities.toIterableObservable().flatMapCompletable {
                                                // Clears the flag on the queried entity itself
                                                // before saving it back.
                                                it.encryption = false
                                                repository.saveLocalItem(it, sendToOutbox = false)
                                            }
                                        }
                            }
                            .doOnBeforeError { logException(it) }
                            .blockingAwait()
                }
            }
        }
    }

    /**
     * If doMigrate throws, such as when a failed blockingAwait rethrows a save error, the
     * increment is skipped and the error ends the Completable returned by migrate.
     */
    private fun executeMigration(doMigrate: () -> Unit) {
        loge { "MyMigration migrate: from $tempSchema to $currentSchema" }
        doMigrate()
        // Moves to the next step's schema once doMigrate returns, after its saves complete.
        tempSchema++
    }
}
