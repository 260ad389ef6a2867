/*
 * Defines the editable data record for templates and the mapping from a Template entity into it.
 * One record type covers both kinds: type says which kind it is, entryTitle and entryBody serve
 * Entry templates, and elements serves Whiteboard templates. fromNewItemInfo starts a record from
 * a title and organizers only.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Organizer
import entity.Template
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.whiteboard.WhiteboardTemplateElement
import org.welvitra.diary.appcore.entity.support.TemplateType
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class TemplateData(
        override var dateCreated: DateTime = dateTimeNow(),
        override var order: Double = 0.0,
        override var title: String = "",
        override var organizers: List<Item<Organizer>> = emptyList(),
        var type: TemplateType = TemplateType.Entry,
        var entryTitle: String = "",
        var entryBody: List<BodyItem> = listOf(BodyItem.emptyNotusText()),
        var elements: List<WhiteboardTemplateElement> = emptyList()
) : EntityData<Template>, HasTitleEntityData<Template>, OrderableEntityData<Template>, OrganizableEntityData<Template> {
    override fun copy_(): EntityData<Template> = copy()

    companion object {
        // All other fields keep their defaults, so a new template is an Entry with an empty entry
        // title and a body holding one BodyItem.emptyNotusText() item.
        fun fromNewItemInfo(newItemInfo: NewItemInfo) = TemplateData(
                title = newItemInfo.title,
                organizers = newItemInfo.organizers
        )
    }
}

fun Template.toData(): TemplateData {
    // The when covers only Entry and Whiteboard and has no else branch; the arguments below are
    // positional, so they must follow the constructor's parameter order.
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
            // The entry fields get the same values as the constructor defaults, and only elements
            // carries Whiteboard content.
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
