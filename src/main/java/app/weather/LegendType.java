/*
 * Pairs each legend name sent with map requests with the drawable that pictures it, read through
 * the public label and iconResId fields. NONE, built by the no-argument constructor, has an empty
 * label and resource id 0.
 */
package app.weather;

import dk.peldatro.frv.R;

public enum LegendType {
	NONE,
	Wind_ms_BGYRP_11colors("Wind_ms_BGYRP_11colors", R.drawable.legend_wind_ms_bgyrp_11colors),
	/**
	 * Shares both label and drawable with Wind_ms_BGYRP_11colors, so a lookup by label can't tell
	 * the two apart.
	 */
	Wind_ms_BGYRP_11colors_1_1("Wind_ms_BGYRP_11colors", R.drawable.legend_wind_ms_bgyrp_11colors),
	AirVisibility_km_RYG_11colors("AirVisibility_km_RYG_11colors", R.drawable.legend_airvisibility_km_ryg_11colors),
	Precip_mm_per_h_GBP_9colors("Precip_mm_per_h_GBP_9colors", R.drawable.legend_precip_mm_per_h_gbp_9colors),
	/**
	 * The label keeps the dot in "1.0" that a Java identifier can't hold, so label and constant
	 * name differ here.
	 */
	AirTempGlobal_C_BWYR_16colors_1_0("AirTempGlobal_C_BWYR_16colors_1.0", R.drawable.legend_airtemp_c_bwyr_16colors_1_0),
	CloudCover_km_WGB_10colors("CloudCover_km_WGB_10colors", R.drawable.legend_cloudcover_km_wgb_10colors),
	MeanPeriod_s_RGB_10colors("MeanPeriod_s_RGB_10colors", R.drawable.legend_meanperiod_s_rgb_10colors),
	Hs_m_GBP_12colors_denmark("Hs_m_GBP_12colors_denmark", R.drawable.legend_hs_m_gbp_12colors_denmark),
	Hs_m_JET_10colors("Hs_m_JET_10colors", R.drawable.legend_hs_m_jet_10colors),
	Current_kn_WGYR_11colors("Current_kn_WGYR_11colors", R.drawable.legend_current_kn_wgyr_11colors),
	SeaLvl_m_BWR_15colors("SeaLvl_m_BWR_15colors", R.drawable.legend_sealvl_m_bwr_15colors),
	SeaTemp_C_BGYR_15colors_1_0("SeaTemp_C_BGYR_15colors_1_0", R.drawable.legend_seatemp_c_bgyr_15colors_1_0),
	PrSal_psu_GB_14colors("PrSal_psu_GB_14colors", R.drawable.legend_prsal_psu_gb_14colors);

	public final String label;
	public final int iconResId;

	/**
	 * Resource id 0 is Android's null id, so check iconResId before loading a drawable for NONE.
	 */
	LegendType() {
		this.label = "";
		this.iconResId = 0;
	}

	LegendType(String label, int iconResId) {
		this.label = label;
		this.iconResId = iconResId;
	}
}
