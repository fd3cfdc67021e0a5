/*
 * Holds a status code, a status message, one VehicleDetails and an extra flag, set through one of
 * two constructors. Only the status code can change afterward, through setStatusCode.
 */
package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;

public class VehicleDetailsResponse implements Serializable {
    private int statusCode;
    private String statusMessage;
    private VehicleDetails details;
    /**
     * Stays false when the three-argument constructor is used, since that constructor leaves it
     * unassigned.
     */
    private boolean extra;

    public VehicleDetailsResponse(int statusCode, String statusMessage, VehicleDetails details) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.details = details;
    }

    public VehicleDetailsResponse(int statusCode, String statusMessage, VehicleDetails details, boolean extra) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.details = details;
        this.extra = extra;
    }

    public VehicleDetails getDetails() {
        return details;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isExtra() {
        return extra;
    }

    /**
     * This is the only mutator, and it does not touch statusMessage, so the code and message can
     * disagree after a call.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "VehicleDetails{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", details=" + details +
                ", extra=" + extra +
                '}';
    }
}
