/*
 * Checks that entities stored with encryption turned on come out of trashing and cascade bundling
 * as snapshots that DecryptorNoEncryption can read. A single proxy answers for every repository:
 * it serves storing data from localData, finds no items, returns empty queries and appends each
 * saved object to saved, which the tests then inspect.
 */
package operation.trash

import data.firebaseEntity.CommentFB
import data.storingEntity.CommentStoringData
import data.storingEntity.LabelStoringData
import data.storingEntity.StoringEntityMetaData
import entity.Comment
import entity.EntityMetaData
import entity.TrashItem
import entity.support.toItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.core.data.DecryptorNoEncryption
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import java.lang.reflect.Proxy

/** Trashing keeps a snapshot that RestoreFromTrash can read back, also when the repositories encrypt. */
class MoveToTrashTest {

    /**
     * Metadata flagged as encrypted, with schema 1, shared by both stored entries.
     */
    private val encrypted = StoringEntityMetaData.newEntity(encryption = true, schema = 1)
    /**
     * Storing data keyed by id; the values are plain text, so the assertions show that the
     * snapshots come out readable.
     */
    private val localData = mapOf(
        "label-1" to LabelStoringData("label-1", encrypted, "Work", favorite = false, order = 1.0, categories = emptyList(), parents = emptyList()),
        "comment-1" to CommentStoringData("comment-1", encrypted, "", text = "Called the bank"))
    /**
     * Collects each save argument in call order.
     */
    private val saved = mutableListOf<Any?>()

    /**
     * Each Repositories member that returns a Repository gets a new repository proxy; any other
     * member throws.
     */
    private val repositories: Repositories = Proxy.newProxyInstance(Repositories::class.java.classLoader, arrayOf(Repositories::class.java)) { _, method, _ ->
        if (method.returnType != Repository::class.java) throw UnsupportedOperationException(method.name)
        // args[0] is the id for getLocalStoringData and the entity for save.
        Proxy.newProxyInstance(Repository::class.java.classLoader, arrayOf(Repository::class.java)) { _, call, args ->
            when (call.name) {
                "getLocalStoringData" -> localData[args[0]]
                "getItem" -> null
                "query" -> emptyList<Any>()
                "save" -> { saved += args[0]; Unit }
                else -> throw UnsupportedOperationException(call.name)
            }
        }
    } as Repositories

    @Test
    fun anEncryptedLabelIsTrashedAsAReadableSnapshot() {
        runBlocking { MoveToTrash("label-1".toItem(LabelModel), FileChoice.Skip, repositories).run() }
        // single() fails unless exactly one object, the trash item, was saved.
        val trashItem = saved.single() as TrashItem
        // Parses the snapshot back as a label and converts it without decryption; reading the
        // title shows it was stored readable.
        val restored = RestoreFromTrash.parseEntityFB(LabelModel, trashItem.serializedEntity).toStoringData(DecryptorNoEncryption)
        assertEquals("Work", restored.title)
    }

    @Test
    fun anEncryptedCommentIsBundledReadable() {
        // The comment carries metadata created with encryption on.
        val comment = Comment("comment-1", EntityMetaData.newEntity(true), null, "Called the bank", "record-1")
        // The cascade result holds only this comment.
        val bundle = runBlocking { SerializeToCascadeBundle(CollectCascadeData.Result(comments = listOf(comment)), repositories).run() }
        // getValue throws if the bundle has no entry for the id.
        val restored = (bundle.comments.getValue("comment-1") as CommentFB).toStoringData(DecryptorNoEncryption)
        assertEquals("Called the bank", restored.text)
    }
}
