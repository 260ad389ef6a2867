/*
 * Wraps a billing response code, and only code 0 counts as success.
 */
package app.ixbetro.ixbetro.component

data class BillingResponse(private val responseCode: Int) {
    fun isSuccess() = responseCode == 0
}
