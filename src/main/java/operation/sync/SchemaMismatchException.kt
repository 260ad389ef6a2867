package operation.sync

/**
 * Signals that remote data carries a schema higher than the local one, so it
 * can't be read by this app. Created by [rewrapIfSchemaMismatch].
 */
class SchemaMismatchException(
    val remoteMaxSchema: Int,
    val localSchema: Int,
    val modelType: String? = null,
    cause: Throwable? = null
) : Throwable(
    message = "SchemaMismatchException: remoteMax=$remoteMaxSchema, local=$localSchema" +
        (modelType?.let { ", modelType=$it" } ?: ""),
    cause = cause
)
