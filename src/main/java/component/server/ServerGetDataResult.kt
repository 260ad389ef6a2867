/*
 * Models a data fetch outcome as either a success string or a typed error.
 */
package component.server

sealed class ServerGetDataResult {
    data class Success(val data: String) : ServerGetDataResult()
    /**
     * Nesting the failures lets one Error branch in a when expression catch all of them.
     */
    sealed class Error : ServerGetDataResult() {
        data class BadRequest(val message: String) : Error()
        object NotFound : Error()
        data class ServerError(val message: String) : Error()
    }
}
