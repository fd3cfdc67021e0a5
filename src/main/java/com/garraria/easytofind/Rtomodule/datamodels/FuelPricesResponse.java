/*
 * Wraps a single FuelPrice with a status code and message, where FuelCityResponse carries a list
 * instead; toString prints all three.
 */
package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;

public class FuelPricesResponse implements Serializable {
    private int statusCode;
    private String statusMessage;
    /**
     * Nothing here assigns this field, so getData returns null unless deserialization filled it.
     */
    private FuelPrice data;

    public FuelPrice getData() {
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
        return "FuelPricesResponse{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
