/*
 * A brand's name and image URL, with getters only; nothing here sets the fields.
 */
package com.garraria.easytofind.Rtomodule.datamodels.bikes;

import java.io.Serializable;

public class BikeBrand implements Serializable {
    private String brandName;
    private String imageUrl;

    public String getBrandName() {
        return brandName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
