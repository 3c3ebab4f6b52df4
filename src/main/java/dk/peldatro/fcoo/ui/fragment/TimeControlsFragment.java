/*
 * Binds a seek bar and a time label to the StepController behind selectionInfoProvider. A user
 * drag or a call to advance sets the controller's step. When told of a step change, onStepChanged
 * resets the bar's range to the provider's max step, moves the bar and shows the step's local
 * time. selectionInfoProvider must be set to a StepController before any drag or advance.
 */
package dk.peldatro.fcoo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.weather.SelectionInfoProvider;
import app.weather.StepController;
import app.weather.StepListener;

import dk.peldatro.frv.R;

import util.TimeFormat;

/**
 * The forecast time and a slider over the steps. Moving the slider selects the step; step changes
 * move the slider and show the step's time.
 */
public final class TimeControlsFragment extends Fragment implements StepListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Cast to StepController wherever it is used, so any other provider fails with
     * ClassCastException.
     */
    public SelectionInfoProvider selectionInfoProvider;
    public SeekBar slider;
    public View fragmentView;
    public TextView timeTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views exist only after this runs, so step changes must not arrive before it.
        fragmentView = inflater.inflate(R.layout.fragment_time_controls, container, false);
        timeTextView = fragmentView.findViewById(R.id.time_text);
        slider = fragmentView.findViewById(R.id.slider);
        slider.setOnSeekBarChangeListener(this);
        return fragmentView;
    }

    /** Moves the forecast time by delta steps. */
    public void advance(int delta) {
        StepController controller = (StepController) selectionInfoProvider;
        // The sum is passed unchecked and the controller clamps it, so advancing past the last
        // step stays on the last step.
        controller.setStep(controller.step + delta);
    }

    public void setTimeText(String text) {
        timeTextView.setText(text);
    }

    @Override
    public void onStepChanged(SelectionInfoProvider info) {
        StepController controller = (StepController) info;
        // The max is set first so that the progress set next is not clamped to an older, smaller
        // range.
        slider.setMax(controller.metaProvider.getMaxStep());
        slider.setProgress(controller.step);
        setTimeText(TimeFormat.format(fragmentView.getContext(), controller.metaProvider.getTimestampForStep(controller.step)));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only touches set the step. The setProgress in onStepChanged also calls back here with
        // fromUser false, and skipping that call avoids setting the same step again.
        if (fromUser) {
            ((StepController) selectionInfoProvider).setStep(progress);
        }
    }

    /**
     * Drag start and end need no handling, because each move is already applied as it happens.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
