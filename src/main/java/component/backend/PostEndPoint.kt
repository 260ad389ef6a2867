/*
 * Declares the backend POST endpoints as a closed set of singletons. Each one pairs a request path
 * with the serializer for its request body type T and the serializer for its response type R. Code
 * that sends a request can encode the body with requestSerializer and decode the reply with
 * responseSerializer, so both types stay matched to the endpoint. Endpoints whose reply carries no
 * value use Nothing with NothingSerializer.
 */
package component.backend

import kotlinx.serialization.KSerializer
import org.welvitra.diary.core.component.NothingSerializer
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.utils.Path
import serializable.BackendLogInResultSerializable
import serializable.DeviceInfoSerializable
import serializable.DeviceSyncDataSerializable
import serializable.FirebaseUserSerializable
import serializable.LoggingInUserInfoSerializable
import serializable.UpdateDeviceSyncInfoRequestSerializable
import serializable.UpdateServerDataRequestSerializable
import serializable.UpdateServerDataResultSerializable

/**
 * Sealed, so a when over PostEndPoint can cover exactly the seven objects below; path implements
 * the ServerEndpoint member.
 */
sealed class PostEndPoint<T, R>(override val path: Path, val requestSerializer: KSerializer<T>, val responseSerializer: KSerializer<R>): ServerEndpoint {

    object Login: PostEndPoint<LoggingInUserInfoSerializable, BackendLogInResultSerializable>(Path("login"), LoggingInUserInfoSerializable.serializer(), BackendLogInResultSerializable.serializer())

    object LinkAnonymous: PostEndPoint<FirebaseUserSerializable, UserInfoFB>(Path("linkAnonymous"), FirebaseUserSerializable.serializer(), UserInfoFB.serializer())

    /**
     * Nothing as R means no reply value is decoded; the next two objects follow the same pattern.
     */
    object DeleteNewUserAccount: PostEndPoint<FirebaseUserSerializable, Nothing>(Path("deleteNewUserAccount"), FirebaseUserSerializable.serializer(), NothingSerializer)
    object UpdateUserInfo: PostEndPoint<UserInfoFB, Nothing>(Path("updateUserInfo"), UserInfoFB.serializer(), NothingSerializer)

    object UpdateDeviceSyncInfo: PostEndPoint<UpdateDeviceSyncInfoRequestSerializable, Nothing>(Path("updateDeviceSyncInfo"), UpdateDeviceSyncInfoRequestSerializable.serializer(), NothingSerializer)

    /**
     * Despite the Get name this is a POST: the device info travels in the request body.
     */
    object GetDeviceSyncData: PostEndPoint<DeviceInfoSerializable, DeviceSyncDataSerializable>(Path("getDeviceSyncData"), DeviceInfoSerializable.serializer(), DeviceSyncDataSerializable.serializer())

    /**
     * Unlike UpdateUserInfo, this update returns a result that is decoded with its own serializer.
     */
    object UpdateData: PostEndPoint<UpdateServerDataRequestSerializable, UpdateServerDataResultSerializable>(Path("updateData"), UpdateServerDataRequestSerializable.serializer(), UpdateServerDataResultSerializable.serializer())
}
