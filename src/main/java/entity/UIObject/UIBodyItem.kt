package entity.UIObject

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import co.touchlab.stately.freeze
import entity.Media
import entity.entityData.BodyItem
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PhotoModel
import component.textBody.notus.NotusInsertOperation
import entity.support.ui.UIMedia
import entity.support.ui.toUI
import entity.support.ui.toUIMedia
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.observable.concatMapMaybe
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import utils.NotusUtils
import utils.sortByOrder

sealed class UIBodyItem(open val id: String) {

    sealed class Text(override val id: String, open val document: List<NotusInsertOperation>) : UIBodyItem(id) {

        data class Plain(override val id: String, val text: String, override val document: List<NotusInsertOperation>) : Text(id, document) {
            /**
             * Frozen at construction so it can be shared between threads on Kotlin/Native. It
             * cannot be changed afterwards.
             */
            init {
                freeze()
            }
        }

        data class Notus(override val id: String, override val document: List<NotusInsertOperation>) : Text(id, document) {
            init {
                freeze()
            }
        }
    }

    data class Medias(override val id: String, val medias: List<UIMedia<*>>): UIBodyItem(id) {
        init {
            freeze()
        }
    }


}

/**
 * Gathers the media of every Medias item in body order. Text items add nothing, and a body with no
 * media gives an empty list.
 */
fun List<BodyItem>.getUIMedias(repositories: Repositories): Single<List<UIMedia<Media>>> {

    val medias = mutableListOf<Item<Media>>()
    this.forEach {
        // The body keeps bare media ids; in this generation they are photos.
        if (it is BodyItem.Medias) medias.addAll(it.medias.map { media -> media.toItem(PhotoModel) })
    }

    return medias.toUI(repositories)
}

/**
 * Plain items keep their markdown text and also carry a document parsed from it; a SuperEditor
 * item (a newer format) is shown as a plain item of its text. Media items are
 * looked up one at a time in list order. An item whose lookup yields nothing is dropped, so the
 * list can be shorter than the input, and the remaining ones are sorted by their order.
 */
fun BodyItem.toUI(repositories: Repositories): Single<UIBodyItem> =
        when (this) {
            is BodyItem.Text.Plain -> singleOf(UIBodyItem.Text.Plain(this.id, this.text, NotusUtils.documentFromMarkdown(this.text)))
            is BodyItem.Text.Notus -> singleOf(UIBodyItem.Text.Notus(id, document))
            is BodyItem.Text.SuperEditor -> singleOf(UIBodyItem.Text.Plain(id, asPlainText(), NotusUtils.documentFromMarkdown(asPlainText())))
            is BodyItem.Medias -> medias.toIterableObservable()
                    .concatMapMaybe { item -> singleFromCoroutine { repositories.getItem(item.toItem(PhotoModel)) }.notNull().flatMap { it.toUIMedia(repositories) } }
                    .toList()
                    .map { UIBodyItem.Medias(id, it.sortedByDescending { media -> media.order }) }
        }
