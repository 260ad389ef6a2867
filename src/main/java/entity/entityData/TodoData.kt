package entity.entityData

import com.soywiz.klock.DateTime
import entity.Organizer
import entity.Todo
import entity.support.EntityData
import entity.support.Item
import entity.support.OrganizableEntityData
import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class TodoData(
        override var dateCreated: DateTime = dateTimeNow(),
        var title: String = "",
        override var organizers: List<Item<Organizer>> = emptyList(),
        var isEnd: Boolean = false
): EntityData<Todo>, OrganizableEntityData<Todo> {

    /**
     * Exposes the data class's generated copy through the EntityData interface, so callers holding
     * only the interface can duplicate it.
     */
    override fun copy_(): EntityData<Todo> = copy()
}
