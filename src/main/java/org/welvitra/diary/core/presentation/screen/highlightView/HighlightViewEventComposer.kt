/*
 * Turns each highlight-view event into the use cases that carry it out. Loading becomes
 * LoadOrCreate, built from the ids held in the view state. Adding, editing and deleting a comment
 * each become one EditUsingEntityData on the EmbeddingModel item with the view state's
 * highlightId. Its lambda casts the current entity data to EmbeddingData and returns a copy with a
 * new comments list. Comment text arrives as JSON, is parsed with the BodyItemSerializable
 * serializer and is cast to BodyItem.Text. Opening the add-comment sheet needs no work, so its
 * result is passed on directly.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import component.textBody.superEditor.HighlightComment
import entity.entityData.BodyItem
import entity.entityData.EmbeddingData
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.kodein.di.DirectDI
import serializable.BodyItemSerializable
import utils.getRepositories

/**
 * The ids are read from viewState when each event is converted, so every use case targets whatever
 * highlight the state holds at that moment.
 */
class HighlightViewEventComposer(val viewState: HighlightViewViewState, val injector: DirectDI): EventComposer<HighlightViewEvent> {
    override fun toUseCase(event: HighlightViewEvent): List<UseCase> {
        // Adding treats null comments as empty and stamps the new comment with dateTimeNow.
        // Deleting keeps null as null and drops every comment whose text id matches.
        return when(event) {
            is LoadOrCreateEvent -> listOf(LoadOrCreate(
                highlightId = viewState.highlightId,
                parentEntityId = viewState.parentEntityId,
                parentModelType = viewState.parentModelType,
                repositories = getRepositories(injector)
            ))
            is AddCommentEvent -> listOf(EntityUseCase.EditUsingEntityData(
                item = Item(EmbeddingModel, viewState.highlightId),
                repositories = getRepositories(injector),
            ) {
                (this as EmbeddingData).copy(
                    comments = comments.orEmpty() + HighlightComment(
                        text = (parse(BodyItemSerializable.serializer(), event.textJson).toBodyItem() as BodyItem.Text),
                        dateTimeNow()
                    )
                )
            })
            is EditCommentEvent -> listOf(EntityUseCase.EditUsingEntityData(
                item = Item(EmbeddingModel, viewState.highlightId),
                repositories = getRepositories(injector),
            ){
                val data = this as EmbeddingData
                // The JSON is parsed once, before mapping, so every matching comment gets the same
                // text value.
                val text = parse(BodyItemSerializable.serializer(), event.newTextJson).toBodyItem() as BodyItem.Text
                // Null comments stay null. Every comment whose text id equals commentTextId is
                // replaced, so duplicate ids all change.
                data.copy(
                    comments = data.comments?.map { comment ->
                        if (comment.text.id == event.commentTextId) {
                            // copy changes only the text, so the comment's other fields, such as
                            // the time given when it was added, stay as they were.
                            comment.copy(text = text)
                        } else comment
                    }
                )
            })
            is DeleteCommentEvent -> listOf(EntityUseCase.EditUsingEntityData(
                item = Item(EmbeddingModel, viewState.highlightId),
                repositories = getRepositories(injector),
            ){
                (this as EmbeddingData).copy(
                    comments = comments?.filter { comment ->
                        comment.text.id != event.commentTextId
                    }
                )
            })
            is TriggerAddCommentSheetEvent -> listOf(JustResult(ShowAddCommentSheet()))
        }
    }
}
