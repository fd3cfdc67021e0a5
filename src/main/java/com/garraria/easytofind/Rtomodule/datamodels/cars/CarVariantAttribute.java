/*
 * One name/value pair of a car variant's attributes, both kept as text and read through getters
 * only.
 */
package com.garraria.easytofind.Rtomodule.datamodels.cars;

import java.io.Serializable;

public class CarVariantAttribute implements Serializable {
    private String attrName;
    private String attrValue;

    public String getAttrName() {
        return attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }
}
