/*
 * Callback that receives the controller each time its step is set.
 */
package app.weather;

public interface StepListener {
	void onStepChanged(SelectionInfoProvider stepController);
}
