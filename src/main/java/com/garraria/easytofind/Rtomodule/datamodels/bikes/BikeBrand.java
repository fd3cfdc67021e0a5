package com.garraria.easytofind.Rtomodule.datamodels.bikes;

import java.io.Serializable;

public class BikeBrand implements Serializable {
    private int id;
    private String brandName;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
