/*
 * Groups metadata models for several forecast datasets, each a MetaModelBase subclass whose public
 * Item fields Gson fills from a metadata response by matching JSON keys to field names, or to
 * @SerializedName where one is given. Each class passes its dataset path and a comma-separated
 * layer list to the base getUrl, so the layer names it requests are the keys it expects back. Each
 * also picks one Item as default, and the base class uses that item's time array for every
 * conversion between steps and timestamps.
 */
package dk.peldatro.fcoo.apiclient.meta;

import com.google.gson.annotations.SerializedName;

public class DkMeta {

    /**
     * Gson binds keys by name, so the layer order in the URL and the field order here need not
     * match.
     */
    public static class FcooDkNestedSaltTempZ3d extends MetaModelBase {

        public Item salt_dk = new Item();
        public Item temp_dk = new Item();

        @Override
        public Item getDefaultItem() {
            // The salinity item sets the time axis; if the response has no salt_dk key, the item
            // keeps its empty arrays and getMaxStep returns 0.
            return salt_dk;
        }

        @Override
        public String getUrl() {
            return super.getUrl("FCOO/GETM/dk_nested.salt-temp.Z3D.nc.wms","temp_dk,salt_dk");
        }
    }

    public static class FcooDkNestedVelocitiesZ3d extends MetaModelBase {

        public Item uu_dk = new Item();
        public Item uu_vv_dk = new Item();

        @Override
        public Item getDefaultItem() {
            return uu_dk;
        }

        @Override
        public String getUrl() {
            return super.getUrl("FCOO/GETM/dk_nested.velocities.Z3D.nc.wms","uu_dk,uu_vv_dk");
        }
    }

    public static class FcooNsBaltNested extends MetaModelBase {

        /**
         * Field names match the layer list exactly, which is what lets the per-layer objects in
         * the response land in them.
         */
        public Item uu_nsbalt = new Item();
        public Item uu_vv_nsbalt = new Item();

        @Override
        public Item getDefaultItem() {
            return uu_nsbalt;
        }

        @Override
        public String getUrl() {
            return super.getUrl("FCOO/GETM/nsbalt_nested.velocities.nc.wms","uu_nsbalt,uu_vv_nsbalt");
        }
    }

    public static class FcooNsBaltNested2Dvars extends MetaModelBase {

        /**
         * With a single layer, this one item is both the only data field and the source of the
         * time steps.
         */
        public Item elev_nsbalt = new Item();

        @Override
        public Item getDefaultItem() {
            return elev_nsbalt;
        }

        @Override
        public String getUrl() {
            return super.getUrl("FCOO/GETM/nsbalt_nested.2Dvars.nc.wms","elev_nsbalt");
        }
    }

    public static class FcooNsBaltNested2SaltTemp extends MetaModelBase {

        public Item salt_nsbalt = new Item();
        public Item temp_nsbalt = new Item();

        @Override
        public Item getDefaultItem() {
            return salt_nsbalt;
        }

        @Override
        public String getUrl() {
            return super.getUrl("FCOO/GETM/nsbalt_nested.salt-temp.ncv.wms","temp_nsbalt,salt_nsbalt");
        }
    }


    public static class HarmonieMeta extends MetaModelBase {

        public Item PRES = new Item();
        public Item TCDC = new Item();
        public Item TMP = new Item();
        public Item UGRD = new Item();
        /**
         * The response key VIS, which the layer list requests, is stored in the field visibility.
         */
        @SerializedName("VIS")
        public Item visibility = new Item();
        public Item precip = new Item();
        public Item windspeed = new Item();

        @Override
        public Item getDefaultItem() {
            // Wind speed, not the first requested layer, supplies the time axis for this model.
            return windspeed;
        }

        @Override
        public String getUrl() {
            return super.getUrl("DMI/HARMONIE/DMI_NEA_MAPS_v005C.ncv.wms","UGRD,windspeed,VIS,PRES,precip,TMP,TCDC");
        }
    }

    public static class EcmwfDxdDenmark extends MetaModelBase {

        /**
         * The response key must read U10 exactly, as in the layer list, for this field to be
         * filled.
         */
        public Item U10 = new Item();
        public Item windspeed = new Item();
        public Item PRES = new Item();
        public Item precip = new Item();
        public Item TMP2 = new Item();
        public Item TCC = new Item();

        @Override
        public Item getDefaultItem() {
            return windspeed;
        }

        @Override
        public String getUrl() {
            // The commas in the layer list reach the query encoded, e.g. "U10,windspeed" becomes
            // "U10%2Cwindspeed".
            return super.getUrl("ECMWF/DXD/MAPS_ECMWF_DXD_DENMARK.nc.wms","U10,windspeed,PRES,precip,TMP2,TCC");
        }
    }


    public static class EcmwfDxpDenmarkWaves extends MetaModelBase {

        public Item MWP = new Item();
        public Item SWH = new Item();
        public Item uwave = new Item();

        @Override
        public Item getDefaultItem() {
            // MWP supplies the time steps, so the other two wave layers are assumed to share its
            // axis.
            return MWP;
        }

        @Override
        public String getUrl() {
            return super.getUrl("ECMWF/DXP/MAPS_ECMWF_DXP_DENMARK.nc.wms", "MWP,SWH,uwave");
        }
    }

}
