/*
 * Mutable holder for a guidance run. It keeps a state code from the three constants, a current
 * step and a step count, all read and written through plain getters and setters.
 */
package navi.config;

public class GuideStatus {

	public static final int STATE_IDLE = 0;
	public static final int STATE_RUNNING = 1;
	public static final int STATE_STOPPED = 2;
	
	/**
	 * Has no initialiser, so it starts at 0, the same as stepCount.
	 */
	public int currentStep;
	public int stepCount = 0;
	public int status = STATE_IDLE;
	
	public int getCurrentStep() {
		return currentStep;
	}
	public int getStatus() {
		return status;
	}
	public int getStepCount() {
		return stepCount;
	}
	public void setCurrentStep(int currentStep) {
		this.currentStep = currentStep;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}
}
