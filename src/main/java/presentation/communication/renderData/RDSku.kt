package presentation.communication.renderData

/**
 * Because the hierarchy is sealed, a when over RDSku can be exhaustive without else, and a new
 * object must be handled there.
 */
sealed class RDSku {
    sealed class Subscription : RDSku() {
        sealed class Monthly : Subscription() {
            /**
             * Names such as Mac3, IOS3 and Web repeat across branches, so qualify them, e.g.
             * RDSku.Lifetime.Web.
             */
            object IOS3 : Monthly()
            object IOS4 : Monthly()
            object PlayStore1 : Monthly()
            object PlayStore2 : Monthly()
            object PlayStore3 : Monthly()
            object PlayStore4 : Monthly()
            object Mac3 : Monthly()
            object Web : Monthly()
        }

        sealed class Yearly : Subscription() {
            object Off25Introduction : Yearly()
            object Off50Introduction : Yearly()
            object Ten: Yearly()
            object Twenty: Yearly()
            object IOSYearly: Yearly()
            object MacYearly: Yearly()
            object Web : Yearly()
        }
    }

    sealed class Lifetime : RDSku() {
        object Mac3: Lifetime()
        object Mac3Discounted: Lifetime()
        object MacAffiliate: Lifetime()
        object IOS3: Lifetime()
        object IOS3Discounted: Lifetime()
        object IOSAffiliate: Lifetime()
        object PlayStore1 : Lifetime()
        object PlayStore2 : Lifetime()
        object PlayStore3 : Lifetime()
        object PlayStore3Discounted: Lifetime()
        object PlayStoreAffiliate: Lifetime()
        object Web: Lifetime()
    }
}
