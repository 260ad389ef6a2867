package operation.media

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.maybe.flatMapCompletable

import entity.Media
import entity.support.Item

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.operation.Operation

class DeleteMedia(
        media: Item<out Media>,
        val repositories: Repositories
) : Operation {

    val media: Item<Media> = media

    /**
     * If the item is not found, the Maybe completes empty and nothing is deleted.
     */
    fun run(): Completable {
        //get media
        return singleFromCoroutine { repositories.forModel(media.model)
                .getItem(media.id) }.notNull()
                .flatMapCompletable { media ->
                    val thumbnail = media.thumbnail
                    // `this@DeleteMedia.media` is the requested item and the lambda's `media` is the loaded
                    // entity. Steps run in order, and an error skips the remaining deletions.
                    completableFromCoroutine { repositories.forModel(this@DeleteMedia.media.model)
                            .delete(this@DeleteMedia.media.id) }  //delete media
                            .andThen(completableFromCoroutine { DeleteAssetOrMarkAsOnDeleting(media.asset.asset, repositories).run() }) //delete asset
                            .andThen(completableFromCoroutine { DeleteAssetOrMarkAsOnDeleting(thumbnail ?: "empty", repositories).run() })
                }
    }


}
