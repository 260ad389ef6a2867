package entity.entityData

import com.soywiz.klock.DateTime
import entity.TodoSection
import entity.support.EntityData
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class TodoSectionData(
        override var dateCreated: DateTime = dateTimeNow(),
        var title: String = "",
        var todo: String,
        var type: TodoSectionType,
        var state: NoteItemState
): EntityData<TodoSection> {

    /**
     * Returns the generated data-class copy typed as EntityData, so generic code can clone it.
     */
    override fun copy_(): EntityData<TodoSection> = copy()
}
