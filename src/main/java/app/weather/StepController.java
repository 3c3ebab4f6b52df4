/*
 * Holds a forecast time step clamped to the range 0 to metaProvider.getMaxStep().
 */
package app.weather;

import dk.peldatro.fcoo.apiclient.meta.DkMeta;
import dk.peldatro.fcoo.apiclient.meta.MetaDataProvider;

import java.util.ArrayList;

public final class StepController implements SelectionInfoProvider {
	public final ArrayList<StepListener> listeners = new ArrayList<>();
	public MetaDataProvider metaProvider;

	public int step;

	public StepController(DkMeta.HarmonieMeta metaProvider) {
		this.metaProvider = metaProvider;
	}

	public final void setStep(int step) {
		if (step <= 0) {
			step = 0;
		}
		// With a max step of 48, setStep(-3) stores 0 and setStep(60) stores 48. Listeners are
		// notified even when the value is unchanged.
		this.step = step >= metaProvider.getMaxStep() ? metaProvider.getMaxStep() : step;
		for (StepListener listener : listeners) {
			listener.onStepChanged(this);
		}
	}
}
