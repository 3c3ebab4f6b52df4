package app.weather;

import android.net.Uri;

import com.google.gson.internal.bind.util.ISO8601Utils;

import dk.peldatro.fcoo.apiclient.WmsBoundingBox;
import dk.peldatro.fcoo.apiclient.meta.MetaModelBase;

import java.util.Date;

/**
 * The forecast overlays. Each draws one WMS layer of a model with a plot preset; the overlay list
 * picks one of the first four, and cloud cover has its own switch.
 */
public enum LayerSpec implements Layer {
	windSpeed(WmsModel.DMI_HARMONIE, "windspeed", PlotPreset.CONTOURF_WINDSPEED),
	airTemperature(WmsModel.DMI_HARMONIE, "TMP", PlotPreset.CONTOURF_AIR_TEMPERATURE),
	visibility(WmsModel.DMI_HARMONIE, "VIS", PlotPreset.CONTOURF_VISIBILITY),
	precipitation(WmsModel.DMI_HARMONIE, "precip", PlotPreset.CONTOURF_PRECIPITATION),
	cloudCover(WmsModel.DMI_HARMONIE, "TCDC", PlotPreset.NONE);

	public final WmsModel model;
	public final String layer;
	public final PlotPreset preset;
	private boolean visible;

	LayerSpec(WmsModel model, String layer, PlotPreset preset) {
		this.model = model;
		this.layer = layer;
		this.preset = preset;
	}

	/** A WMS 1.3.0 GetMap request for one 256 px tile of a dataset. */
	public static String getMapUrl(String path, String layers, String styles, WmsBoundingBox boundingBox) {
		return MetaModelBase.wmsUrl() + path + "?SERVICE=WMS&REQUEST=GetMap&VERSION=1.3.0&LAYERS=" + layers
				+ "&STYLES=" + Uri.encode(styles) + "&FORMAT=image/png&TRANSPARENT=TRUE&CRS=EPSG:3857&BBOX="
				+ boundingBox + "&WIDTH=256&HEIGHT=256";
	}

	@Override
	public String buildUrl(WmsBoundingBox boundingBox, long time) {
		return getMapUrl(model.url, layer, preset.query, boundingBox) + "&TIME=" + ISO8601Utils.format(new Date(time));
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** The overlays let the map show through. */
	public float getTransparency() {
		return 0.3f;
	}

	@Override
	public float getOpacity() {
		return 1f - getTransparency();
	}
}
