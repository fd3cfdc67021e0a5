package com.garraria.easytofind.Rtomodule.datamodels.bikes;

import java.io.Serializable;

/**
 * The bike_model reply: status and the model's details (null when none were found).
 */
public class BikeModelResponse implements Serializable {
    private int statusCode;
    private BikeModel data;

    public int getStatusCode() {
        return statusCode;
    }

    public BikeModel getData() {
        return data;
    }
}
