/*
 * Loads three hourly wind-speed steps into a Harmonie-backed StepController. It then checks that
 * setStep clamps into 0..2 and calls every registered listener once per call, even when the step
 * is unchanged.
 */
package app.weather;

import static org.junit.Assert.assertEquals;

import dk.peldatro.fcoo.apiclient.meta.DkMeta;
import dk.peldatro.fcoo.apiclient.meta.FcooApiClient;
import http.HttpHandlerImpl;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class StepControllerTest {
    @Test
    public void setStepClampsAndTellsEveryListener() {
        StepController controller = new StepController(new DkMeta.HarmonieMeta());
        new FcooApiClient(new HttpHandlerImpl(), controller).setAndParseData("{\"windspeed\":{\"time\":"
                + "[\"2026-12-16T06:00:00Z\",\"2026-12-16T07:00:00Z\",\"2026-12-16T08:00:00Z\"]}}");
        List<Integer> a = new ArrayList<>(), b = new ArrayList<>();
        controller.listeners.add(c -> a.add(((StepController) c).step));
        controller.listeners.add(c -> b.add(((StepController) c).step));
        // -3 clamps to 0, 1 is kept, the repeated 1 is reported again, and 7 clamps to the last
        // step, 2.
        for (int step : new int[]{-3, 1, 1, 7}) controller.setStep(step);
        assertEquals(List.of(0, 1, 1, 2), a);
        assertEquals(a, b);
    }
}
