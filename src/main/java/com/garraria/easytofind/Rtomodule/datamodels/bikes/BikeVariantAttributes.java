package com.garraria.easytofind.Rtomodule.datamodels.bikes;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a variant's attributes: its key and its name/value items.
 */
public class BikeVariantAttributes implements Serializable {
    private String key;
    private List<BikeVariantAttribute> items;

    public String getKey() {
        return key;
    }

    public List<BikeVariantAttribute> getItems() {
        return items;
    }
}
