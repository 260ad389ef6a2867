package operation.fixBug

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.flatMapCompletable
import entity.TodoSection
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import entity.toItem
import org.welvitra.diary.core.extensionFunction.doInTransaction
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import org.joda.time.DateTime

class FixExcessiveAmountOfReminders(val repositories: Repositories, val preferences: Preferences): Operation {
    fun run(): Completable {
        // When the flag is already true, nothing is queried and an empty Completable completes at
        // once.
        return if (!preferences.getBoolean(KEY, false)) {
            // sections created within the last two months
            singleFromCoroutine { repositories.todoSections.queryDeprecated(OldQuerySpec(
                    greaterThan = mapOf("dateCreated" to DateTime().plusMonths(-2).millis))) }
                    .flatMapCompletable { sections ->
                        sections.toIterableObservable().flatMapCompletable { forTodoSection(it) }
                    }
                    .andThen(completableFromFunction {
                        // andThen runs this only after all section completables finish. An error
                        // in any of them ends the chain before this point, so the flag stays false
                        // and the next run tries again.
                        preferences.setBoolean(KEY, true)
                    })
        } else completableOfEmpty()
    }

    internal fun forTodoSection(section: TodoSection): Completable {
        loge { "FixExcessiveAmountOfReminders forTodoSection: ${section.id}" }
        // A new id on each call gives each section its own transaction name, shared by all of its
        // deletes.
        val transaction = "FixReminders ${IdGenerator.newId()}"
        return singleFromCoroutine { repositories.reminders
                .queryDeprecated(OldQuerySpec(equalsTo = hashMapOf("itemToOpen" to section.toItem().toString()),
                        sort = SortOption.dateCreateAscending())) }
                .flatMapCompletable { reminders ->
                    loge { "FixExcessiveAmountOfReminders forTodoSection: reminders count: ${reminders.size}" }
                    // keep the oldest reminder per reminder time, delete the rest
                    reminders.groupBy { it.reminderTime.unixMillisLong }
                            .entries
                            .toIterableObservable()
                            .map {
                                // Example: three reminders at the same time, created at t1<t2<t3,
                                // form one group; drop(1) leaves t2 and t3 to delete. A group with
                                // a single reminder becomes empty and is filtered out next.
                                it.value.drop(1)
                            }
                            .filter { it.isNotEmpty() }
                            .flatMapCompletable { toDelete ->
                                loge { "FixExcessiveAmountOfReminders forTodoSection: to delete for section: ${section.id}: size: ${toDelete.size}" }
                                toDelete.toIterableObservable().flatMapCompletable { completableFromCoroutine { repositories.reminders.delete(it.id, transaction) } }
                            }
                }
                .doInTransaction(repositories, transaction)
    }

    companion object {
        /**
         * Read with a default of false; setting it to true marks the cleanup as done.
         */
        private var KEY = "FixedExcessiveAmountOfReminders1"
    }
}
