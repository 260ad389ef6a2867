package operation.sync

import kotlinx.serialization.SerializationException

/**
 * Runs [block] and maps the exceptions it throws through [rewrapIfSchemaMismatch],
 * so that they surface as [SchemaMismatchException] when [maxSchema] is above the
 * local schema (31).
 */
inline fun <T> catchSchemaMismatch(
    maxSchema: Int,
    modelType: String? = null,
    block: () -> T
): T = try {
    block()
} catch (e: Throwable) {
    throw rewrapIfSchemaMismatch(e, maxSchema, modelType)
}

/**
 * Rewrap [e] as [SchemaMismatchException] when it is an argument, index, state or
 * serialization exception and [maxSchema] is strictly above the local schema (31).
 * Any other exception is returned unchanged.
 */
fun rewrapIfSchemaMismatch(e: Throwable, maxSchema: Int, modelType: String? = null): Throwable {
    // Only decode-style failures are rewrapped. Any other exception is returned unchanged, even
    // when the remote schema is 40.
    if (e !is IllegalArgumentException && e !is IndexOutOfBoundsException
        && e !is IllegalStateException && e !is SerializationException) return e
    // Schema 31 is the local one. At or below it, the original error passes through.
    if (maxSchema <= 31) return e
    return SchemaMismatchException(
        remoteMaxSchema = maxSchema,
        localSchema = 31,
        modelType = modelType ?: extractUnknownModelType(e.message),
        cause = e
    )
}

// Extract the model type from a "get dataModel from <value>" message so the
// error can name the unknown model.
private fun extractUnknownModelType(msg: String?): String? {
    if (msg == null) return null
    val prefix = "get dataModel from "
    // For example, "get dataModel from foo" gives "foo", and any other message gives null.
    return if (msg.startsWith(prefix)) msg.substring(prefix.length) else null
}
