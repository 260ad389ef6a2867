/*
 * Lists the GET endpoints, each pairing a server path with the serializer that decodes its
 * response type R. A caller picks one object and gets the path and the matching decoder together.
 */
package component.backend

import component.affiliate.ValidationStatusResponse
import component.guidance.GuidanceNoteBundleSerializable
import component.guidance.GuidanceVersionMetadataSerializable
import kotlinx.serialization.KSerializer
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.utils.Path
import serializable.DeviceSyncDataSerializable
import serializable.GlossaryContentSerializable
import serializable.ServerQueryResultSerializable

/**
 * The type argument R ties each object to its serializer, so decoding with responseSerializer
 * gives exactly that endpoint's type, and path fulfils ServerEndpoint.
 */
sealed class GetEndPoint<R>(override val path: Path, val responseSerializer: KSerializer<R>) :
    ServerEndpoint {
    object UserInfo : GetEndPoint<UserInfoFB>(
        Path("userInfo"),
        UserInfoFB.serializer()
    )

    object EntitiesPage : GetEndPoint<ServerQueryResultSerializable>(
        Path("entitiesPage"),
        ServerQueryResultSerializable.serializer()
    )

    object AllUserSyncData : GetEndPoint<DeviceSyncDataSerializable>(
        Path("allUserSyncData"),
        DeviceSyncDataSerializable.serializer()
    )

    object AffiliateValidationStatus : GetEndPoint<ValidationStatusResponse>(
        Path("affiliateValidationStatus"),
        ValidationStatusResponse.serializer()
    )

    /**
     * Whiteboard guidance has its own path and metadata type, kept apart from the general guidance
     * metadata below.
     */
    object WhiteboardGuidanceMetadata : GetEndPoint<WhiteboardGuidanceVersionMetadata>(
        Path("whiteboard-guidance/metadata"),
        WhiteboardGuidanceVersionMetadata.serializer()
    )

    object GuidanceContent : GetEndPoint<GuidanceNoteBundleSerializable>(
        Path("guidance/content"),
        GuidanceNoteBundleSerializable.serializer()
    )

    object GuidanceVersionMetadata : GetEndPoint<GuidanceVersionMetadataSerializable>(
        Path("guidance/metadata"),
        GuidanceVersionMetadataSerializable.serializer()
    )

    object GlossaryContent : GetEndPoint<GlossaryContentSerializable>(
        Path("glossary/latest"),
        GlossaryContentSerializable.serializer()
    )

    /**
     * The shared string keys are held once here, so every caller uses the same spelling instead of
     * repeating the literals.
     */
    companion object {
        const val UID = "uid"
        const val AUTH = "auth"
        const val PAGE = "page"
        const val LANGUAGE = "language"
        const val VERSION = "version"
    }
}
