/*
 * Base for metadata models that Gson fills: it holds the last-modified date and the Item type that
 * describes one layer by units, bounds, long name and time axis. Subclasses name a default Item,
 * and step i means index i of that item's time array. URLs are the system-property base plus a
 * dataset path, the fixed ITEMS list and the subclass's layers.
 */
package dk.peldatro.fcoo.apiclient.meta;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

import ranges.Ranges;

public abstract class MetaModelBase implements MetaDataProvider {

    public static final int MIN_STEP = 0;

    /**
     * Sent with every request; keys the model does not map, such as epoch and levels, are skipped
     * by Gson's field binding.
     */
    public static final String ITEMS = "epoch,last_modified,long_name,units,bounds,time,levels";

    @SerializedName("last_modified")
    private Date lastModified = new Date();

    public static final class Item {

        @SerializedName("units")
        private String unit = "";

        /**
         * Empty defaults keep an item that is missing from the response at length zero, so the
         * step methods see no time steps.
         */
        private double[] bounds = new double[]{};

        @SerializedName("long_name")
        private String longName = "";

        @SerializedName("time")
        private Date[] timeSteps =  new Date[]{};

        public final double[] getBounds() {
            return bounds;
        }

        public final void setBounds(double[] value) {
            bounds = value;
        }

        public final String getLongName() {
            return longName;
        }

        public final void setLongName(String value) {
            longName = value;
        }

        public final Date[] getTimeSteps() {
            return timeSteps;
        }

        public final void setTimeSteps(Date[] value) {
            timeSteps = value;
        }

        public final String getUnit() {
            return unit;
        }

        public final void setUnit(String value) {
            unit = value;
        }

    }

    public abstract Item getDefaultItem();

    @Override
    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public abstract String getUrl();

    @Override
    public int getMaxStep() {
        Date[] timeSteps = getDefaultItem().getTimeSteps();
        int lastIndex = timeSteps.length - 1;
        // Five time steps give 4; zero time steps and one time step both give 0.
        return lastIndex < 0 ? 0 : lastIndex;
    }

    @Override
    public int getStepForTimestamp(long epoch) {
        Date[] timeSteps = getDefaultItem().getTimeSteps();
        int length = timeSteps.length;
        // Returns the first step at or after epoch: with times 00:00, 03:00 and 06:00, an epoch of
        // 02:00 gives 1, and one past 06:00 falls through to the last step.
        for (int i = 0; i < length; i++) {
            if (epoch <= timeSteps[i].getTime())
                return i;
        }
        return getMaxStep();
    }

    @Override
    public long getTimestampForStep(final int step) {
        long result = 0L;

        // With no time steps the result is 0.
        if (getDefaultItem().getTimeSteps().length != 0) {
            result = getDefaultItem().getTimeSteps()[Ranges.clamp(step, getMaxStep())].getTime();
        }

        return result;
    }

    /**
     * The forecast server's WMS datasets, which model paths follow: the system property wms.url,
     * read each time a URL is built, else the real server.
     */
    public static String wmsUrl() {
        return System.getProperty("wms.url", "https://wms.fcoo.dk/webmap/v2/data/VNETCDF/");
    }

    public final String getUrl(final String basePath, final String layers) {
        try {
            // For example, path "a.wms" and layers "x,y" give the base plus
            // "a.wms?SERVICE=WMS&REQUEST=GetMetadata&VERSION=1.3.0&ITEMS=epoch%2Clast_modified%2C…&LAYERS=x%2Cy".
            return wmsUrl()+basePath+
                    "?SERVICE=WMS&REQUEST=GetMetadata&VERSION=1.3.0&ITEMS="+
                    URLEncoder.encode(MetaModelBase.ITEMS, "utf-8") +
                    "&LAYERS="+URLEncoder.encode(layers, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // rethrow never returns; writing throw before it ends the method for the compiler, so
            // no return value is needed after the catch.
            throw rethrow(e);
        }
    }

    // Rethrows the checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // checked exception passes through without a throws clause.
        throw (T) thrown;
    }
}
