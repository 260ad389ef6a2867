/*
 * Finds the item that holds a photo by parsing a container reference out of the photo's title and
 * loading that item from the repositories. The result is an empty Maybe when the title yields no
 * reference or the lookup returns null.
 */
package operation.photo

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeOfEmpty

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.component.factory.PhotoFactory
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.operation.Operation

class GetContainerOfPhoto(
        val photo: Photo,
        val repositories: Repositories
): Operation {

    fun run(): Maybe<HasPhoto> {
        val item = PhotoFactory.extractContainerFromTitle(photo.title)
        return if (item != null) {
            // notNull turns the Single of a nullable item into a Maybe that completes empty when
            // the repository returns null.
            singleFromCoroutine { repositories.getItem(item) }.notNull() ?: maybeOfEmpty()
        } else maybeOfEmpty()
    }
}
