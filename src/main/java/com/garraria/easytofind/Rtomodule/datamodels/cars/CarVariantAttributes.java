package com.garraria.easytofind.Rtomodule.datamodels.cars;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a variant's attributes: its key and its name/value items.
 */
public class CarVariantAttributes implements Serializable {
    private String key;
    private List<CarVariantAttribute> items;

    public String getKey() {
        return key;
    }

    public List<CarVariantAttribute> getItems() {
        return items;
    }
}
