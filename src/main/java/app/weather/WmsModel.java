/*
 * Relative WMS dataset paths, one per forecast model; NONE has an empty path.
 */
package app.weather;

public enum WmsModel implements WmsSource {
	DMI_HARMONIE("DMI/HARMONIE/DMI_NEA_MAPS_v005C.ncv.wms"),
	FCOO_WW3("FCOO/WW3/ww3.nsbalt_nested.ncv.wms"),
	FCOO_GETM("FCOO/GETM/nsbalt_nested.velocities.ncv.wms"),
	FCOO_GETM_2D_VARS("FCOO/GETM/nsbalt_nested.2Dvars.ncv.wms"),
	FCOO_GETM_SALT_TEMP("FCOO/GETM/nsbalt_nested.salt-temp.ncv.wms"),
	NONE(""),
	;

	public final String url;

	WmsModel(String url) {
		this.url = url;
	}
}
