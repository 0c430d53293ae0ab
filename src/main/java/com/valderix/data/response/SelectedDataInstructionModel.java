/*
 * Wraps one selected instructions and follow-up record and reports a fixed type code that differs
 * from the other models here.
 */
package com.valderix.data.response;

public class SelectedDataInstructionModel extends NewBasePrescriptionModel{
    public InstructionsFollowUpSRO instructionsFollowUpSRO;
    public SelectedDataInstructionModel(InstructionsFollowUpSRO instructionsFollowUpSRO) {
        this.instructionsFollowUpSRO = instructionsFollowUpSRO;
    }

    @Override
    public int getType() {
        return 209;
    }
}
