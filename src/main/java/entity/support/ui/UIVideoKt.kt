/*
 * Turns a Video into a UIVideo the same way photos are handled. It runs two lookups, one for the
 * main asset and one for the thumbnail, and combines them with zip. Each lookup reads the asset
 * record from the repositories and converts a found record to UIAsset.
 */
package entity.support.ui

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.zip
import entity.Video
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable

/**
 * Unlike Photo, the main asset id is read from data.asset, while the thumbnail id is read from
 * thumbnail directly.
 */
fun Video.toUIVideo(repositories: Repositories, detailed: Boolean = true): Single<UIVideo> = zip(
         singleFromCoroutine { repositories.getItem(this@toUIVideo.data.asset.toItem(AssetModel)) }.notNull().flatMapSingle {
            // notNull drops a missing record before conversion, and asSingleOfNullable hands zip a
            // nullable UIAsset for that slot.
            singleFromCoroutine { it.toUIAsset(repositories) }
        }.asSingleOfNullable(),
        singleFromCoroutine { repositories.getItem(this@toUIVideo.thumbnail?.toItem(AssetModel)) }.notNull().flatMapSingle {
            // The thumbnail is optional, so this slot may reach zip as null while the main asset
            // is present.
            singleFromCoroutine { it.toUIAsset(repositories) }
        }.asSingleOfNullable()
){ uiAsset: UIAsset?, thumbnail: UIAsset? ->
    UIVideo(this, uiAsset, thumbnail, order)
}
