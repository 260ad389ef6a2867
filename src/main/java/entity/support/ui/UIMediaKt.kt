package entity.support.ui

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.observable.concatMapMaybe
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.notNull
import entity.Media
import entity.Photo
import entity.support.Item
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.toIterableObservable

/**
 * A media as shown. A photo gives its UIPhoto; a media of another kind has no UI form here, so the
 * result completes empty.
 */
fun Media.toUIMedia(repositories: Repositories): Maybe<UIMedia<out Media>> = when (this) {
    is Photo -> toUIPhoto(repositories).asMaybe()
    else -> maybeOfEmpty()
}

/**
 * The medias as shown, looked up one at a time in list order; an item that is not found or has no UI
 * form is left out. The cast only widens UIMedia<out Media> (generics are erased).
 */
@Suppress("UNCHECKED_CAST")
fun List<Item<Media>>.toUI(repositories: Repositories): Single<List<UIMedia<Media>>> =
    toIterableObservable()
        .concatMapMaybe { item -> singleFromCoroutine { repositories.getItem(item) }.notNull().flatMap { it.toUIMedia(repositories) } }
        .toList()
        .map { it as List<UIMedia<Media>> }
