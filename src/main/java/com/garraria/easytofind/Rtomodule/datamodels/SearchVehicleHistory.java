package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;

/**
 * One row of the SearchVehicleHistory table. The no-arg form, with no registration number, is the
 * blank entry placed between history rows.
 */
public class SearchVehicleHistory implements Serializable {
    private long id;
    private String registrationNo;
    private String name;

    public SearchVehicleHistory() {
    }

    public SearchVehicleHistory(long id, String registrationNo, String name) {
        this.id = id;
        this.registrationNo = registrationNo;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public String getName() {
        return name;
    }
}
