package presentation.communication.renderData

sealed class RDRangeType {
    object Month : RDRangeType()

    object Week : RDRangeType()

    object Year : RDRangeType()
}
