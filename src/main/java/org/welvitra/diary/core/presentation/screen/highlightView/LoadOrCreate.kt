/*
 * Fetches a highlight by id, or, when none is stored, creates an empty one attached to the given
 * parent, saves it and announces the database change. Both paths emit a HighlightLoaded holding
 * the UI form of the highlight. useCaseFlow receives Error's constructor as its error factory.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import component.architecture.ErrorResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Embedding
import entity.Entity
import entity.entityData.EmbeddingData
import entity.support.Item
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbedding
import kotlinx.coroutines.flow.Flow
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class LoadOrCreate(val highlightId: String,
                   val parentEntityId: String,
                   val parentModelType: String,
                   val repositories: Repositories): UseCase() {

    override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
        // A null result here selects the create path below.
        val highlight: Embedding.Highlight? = repositories.embeddings.getItemCast(highlightId)
        if (highlight == null) {
            createNewHighlight()
        } else {
            HighlightLoaded(highlight.toUIEmbedding(repositories) as UIEmbedding.Highlight)
        }
    }

    private suspend fun createNewHighlight(): HighlightLoaded {
        // Resolves the parent's model from its type string so that the new highlight can reference
        // its parent as an Item.
        val parentModel = EntityModel.fromModelType<Entity>(parentModelType)
        val parentItem = Item(parentModel, parentEntityId)
        // The new highlight starts with an empty list and 0.0, and only the parent item comes from
        // the inputs.
        val highlightData = EmbeddingData.highlight(parentItem, emptyList(), 0.0)
        // Uses the requested highlightId rather than a fresh one, so a later load with the same id
        // finds this record.
        val highlight = highlightData.toEntity(highlightId, repositories) as Embedding.Highlight
        val result = SaveEmbedding(highlight, repositories).run()
        // Notifies only after saving, and the returned UI value is built from the in-memory entity
        // rather than re-read.
        result.notifyDatabaseChanged()
        return HighlightLoaded(highlight.toUIEmbedding(repositories) as UIEmbedding.Highlight)
    }

    class Error(error: Throwable) : ErrorResult(error)
}
