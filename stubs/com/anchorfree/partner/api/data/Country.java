/*
 * Stand-in for the VPN SDK (not served by any registry here): one server country, by its
 * two-letter code.
 */
package com.anchorfree.partner.api.data;

public class Country {

    private final String country;

    public Country(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
