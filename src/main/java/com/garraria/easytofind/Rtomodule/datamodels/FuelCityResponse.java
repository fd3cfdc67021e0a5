/*
 * Read-only holder for a status code, a status message and a list of FuelStateCities, each pairing
 * a name with a list of FuelCity.
 */
package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;
import java.util.List;

public class FuelCityResponse implements Serializable {
    private int statusCode;
    private String statusMessage;
    /**
     * Nothing here assigns this list, so getData returns null unless deserialization filled it.
     */
    private List<FuelStateCities> data;

    public List<FuelStateCities> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        return "FuelCityResponse{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
