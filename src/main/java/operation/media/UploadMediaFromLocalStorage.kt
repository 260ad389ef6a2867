/*
 * Uploads a media's main asset and its thumbnail side by side. Each asset is first loaded from the
 * repositories and is uploaded only when it is not already synced. The two results are zipped, but
 * only the main asset's result is returned, so a thumbnail failure or absence does not change the
 * outcome.
 */
package operation.media

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.delaySubscription
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import entity.Asset
import entity.Media
import entity.support.toItem
import entity.support.asset.AssetSyncState
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.Operation

class UploadMediaFromLocalStorage(
    val media: Media,
    val repositories: Repositories
) : Operation {

    fun run(): Single<UploadResult> {
        // `zip` emits only after both branches finish. The thumbnail branch's subscription is
        // delayed by 50 on the ios scheduler, so the two lookups do not start at exactly the same
        // moment.
        return zip(
            singleFromCoroutine { repositories.getItem(media.asset.asset.toItem(AssetModel)) }.notNull()
                .flatMapSingle {
                    uploadAssetIfNotYet(it!!)
                }.asSingleOfNullable(),
            singleFromCoroutine { repositories.getItem(media.thumbnail?.toItem(AssetModel)) }.notNull()
                .flatMapSingle {
                    uploadAssetIfNotYet(it!!)
                }.asSingleOfNullable()
                .delaySubscription(50L, DI.schedulers.ios)
        ) { assetResult, thumbnailResult ->
            assetResult to thumbnailResult
        }.map { pair ->
            val assetResult: UploadResult? = pair.first
            // A null first result means the main asset lookup produced nothing. It becomes an
            // `Error.Other` that carries an IllegalArgumentException naming the asset, while the
            // thumbnail result is dropped in every case.
            assetResult ?: UploadResult.Error.Other(IllegalArgumentException("Asset not found: ${media.asset}"))
        }
    }

    private fun uploadAssetIfNotYet(asset: Asset): Single<UploadResult> {
        // Assets already synced skip the upload and report their stored remoteStorageId, which must then
        // be non-null.
        return if (asset.syncState == AssetSyncState.Synced) singleOf(UploadResult.Success(asset.remoteStorageId!!)) else {
            // The upload runs inside `singleFromCoroutine`, so it starts only when the returned
            // Single is subscribed.
            singleFromCoroutine { UploadAssetFromLocalStorage(asset,
                repositories
            ).run() }
        }
    }
}
