/*
 * Pairs a name with a list of FuelCity; the constructor sets both once and they are exposed only
 * through getters.
 */
package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;
import java.util.List;

public class FuelStateCities implements Serializable {
    private String name;

    public List<FuelCity> getCityList() {
        return cityList;
    }

    private List<FuelCity> cityList;

    public FuelStateCities(String name, List<FuelCity> cityList) {
        this.name = name;
        // The caller's list is stored as given, not copied, so later changes to it show through
        // getCityList.
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "FuelStateCities{" +
                "name='" + name + '\'' +
                ", cityList=" + cityList +
                '}';
    }
}
