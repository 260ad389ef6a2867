package entity.entityData

import entity.Template
import org.welvitra.diary.appcore.entity.support.TemplateType

/**
 * Whiteboard templates carry no entry title or body, so only Entry templates fill those fields and
 * only Whiteboard templates fill the elements list.
 */
fun Template.toData(): TemplateData {
    return when (this) {
        is Template.Entry -> {
            TemplateData(
                    metaData.dateCreated,
                    order,
                    title,
                    organizers,
                    TemplateType.Entry,
                    entryTitle,
                    entryBody,
                    emptyList()
            )
        }
        is Template.Whiteboard -> {
            TemplateData(
                    metaData.dateCreated,
                    order,
                    title,
                    organizers,
                    TemplateType.Whiteboard,
                    "",
                    listOf(BodyItem.emptyNotusText()),
                    elements
            )
        }
    }
}
