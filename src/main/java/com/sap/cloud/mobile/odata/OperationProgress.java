package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;

/**
 * Progress of a time-consuming operation.
 * <p>
 * Modifying this instance after it has been made available to a listener is
 * discouraged. Instead, copy it, set the values on the copy, and then make the
 * fully-filled copy available.
 */
public class OperationProgress {
	/**
	 * Default constructor.
	 */
	public OperationProgress() {
	}

	/**
	 * Create a copy of this progress.
	 */
	public OperationProgress copy() {
		// The arguments are positional and several share a type (three longs, several ints and
		// Strings). Keep this order in step with the newProgress signature, or values are silently
		// swapped.
		return newProgress(getCurrentStep(), getCompletedSteps(), getTotalCreates(), getPhaseNumber(),
				getLastCompleted(), getTotalSteps(), getTotalUpdates(), getTotalDeletes(),
				getEstimatedTimeRemaining(), getPhaseName(), getFractionComplete());
	}

	final boolean getAllStepsCompleted() {
		return allStepsCompleted_;
	}

	/**
	 * The number of steps completed so far.
	 */
	public final int getCompletedSteps() {
		return completedSteps_;
	}

	/**
	 * The name of the step currently being executed.
	 */
	public final String getCurrentStep() {
		return currentStep_;
	}

	/**
	 * The estimated time remaining on this operation.
	 */
	public final DayTimeDuration getEstimatedTimeRemaining() {
		return estimatedTimeRemaining_;
	}

	/**
	 * The non-internal means to report progress on this operation.
	 */
	public final double getFractionComplete() {
		return fractionComplete_;
	}

	final double getInternalCompletedTime() {
		return internalCompletedTime_;
	}

	final double getInternalEstimatedTime() {
		return internalEstimatedTime_;
	}

	final double getInternalRemainingTime() {
		return internalRemainingTime_;
	}

	/**
	 * The name of the last step completed.
	 */
	public final String getLastCompleted() {
		return lastCompleted_;
	}

	/**
	 * Get the operation phase for this progress.
	 *
	 * This value identifies a phase of the operation and a particular loop
	 * being reported.
	 *
	 * @return The operation phase consisting of the {@code phaseName} and
	 *   {@code phaseNumber} values.
	 */
	public String getOperationPhase() {
		String phaseName = getPhaseName();
		int phase = getPhaseNumber();
		// A phase number of 0 means no number. For example, "upload" with 2 gives "upload.2",
		// while "upload" with 0 gives just "upload".
		return phase != 0 ? CharBuffer.join3(phaseName, ".", IntFunction.toString(phase)) : phaseName;
	}

	/**
	 * The name of the current phase of the process.
	 */
	public final String getPhaseName() {
		return phaseName_;
	}

	/**
	 * The optional phase number, 0 being 'no phase number'. This is used to
	 * distinguish between possibly nested phases.
	 */
	public final int getPhaseNumber() {
		return phaseNumber_;
	}

	/**
	 * The total creates to be uploaded.
	 */
	public final long getTotalCreates() {
		return totalCreates_;
	}

	/**
	 * The total deletes to be uploaded.
	 */
	public final long getTotalDeletes() {
		return totalDeletes_;
	}

	/**
	 * The total number of steps to be completed.
	 */
	public final int getTotalSteps() {
		return totalSteps_;
	}

	/**
	 * The total updates to be uploaded.
	 */
	public final long getTotalUpdates() {
		return totalUpdates_;
	}

	final boolean getWasReportedAlready() {
		return wasReportedAlready_;
	}

	final boolean isInitialProgress() {
		return isInitialProgress_;
	}

	final void setAllStepsCompleted(boolean value) {
		allStepsCompleted_ = value;
	}

	/**
	 * The number of steps completed so far.
	 */
	public final void setCompletedSteps(int value) {
		completedSteps_ = value;
	}

	/**
	 * The name of the step currently being executed.
	 */
	public final void setCurrentStep(String value) {
		currentStep_ = value;
	}

	/**
	 * The estimated time remaining on this operation.
	 */
	public final void setEstimatedTimeRemaining(DayTimeDuration value) {
		estimatedTimeRemaining_ = value;
	}

	/**
	 * The non-internal means to report progress on this operation.
	 */
	public final void setFractionComplete(double value) {
		fractionComplete_ = value;
	}

	final void setInitialProgress(boolean value) {
		isInitialProgress_ = value;
	}

	final void setInternalCompletedTime(double value) {
		internalCompletedTime_ = value;
	}

	final void setInternalEstimatedTime(double value) {
		internalEstimatedTime_ = value;
	}

	final void setInternalRemainingTime(double value) {
		internalRemainingTime_ = value;
	}

	/**
	 * The name of the last step completed.
	 */
	public final void setLastCompleted(String value) {
		lastCompleted_ = value;
	}

	/**
	 * The name of the current phase of the process.
	 */
	public final void setPhaseName(String value) {
		phaseName_ = value;
	}

