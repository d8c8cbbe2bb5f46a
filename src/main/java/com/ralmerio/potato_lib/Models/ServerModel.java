package com.ralmerio.potato_lib.Models;

import java.util.Objects;

/**
 * One server of a country folder: the folder (shown as the country), its flag and the config file
 * name.
 */
public class ServerModel {
    private final String country;
    private final String flagUrl;
    private final String ovpn;

    public ServerModel(String country, String flagUrl, String ovpn) {
        this.country = country;
        this.flagUrl = flagUrl;
        this.ovpn = ovpn;
    }

    public String getCountry() {
        return country;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getOvpn() {
        return ovpn;
    }

    /**
     * Equality uses all three fields, so merging server lists with contains() skips a server that
     * is already listed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServerModel that = (ServerModel) o;
        return Objects.equals(country, that.country) && Objects.equals(flagUrl, that.flagUrl)
                && Objects.equals(ovpn, that.ovpn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(country, flagUrl, ovpn);
    }
}
