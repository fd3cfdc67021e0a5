/*
 * One name/value pair of a bike variant's attributes, both kept as text and read through getters
 * only.
 */
package com.garraria.easytofind.Rtomodule.datamodels.bikes;

import java.io.Serializable;

public class BikeVariantAttribute implements Serializable {
    private String attrName;
    private String attrValue;

    public String getAttrName() {
        return attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }
}
