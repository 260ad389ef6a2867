package operation.planningItem

import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import component.factory.update
import entity.support.PlanningItemState
import operation.UpdateEntityResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SetPlanningItemStateOperation(val planningItem: String, val state: PlanningItemState, val repositories: Repositories): Operation {
    /**
     * If no planning item has this id, the Maybe is empty and an empty UpdateEntityResult is
     * returned instead of an error; the qualified this keeps state from assigning to itself.
     */
    fun run(): Single<UpdateEntityResult> = repositories.planningItems.getItem(planningItem)
            .flatMapSingle { SavePlanningItem(it.update(repositories) { state = this@SetPlanningItemStateOperation.state }, null, repositories).run() }
            .switchIfEmpty(singleOf(UpdateEntityResult()))

}
