/*
 * Fields and accessors follow the reply's own key names, such as formatted_address, so the top
 * level holds the status and a Regeocode, which in turn holds the address text and an
 * AddressComponent.
 */
package com.caldanor.iscp.lmsm.toolslib.gis.bean;

/**
 * Reply of the reverse-geocoding ("regeo") web service: status "1" on success, the formatted
 * address and its components.
 */
public class GeoCodeRegeoDTO {
    /**
     * The status is kept as text, so success must be checked by comparing strings, not numbers.
     */
    private String status;
    private Regeocode regeocode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Regeocode getRegeocode() {
        return regeocode;
    }

    public void setRegeocode(Regeocode regeocode) {
        this.regeocode = regeocode;
    }

    public static class Regeocode {
        private String formatted_address;
        private AddressComponent addressComponent;

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public AddressComponent getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponent addressComponent) {
            this.addressComponent = addressComponent;
        }
    }

    public static class AddressComponent {
        /** A city name, or an empty JSON array for the municipalities. */
        private Object city;
        private String citycode;

        /**
         * Only a String value is returned; the array shape, or a missing city (null), both give
         * "", so callers never receive null from this getter.
         */
        public String getCity() {
            return city instanceof String ? (String) city : "";
        }

        /**
         * The setter takes Object so either shape of the reply's city value can be stored as it
         * came.
         */
        public void setCity(Object city) {
            this.city = city;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }
    }
}
