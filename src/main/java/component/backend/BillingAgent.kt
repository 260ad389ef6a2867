/*
 * Represents the billing sources as singletons, each carrying the string that identifies it, and
 * parse converts such strings back.
 */
package component.backend

sealed class BillingAgent(val stringValue: String) {
    data object PlayStore: BillingAgent(PLAY_STORE)
    data object AppSumo: BillingAgent(APP_SUMO)
    data object AppStore: BillingAgent(APP_STORE)
    data object LemonSqueezy: BillingAgent(LEMON_SQUEEZY)

    companion object {
        /**
         * Matches exactly, so parse("appSumo") gives AppSumo while "AppSumo" or any other string
         * gives null; parse(x.stringValue) returns x for all four agents.
         */
        fun parse(stringValue: String): BillingAgent? {
            return when (stringValue) {
                PLAY_STORE -> PlayStore
                APP_SUMO -> AppSumo
                LEMON_SQUEEZY -> LemonSqueezy
                APP_STORE -> AppStore
                else -> null
            }
        }

        const val PLAY_STORE = "playStore"
        const val APP_SUMO = "appSumo"
        const val LEMON_SQUEEZY = "lemonSqueezy"
        const val APP_STORE = "appStore"
    }
}
