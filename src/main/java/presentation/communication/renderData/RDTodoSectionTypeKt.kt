@file:JvmName("RDTodoSectionTypeKt")

package presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.ForNoteItem
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoSectionType

fun TodoSectionType.toRD(): RDTodoSectionType = when (this) {
    CheckToFinish -> {
        RDTodoSectionType.CheckToFinish
    }
    ToWrite -> {
        RDTodoSectionType.ToWrite
    }
    ForNoteItem -> {
        RDTodoSectionType.ForNoteItem
    }
}
