package operation.whiteboard

import business.useCase.saveAndNotify
import entity.Embedding
import entity.entityData.EmbeddingData
import entity.entityData.toData
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbedding
import entity.support.whiteboard.WhiteboardElementData
import entity.toWhiteboardElementData
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * Applies [mutate] to a single whiteboard element and returns the element's
 * whiteboard data before and after, plus its UI form after the update.
 *
 * When the element's data changed, the element is saved via
 * [business.useCase.saveAndNotify]; when nothing changed, the save is skipped
 * and [Result.noOp] is true. Returns null when the element or its UI form
 * can't be loaded.
 */
class UpdateWhiteboardElement(
    val elementId: String,
    val repositories: Repositories,
    val mutate: (EmbeddingData, WhiteboardElementData) -> Unit,
    val callSiteName: String = "UpdateWhiteboardElement",
) : Operation {

    data class Result(
        val beforeData: WhiteboardElementData,
        val afterData: WhiteboardElementData,
        val afterUI: UIEmbedding.WhiteboardElement,
        val noOp: Boolean = false,
    )

    suspend fun run(): Result? {
        val before = repositories.embeddings.getItemCast<Embedding.WhiteboardElement>(elementId) ?: return null
        val beforeData: WhiteboardElementData = before.toWhiteboardElementData()
        /**
         * Snapshot taken before the update, so the change check below compares against untouched
         * data.
         */
        val beforeEmbeddingData: EmbeddingData = before.toData()

        val afterEmbedding = before.update(repositories) { mutate(this, beforeData) }

        /**
         * Throws ClassCastException if the update produced a different Embedding subtype.
         */
        val casted = afterEmbedding as Embedding.WhiteboardElement
        val afterData: WhiteboardElementData = casted.toWhiteboardElementData()
        val afterEmbeddingData: EmbeddingData = casted.toData()

        /**
         * Compares the full EmbeddingData rather than the whiteboard data, so any field change
         * triggers a save.
         */
        val whiteboardChanged = beforeEmbeddingData != afterEmbeddingData
        if (whiteboardChanged) {
            (casted as Embedding).saveAndNotify(repositories)
        }

        /**
         * Runs after the save, so a null here returns null even though a changed element was
         * already persisted.
         */
        val ui = (casted as Embedding).toUIEmbedding(repositories) ?: return null
        /**
         * A different UI subtype is a hard failure, tagged with callSiteName.
         */
        val afterUI = ui as? UIEmbedding.WhiteboardElement
            ?: error("$callSiteName: expected WhiteboardElement, got ${ui::class.simpleName}")

        return Result(
            beforeData = beforeData,
            afterData = afterData,
            afterUI = afterUI,
            noOp = !whiteboardChanged,
        )
    }
}
