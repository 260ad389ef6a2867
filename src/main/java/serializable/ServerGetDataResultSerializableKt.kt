/*
 * Encodes a ServerGetDataResult with the codes 0 Success, 1 BadRequest, 2 NotFound and 3
 * ServerError that toServerGetDataResult decodes; NotFound carries neither data nor message.
 */
@file:JvmName("ServerGetDataResultSerializableKt")

package serializable

import component.backend.ServerGetDataResult

fun ServerGetDataResult.toSerializable(): ServerGetDataResultSerializable {
    return when(this){
        is ServerGetDataResult.Success -> ServerGetDataResultSerializable(0, data = data)
        is ServerGetDataResult.Error.BadRequest -> ServerGetDataResultSerializable(1, message = message)
        is ServerGetDataResult.Error.NotFound -> ServerGetDataResultSerializable(2)
        is ServerGetDataResult.Error.ServerError -> ServerGetDataResultSerializable(3, message = message)
    }
}
