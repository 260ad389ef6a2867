package presentation.communication.renderData

import entity.support.ui.UIKPICompletion
import value.KPICompletion

/**
 * Selection carries the value and target indices rather than the values themselves.
 */
fun UIKPICompletion.toRD() = when (this){
    is UIKPICompletion.Valid.Count -> RDUIKPICompletion.Valid.Count(this.value, this.target, this.percentage?.toRD())
    is UIKPICompletion.Valid.Selection -> RDUIKPICompletion.Valid.Selection(this.valueIndex, this.targetIndex, this.percentage?.toRD())
    is UIKPICompletion.Valid.Value -> RDUIKPICompletion.Valid.Value(this.value, this.target, this.unit.toRD(), this.percentage?.toRD())
    is UIKPICompletion.Valid.Checkbox -> RDUIKPICompletion.Valid.Checkbox(this.value, this.percentage?.toRD())
    is UIKPICompletion.Valid.TimeSpan -> RDUIKPICompletion.Valid.TimeSpan(this.value.toRD(), this.target?.toRD(), this.percentage?.toRD())
    is UIKPICompletion.Error.InvalidKPIInfo -> RDUIKPICompletion.Error.InvalidKPIInfo
    is UIKPICompletion.Error.NeedStartingDate -> RDUIKPICompletion.Error.NeedStartingDate
}

/**
 * The round trip loses data: Checkbox and TimeSpan drop their percentage, and Value keeps only the
 * unit id.
 */
fun RDUIKPICompletion.toCore() = when (this){
    is RDUIKPICompletion.Valid.Count -> KPICompletion.Valid.Count(this.value, this.target, this.percentage?.toCore())
    is RDUIKPICompletion.Valid.Selection -> KPICompletion.Valid.Selection(this.valueIndex, this.targetIndex, this.percentage?.toCore())
    is RDUIKPICompletion.Valid.Value -> KPICompletion.Valid.Value(this.value, this.target, this.unit.id, this.percentage?.toCore())
    is RDUIKPICompletion.Valid.Checkbox -> KPICompletion.Valid.Checkbox(this.value)
    is RDUIKPICompletion.Valid.TimeSpan -> KPICompletion.Valid.TimeSpan(this.value.toCore(), this.target?.toCore(), null)
    is RDUIKPICompletion.Error.InvalidKPIInfo -> KPICompletion.Error.InvalidKPIInfo
    is RDUIKPICompletion.Error.NeedStartingDate -> KPICompletion.Error.NeedStartingDate
}
