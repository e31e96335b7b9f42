/*
 * Data holder for a remote settings object. It carries cache and suspend flags, a flag for a
 * sports address API call, an ad interval, an IP check address, a new app package, a minimum
 * supported version, and a list of SportsServer entries. Each field has a getter and setter, and
 * @Keep stops shrinking from removing or renaming them.
 */
package com.symelia.ptvsports.ptvlive.model;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class SymeLia {
    /**
     * The Boolean fields here and below stay null when never set, so unboxing one to boolean
     * without a null check throws NullPointerException.
     */
    private Boolean clearCache;

    private Boolean isSportsAddressApiCall;

    /**
     * The int fields here and below default to 0 when never set.
     */
    private int admobInterval;

    public int getAdmobInterval() {
        return admobInterval;
    }

    public void setAdmobInterval(int admobInterval) {
        this.admobInterval = admobInterval;
    }

    public Boolean getIsSportsAddressApiCall() {
        return isSportsAddressApiCall;
    }

    public void setIsSportsAddressApiCall(Boolean isSportsAddressApiCall) {
        this.isSportsAddressApiCall = isSportsAddressApiCall;
    }

    private String sportsCheckIpAddress;

    public String getSportsCheckIpAddress() {
        return sportsCheckIpAddress;
    }

    public void setSportsCheckIpAddress(String sportsCheckIpAddress) {
        this.sportsCheckIpAddress = sportsCheckIpAddress;
    }

    private Boolean suspendApp;

    public Boolean getSuspendApp() {
        return suspendApp;
    }

    public void setSuspendApp(Boolean suspendApp) {
        this.suspendApp = suspendApp;
    }

    private String newAppPackage;

    public String getNewAppPackage() {
        return newAppPackage;
    }

    public Boolean getClearCache() {return clearCache;}

    public void setClearCache(Boolean clearCache) { this.clearCache = clearCache;}

    public void setNewAppPackage(String newAppPackage) {
        this.newAppPackage = newAppPackage;
    }

    /**
     * Starts null rather than empty, and the setter stores the reference it is given, so callers
     * must null-check before iterating.
     */
    private List<SportsServer> SportsServers = null;

    public List<SportsServer> getSportsServers() {
        return SportsServers;
    }

    public void setSportsServers(List<SportsServer> sportsServers) {
        SportsServers = sportsServers;
    }

    private int minimumVersionSupport;

    public int getMinimumVersionSupport() {
        return minimumVersionSupport;
    }

    public void setMinimumVersionSupport(int minimumVersionSupport) {
        this.minimumVersionSupport = minimumVersionSupport;
    }
}
