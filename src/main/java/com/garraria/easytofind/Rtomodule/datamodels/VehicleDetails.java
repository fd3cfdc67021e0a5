/*
 * Gson fills these fields from the details block of the vehicle reply by matching names. There are
 * no setters, and a field the reply lacks stays null.
 */
package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;

/**
 * The registration details the result screen shows.
 */
public class VehicleDetails implements Serializable {
    private String registrationNo;
    private String ownerName;
    private String makerModel;
    private String vehicleClass;
    private String fuelType;
    private String registrationDate;
    private String registeredAt;
    private String insuranceUpto;

    public String getRegistrationNo() {
        return registrationNo;
    }

    /**
     * The owner name is also what saveSearch stores as the history row's name.
     */
    public String getOwnerName() {
        return ownerName;
    }

    public String getMakerModel() {
        return makerModel;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getRegisteredAt() {
        return registeredAt;
    }

    public String getInsuranceUpto() {
        return insuranceUpto;
    }
}
