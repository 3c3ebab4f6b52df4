/*
 * Map layer contract: request URL per bounding box and time, visibility, opacity.
 */
package app.weather;

import dk.peldatro.fcoo.apiclient.WmsBoundingBox;

public interface Layer {
	String buildUrl(WmsBoundingBox boundingBox, long time);
	boolean isVisible();
	float getOpacity();
}
