package com.garraria.easytofind.Rtomodule.datamodels.bikes;

import java.io.Serializable;

/**
 * backgroundName is hex without '#': one colour "FF0000", or two as "000000 / FFFFFF".
 */
public class BikeColor implements Serializable {
    private String colorName;
    private String backgroundName;

    public String getColorName() {
        return colorName;
    }

    public String getBackgroundName() {
        return backgroundName;
    }
}
