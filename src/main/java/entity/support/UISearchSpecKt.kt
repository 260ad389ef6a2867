/*
 * Builds a UISearchSpec from a domain DeprecatedSearchSpec by resolving its detail items and its
 * optional feel into UI items through the repositories.
 */
package entity.support

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.maybeOfNotNull
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.zip
import entity.Feel
import entity.Organizer
import org.welvitra.diary.appcore.business.useCase.DeprecatedSearchSpec
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach

fun DeprecatedSearchSpec.toUI(repositories: Repositories): Single<UISearchSpec> {
    // Both lookups run as Singles joined by zip, so the result is ready only when both have
    // emitted. A null feel gives an empty Maybe. Any detail item that is not UIItem.Valid is
    // dropped from the list, and a feel that is not Valid becomes null rather than failing.
    return zip(
            detailItems.flatMapSingleEach { singleFromCoroutine { it.toUI(repositories) } },
            maybeOfNotNull(feel?.toItem(FeelModel)).flatMapSingle { singleFromCoroutine { it.toUI(repositories) } }.asSingleOfNullable()
    ) { uiDetailItems, item ->
        UISearchSpec (
            mode = mode,
            searchKey = searchKey,
            detailItems = uiDetailItems.filterIsInstance<UIItem.Valid<Organizer>>(),
            mood = mood,
            feel = item as? UIItem.Valid<Feel>,
            limit = limit
        )
    }

}
