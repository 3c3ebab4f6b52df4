/*
 * Fixed plot-styling query fragments for the map server, one per preset, written as key=value
 * pairs split by semicolons. The legend values match LegendType labels where one exists.
 */
package app.weather;

public enum PlotPreset {
	/**
	 * An empty fragment, so this preset adds no styling parameters.
	 */
	NONE(""),
	/**
	 * These three wind presets differ only in plot_method; spacing, offset and legend are the
	 * same.
	 */
	COLOR_QUIVER1("plot_method=color_quiver1;vector_spacing=80;vector_offset=20;legend=Wind_ms_BGYRP_11colors"),
	BLACK_VECTOR("plot_method=black_vector;vector_spacing=80;vector_offset=20;legend=Wind_ms_BGYRP_11colors"),
	BLACK_ARROWBARBS("plot_method=black_arrowbarbs;vector_spacing=80;vector_offset=20;legend=Wind_ms_BGYRP_11colors"),
	CONTOUR("plot_method=contour;gaussian_filter=1;legend=SeaLevelPressure_hPa_interval4_1.0"),
	/**
	 * Several presets repeat one full settings group twice, joined by a comma.
	 */
	BLACK_VECTOR_2D("plot_method=black_vector;vector_spacing=60;vector_offset=10,plot_method=black_vector;vector_spacing=60;vector_offset=10"),
	BLACK_VECTOR_2D_CURRENT_DIRECTION("plot_method=black_vector;vector_color=0.1;legend=Current_kn_WGYR_11colors,plot_method=black_vector;vector_color=0.1;legend=Current_kn_WGYR_11colors"),
	CONTOURF_SEA_SURFACE_ELEVATION("plot_method=contourf;legend=SeaLvl_m_BWR_15colors,plot_method=contourf;legend=SeaLvl_m_BWR_15colors"),
	/**
	 * Already percent-encoded (%3B is ';' and %2C is ','), unlike every other entry; encoding it
	 * again would turn each % into %25.
	 */
	CONTOURF_CURRENT_SPEED("plot_method=contourf%3Blegend=Current_kn_WGYR_11colors%2Cplot_method=contourf%3Blegend=Current_kn_WGYR_11colors"),
	CONTOURF_SEA_TEMPERATURE("plot_method=contourf;legend=SeaTemp_C_BGYR_15colors_1.0,plot_method=contourf;legend=SeaTemp_C_BGYR_15colors_1.0"),
	CONTOURF_SALINITY("plot_method=contourf;legend=PrSal_psu_GB_14colors,plot_method=contourf;legend=PrSal_psu_GB_14colors"),
	CONTOURF_PRECIPITATION("plot_method=contourf;legend=Precip_mm_per_h_GBP_9colors"),
	CONTOURF_VISIBILITY("plot_method=contourf;legend=AirVisibility_km_RYG_11colors"),
	CONTOURF_AIR_TEMPERATURE("plot_method=contourf;legend=AirTempGlobal_C_BWYR_16colors_1.0"),
	CONTOURF_WAVE_HEIGHT("plot_method=contourf;legend=Hs_m_GBP_12colors_denmark,plot_method=contourf;legend=Hs_m_GBP_12colors_denmark"),
	CONTOURF_WAVE_PERIOD("plot_method=contourf;legend=MeanPeriod_s_RGB_10colors,plot_method=contourf;legend=MeanPeriod_s_RGB_10colors"),
	CONTOURF_WINDSPEED("plot_method=contourf;legend=Wind_ms_BGYRP_11colors_1.1"),
	;

	/**
	 * Stored exactly as given; the enum neither parses nor escapes it.
	 */
	public final String query;

	PlotPreset(String query) {
		this.query = query;
	}
}
