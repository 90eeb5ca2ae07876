/*
 * The login city: its display name and the gateway base URL that LoginActivity hands to
 * NetConfig. Both are plain strings, null until set.
 */
package com.caldanor.iscp.lmsm.login.bean.login;

public class City {
    private String cityName;
    private String cityURL;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityURL() {
        return cityURL;
    }

    public void setCityURL(String cityURL) {
        this.cityURL = cityURL;
    }

    @Override
    public String toString() {
        return "City{" +
                "cityName='" + cityName + '\'' +
                ", cityURL='" + cityURL + '\'' +
                '}';
    }
}
