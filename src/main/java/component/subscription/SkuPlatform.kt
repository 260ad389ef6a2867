/*
 * Maps each store platform to a fixed integer code and back; parse returns null for any unknown
 * code.
 */
package component.subscription

sealed class SkuPlatform(val intValue: Int) {
    companion object {
        /**
         * Codes here must match the constructor arguments below.
         */
        fun parse(intValue: Int): SkuPlatform? {
            return when (intValue) {
                0 -> IOS
                1 -> Android
                2 -> MacOS
                3 -> Web
                else -> null
            }
        }
    }

    data object IOS: SkuPlatform(0)

    data object Android: SkuPlatform(1)

    data object MacOS: SkuPlatform(2)

    data object Web: SkuPlatform(3)
}
