/*
 * Carries petrol and diesel prices along with a city and a state, all as plain strings read
 * through getters only.
 */
package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;

public class FuelPrice implements Serializable {
    /**
     * Prices are strings, so callers must parse them before doing any arithmetic.
     */
    private String petrol;
    private String diesel, city, state;

    public String getCity() {
        return city;
    }

    public String getDiesel() {
        return diesel;
    }

    public String getPetrol() {
        return petrol;
    }

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return "FuelPrice{" +
                "petrol='" + petrol + '\'' +
                ", diesel='" + diesel + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
