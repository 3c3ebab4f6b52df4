/*
 * Contract for a metadata source: its request URL, step and timestamp conversions, last step and
 * last-modified date.
 */
package dk.peldatro.fcoo.apiclient.meta;

import java.util.Date;

public interface MetaDataProvider {

    String getUrl();

    int getStepForTimestamp(long epoch);

    long getTimestampForStep(final int step);

    int getMaxStep();

    Date getLastModified();
}
