package data.storingEntity

import com.soywiz.klock.DateTimeTz

import entity.EntityStoringData
import entity.TodoSection

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.component.DateTimeDate

data class TodoSectionStoringData(override val id: String, override val metaData: StoringEntityMetaData, override val title: String,
                                  val entry: String? = null, val todo: String? = null, val type: TodoSectionType, val state: NoteItemState,
                                  val intervalStart: DateTimeDate, val intervalEnd: DateTimeDate?,
                                  val dateConsumed: DateTimeTz? = null, val dateCycleStartOrdinal: Int): EntityStoringData<TodoSection> {
    override val model: EntityModel<TodoSection>
        get() = TodoSectionModel

    /**
     * Returns a new instance with only metaData replaced, leaving the receiver unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): TodoSectionStoringData {
        return copy(metaData = metaData)
    }
}
