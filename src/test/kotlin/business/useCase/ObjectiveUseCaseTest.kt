/*
 * Runs FinalizeCurrentRangeOfRepeatableObjective on a repeatable task with an active weekly range.
 * Repositories is built with java.lang.reflect.Proxy and answers only the calls this flow makes.
 * The test expects a single Success that carries a task snapshot. Before each test the main
 * dispatcher is set to Unconfined, and afterwards it is reset.
 */
package business.useCase

import entity.EntityMetaData
import entity.Task
import entity.support.RichContent
import entity.support.TaskStage
import entity.support.toItem
import entity.support.ui.UISnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.Repository
import value.SchedulingSpan
import java.lang.reflect.Proxy

/** Finalizing the current range of a repeatable objective, as the user asks for it, ends with a UI snapshot of that range. */
class ObjectiveUseCaseTest {

    /**
     * A weekly repeatable task whose stage is Active, with a start date, an end date and a range
     * name.
     */
    private val task = Task.Repeatable("task-1", EntityMetaData.newEntity(false), null, emptyList(), emptyList(), null, 0.0, "Water plants",
        RichContent.empty(), emptyList(), null, TaskStage.Repeatable.Active(DateTimeDate(4, 3, 2024), DateTimeDate(10, 3, 2024), "week-10"),
        emptyList(), emptyList(), SchedulingSpan.Weeks(1), null)

    /**
     * getShouldEncrypt answers false and every other method returning a Repository gets the inner
     * proxy; anything else throws, naming the method, so an unexpected call fails the test.
     */
    private val repositories = Proxy.newProxyInstance(Repositories::class.java.classLoader, arrayOf(Repositories::class.java)) { _, method, _ ->
        if (method.name == "getShouldEncrypt") false
        else if (method.returnType != Repository::class.java) throw UnsupportedOperationException(method.name)
        else Proxy.newProxyInstance(Repository::class.java.classLoader, arrayOf(Repository::class.java)) { _, call, args ->
            when (call.name) {
                "getItem" -> task.takeIf { method.name == "getTasks" && args[0] == task.id }
                "queryCast" -> emptyList<Any>()
                "firstDeprecated" -> null
                "save" -> Unit
                else -> throw UnsupportedOperationException(method.name + "." + call.name)
            }
        }
    } as Repositories

    // The database-changed notices are sent on the main dispatcher.
    @Before fun useUnconfinedMain() = Dispatchers.setMain(Dispatchers.Unconfined)
    /**
     * Restores the real main dispatcher so later tests are unaffected.
     */
    @After fun resetMain() = Dispatchers.resetMain()

    @Test
    fun finalizingARepeatableTaskGivesItsTaskSnapshot() {
        val results = runBlocking { ObjectiveUseCase.FinalizeCurrentRangeOfRepeatableObjective(task.id.toItem(TaskModel), repositories).executeAsFlow().toList() }
        // single fails the test unless the flow emitted exactly one result.
        val result = results.single()
        val error = (result as? ObjectiveUseCase.FinalizeCurrentRangeOfRepeatableObjective.Error)?.error
        // The message carries the result and any error, so a failure shows why the run did not
        // succeed.
        assertTrue("$result $error", (result as? ObjectiveUseCase.FinalizeCurrentRangeOfRepeatableObjective.Success)?.snapshot is UISnapshot.Objective.Task)
    }
}
