/*
 * Exercises FcooApiClient against a StepController. It covers parsing a Harmonie metadata document
 * into time steps, layer details and the last-modified date, and handing the new provider to the
 * controller and its listeners. It checks that malformed JSON is rejected without touching the
 * controller. It also reads every DkMeta model's layers from the names in its URL.
 */
package dk.peldatro.fcoo.apiclient.meta;

import static org.junit.Assert.*;

import app.weather.StepController;
import com.google.gson.JsonParseException;
import http.HttpHandlerImpl;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class FcooApiClientTest {
    /**
     * Three hourly steps from 06:00 to 08:00 UTC, shared by every layer in the test documents.
     */
    static final String T = "\"time\":[\"2026-12-16T06:00:00Z\",\"2026-12-16T07:00:00Z\",\"2026-12-16T08:00:00Z\"]";
    /**
     * Only windspeed and VIS are given, so other layers such as TMP get no time steps.
     */
    static final String DOC = "{\"last_modified\":\"2026-12-16T05:30:00Z\",\"windspeed\":{\"units\":\"m/s\","
            + "\"long_name\":\"Wind speed\",\"bounds\":[0,30]," + T + "},\"VIS\":{\"units\":\"m\"," + T + "}}";
    /**
     * Step times below are checked as hour offsets from this value.
     */
    static final long H6 = 1797400800000L; // 2026-12-16T06:00:00Z

    final StepController controller = new StepController(new DkMeta.HarmonieMeta());
    final FcooApiClient client = new FcooApiClient(new HttpHandlerImpl(), controller);
    final List<Object> told = new ArrayList<>();

    @Test
    public void parsesHarmonieDocument() {
        client.setAndParseData(DOC);
        DkMeta.HarmonieMeta meta = (DkMeta.HarmonieMeta) controller.metaProvider;
        // Three steps give a max step of 2.
        assertEquals(2, meta.getMaxStep());
        assertEquals(H6 + 3600000, meta.getTimestampForStep(1));
        // A step past the end gives the last time, 08:00.
        assertEquals(H6 + 7200000, meta.getTimestampForStep(9));
        // 07:30 and 08:30 both map to step 2: a time between steps goes to the later step, and a
        // time past the end goes to the last.
        assertEquals(2, meta.getStepForTimestamp(H6 + 5400000));
        assertEquals(2, meta.getStepForTimestamp(H6 + 9000000));
        // last_modified, 05:30, lies half an hour before the first step.
        assertEquals(H6 - 1800000, meta.getLastModified().getTime());
        assertEquals("Wind speed", meta.windspeed.getLongName());
        assertArrayEquals(new double[]{0, 30}, meta.windspeed.getBounds(), 0);
        assertEquals("m", meta.visibility.getUnit());
        assertEquals(3, meta.visibility.getTimeSteps().length);
        // TMP is absent from the document and ends up with an empty array.
        assertEquals(0, meta.TMP.getTimeSteps().length);
    }

    @Test
    public void parseResponseTellsListenersWithNewProvider() {
        MetaDataProvider old = controller.metaProvider;
        // Two listeners are registered, so the count shows each is told once per parse.
        for (int i = 0; i < 2; i++) controller.listeners.add(c -> told.add(((StepController) c).metaProvider));
        client.setAndParseData(DOC);
        assertEquals(2, told.size());
        // Listeners see the freshly parsed provider, already stored on the controller.
        assertNotSame(old, told.get(0));
        assertSame(controller.metaProvider, told.get(1));
        assertEquals(2, controller.metaProvider.getMaxStep());
    }

    @Test
    public void errorPaths() {
        controller.listeners.add(told::add);
        MetaDataProvider old = controller.metaProvider;
        // Null and empty input are ignored: no exception, no change and no listener call.
        client.setAndParseData(null);
        client.setAndParseData("");
        // Truncated, malformed, trailing, wrongly typed and unparseable-date documents each throw
        // JsonParseException.
        for (String bad : new String[]{"{\"windspeed\":{\"units\":", "{\"windspeed\" 1}", "{} {}", "{\"windspeed\":5}",
                "{\"last_modified\":\"noon\"}"}) {
            try {
                client.setAndParseData(bad);
                fail(bad);
            } catch (JsonParseException expected) {
            }
        }
        // A failing parse leaves the old provider in place and tells no listener.
        assertSame(old, controller.metaProvider);
        assertTrue(told.isEmpty());
        // Whitespace-only input is not ignored: it sets the provider to null and tells listeners
        // once.
        client.setAndParseData(" \n ");
        assertNull(controller.metaProvider);
        assertEquals(1, told.size());
    }

    @Test
    public void eachModelReadsTheLayersItsUrlNames() throws Exception {
        for (Class<?> cls : DkMeta.class.getDeclaredClasses()) {
            MetaModelBase model = (MetaModelBase) cls.newInstance();
            // Takes the text after &LAYERS= in the model's URL and decodes it, giving the
            // comma-separated layer names.
            String layers = URLDecoder.decode(model.getUrl().replaceAll(".*&LAYERS=", ""), "utf-8");
            StringBuilder json = new StringBuilder("{");
            // Builds a document that gives every named layer the three steps.
            for (String layer : layers.split(",")) json.append('"').append(layer).append("\":{").append(T).append("},");
            // Drops the trailing comma before the object is closed.
            json.setLength(json.length() - 1);
            // Selects the model class, so parsing makes an instance of it.
            client.setMetaDataProvider(model.getClass().asSubclass(MetaModelBase.class));
            client.setAndParseData(json + "}");
            MetaModelBase read = (MetaModelBase) controller.metaProvider;
            assertSame(cls, read.getClass());
            assertEquals(3, read.getDefaultItem().getTimeSteps().length);
            for (Field f : cls.getFields()) {
                if (f.getType() == MetaModelBase.Item.class)
                    assertEquals(cls + "." + f.getName(), 3, ((MetaModelBase.Item) f.get(read)).getTimeSteps().length);
            }
        }
    }
}
