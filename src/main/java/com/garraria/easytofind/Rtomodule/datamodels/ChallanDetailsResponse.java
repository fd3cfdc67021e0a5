/*
 * Read-only holder for a status code, a status message and a list of ChallanDetails, with a
 * toString that prints all three.
 */
package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;
import java.util.List;

public class ChallanDetailsResponse implements Serializable {
    private int statusCode;
    private String statusMessage;

    public List<ChallanDetails> getDetails() {
        return details;
    }

    /**
     * Nothing here assigns this list, so getDetails returns null unless deserialization filled it.
     */
    private List<ChallanDetails> details;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        return "ChallanDetailsResponse{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", details=" + details +
                '}';
    }
}
