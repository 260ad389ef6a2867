/*
 * Maps each AddPlannerItemMode case to the RDAddPlannerItemMode singleton of the same name.
 */
package presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.addPlannerItem.AddPlannerItemMode

/**
 * The when is used as a value and has no else branch, so any new AddPlannerItemMode case needs a
 * matching branch here before this compiles.
 */
fun AddPlannerItemMode.toRD() = when (this) {
    is AddPlannerItemMode.NewPlannerItem -> RDAddPlannerItemMode.NewPlannerItem
    is AddPlannerItemMode.FromHabits -> RDAddPlannerItemMode.FromHabits
    is AddPlannerItemMode.FromHistory -> RDAddPlannerItemMode.FromHistory
}