	/**
	 * The optional phase number, 0 being 'no phase number'. This is used to
	 * distinguish between possibly nested phases.
	 */
	public final void setPhaseNumber(int value) {
		phaseNumber_ = value;
	}

	/**
	 * The total number of Creates to be uploaded.
	 */
	public final void setTotalCreates(long value) {
		totalCreates_ = value;
	}

	/**
	 * The total number of Deletes to be uploaded.
	 */
	public final void setTotalDeletes(long value) {
		totalDeletes_ = value;
	}

	/**
	 * The total number of steps to be completed.
	 */
	public final void setTotalSteps(int value) {
		totalSteps_ = value;
	}

	/**
	 * The total number of Updates to be uploaded.
	 */
	public final void setTotalUpdates(long value) {
		totalUpdates_ = value;
	}

	final void setWasReportedAlready(boolean value) {
		wasReportedAlready_ = value;
	}

	/**
	 * Representation of this progress suitable for inspection.
	 */
	@Override
	public String toString() {
		AnyMap result = new AnyMap();
		// phaseName always appears because it defaults to "" instead of null. The optional fields
		// below are left out when zero or null.
		result.set("phaseName", StringValue.of(getPhaseName()));
		if (getPhaseNumber() != 0)
			result.set("phaseNumber", IntValue.of(getPhaseNumber()));
		if (getLastCompleted() != null)
			result.set("lastCompleted", StringValue.ofNullable(getLastCompleted()));
		if (getCurrentStep() != null)
			result.set("currentStep", StringValue.ofNullable(getCurrentStep()));
		result.set("completedSteps", IntValue.of(getCompletedSteps()));
		result.set("totalSteps", IntValue.of(getTotalSteps()));
		if (getTotalCreates() != 0L)
			result.set("totalCreates", LongValue.of(getTotalCreates()));
		if (getTotalUpdates() != 0L)
			result.set("totalUpdates", LongValue.of(getTotalUpdates()));
		if (getTotalDeletes() != 0L)
			result.set("totalDeletes", LongValue.of(getTotalDeletes()));
		// Written even when no estimate has been set.
		result.set("estimatedTimeRemaining", getEstimatedTimeRemaining());
		return result.toString();
	}

	/**
	 * Sets only the public properties; the package-private flags and internal times keep their
	 * field defaults.
	 */
	private static OperationProgress newProgress(String currentStep, int completedSteps, long totalCreates,
			int phaseNumber, String lastCompleted, int totalSteps, long totalUpdates, long totalDeletes,
			DayTimeDuration estimatedTimeRemaining, String phaseName, double fractionComplete) {
		OperationProgress result = new OperationProgress();
		result.setCurrentStep(currentStep);
		result.setCompletedSteps(completedSteps);
		result.setTotalCreates(totalCreates);
		result.setPhaseNumber(phaseNumber);
		result.setLastCompleted(lastCompleted);
		result.setTotalSteps(totalSteps);
		result.setTotalUpdates(totalUpdates);
		result.setTotalDeletes(totalDeletes);
		result.setEstimatedTimeRemaining(estimatedTimeRemaining);
		result.setPhaseName(phaseName);
		result.setFractionComplete(fractionComplete);
		return result;
	}

	/**
	 * The estimated time remaining on this operation.
	 */
	private DayTimeDuration estimatedTimeRemaining_;
	/**
	 * The non-internal means to report progress on this operation.
	 */
	private double fractionComplete_;
	/**
	 * Whether all steps have been completed.
	 */
	private boolean allStepsCompleted_;
	/**
	 * Internal member, cannot be set by the user.
	 */
	private double internalCompletedTime_;
	/**
	 * Internal member, cannot be set by the user.
	 */
	private double internalEstimatedTime_;
	/**
	 * Internal member, cannot be set by the user.
	 */
	private double internalRemainingTime_;
	/**
	 * Flag to indicate that the progress event indicates a "starting" call to
	 * progress handler.
	 */
	private boolean isInitialProgress_;
	/**
	 * The name of the step that was last completed.
	 */
	private String lastCompleted_;
	/**
	 * The name of the current phase of the process.
	 */
	private String phaseName_ = "";
	/**
	 * The optional phase number. The default value of 0 means 'no phase number'.
	 * This is used to distinguish between possibly nested phases.
	 */
	private int phaseNumber_;
	/**
	 * The number of steps completed so far.
	 */
	private int completedSteps_;
	/**
	 * The name of the step currently being executed.
	 */
	private String currentStep_;
	/**
	 * The total steps to result in the complete operation.
	 */
	private int totalSteps_;
	/**
	 * The total number of Creates to be uploaded.
	 */
	private long totalCreates_;
	/**
	 * The total number of Updates to be uploaded.
	 */
	private long totalUpdates_;
	/**
	 * The total number of Deletes to be uploaded.
	 */
	private long totalDeletes_;
	/**
	 * Flag indicating that this progress object has been reported to a listener
	 * already.
	 */
	private boolean wasReportedAlready_;
}
