package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;

/**
 * One city of the fuel-price service, as the server's fuelCities reply and the bundled popular
 * cities list it. Travels as the "FUEL_CITY" extra and is stored as JSON under "FUEL_CITY".
 */
public class FuelCity implements Serializable {
    private int id;
    private String cityName;
    private String stateName;

    public int getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }
}
