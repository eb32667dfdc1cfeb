package com.valtavo.masterspro.model;

/**
 * Where an IP address is, as ip-api.com's JSON reports it. Gson fills the fields by name.
 */
public class GetIpLocation {

    private String country;
    private String countryCode;
    private String regionName;
    private String city;
    private String lat;
    private String lon;
    private String isp;
    private String query;

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCity() {
        return city;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getIsp() {
        return isp;
    }

    public String getQuery() {
        return query;
    }
}
