/*
 * Result of a server data request: either the returned text or a categorized error.
 */
package component.backend

sealed class ServerGetDataResult {
    data class Success(val data: String): ServerGetDataResult()

    sealed class Error: ServerGetDataResult() {
        object NotFound: Error()
        data class ServerError(val message: String): Error()
        data class BadRequest(val message: String): Error()
    }
}
