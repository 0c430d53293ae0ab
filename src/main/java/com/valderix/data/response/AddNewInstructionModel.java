/*
 * Wraps one instructions and follow-up record with a flag saying whether it came from recording a
 * visit, and reports a fixed type code.
 */
package com.valderix.data.response;

public class AddNewInstructionModel extends NewBasePrescriptionModel{
    public InstructionsFollowUpSRO selectedInstructions;
    public boolean isFromRecordVisit;
    public AddNewInstructionModel(InstructionsFollowUpSRO selectedInstructions, boolean isFromRecordVisit) {
        this.selectedInstructions = selectedInstructions;
        this.isFromRecordVisit = isFromRecordVisit;
    }

    @Override
    public int getType() {
        return 736;
    }
}
