package com.garraria.easytofind.Rtomodule.datamodels.bikes;

import java.io.Serializable;
import java.util.List;

/**
 * A bike model as the model list gives it (id, name, price, BS6 badge, image); the model details
 * reply fills the rest: brand, discontinued badge, images, colours and variants.
 */
public class BikeModel implements Serializable {
    private int id;
    private String bikeModelName;
    private String brandName;
    private String exShowroomPrice;
    private boolean isBS6Compliant;
    private boolean isDiscontinued;
    private String imageUrl;
    private List<String> images;
    private List<BikeColor> colors;
    private List<BikeVariant> variants;

    public int getId() {
        return id;
    }

    public String getBikeModelName() {
        return bikeModelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getExShowroomPrice() {
        return exShowroomPrice;
    }

    public boolean isBS6Compliant() {
        return isBS6Compliant;
    }

    public boolean isDiscontinued() {
        return isDiscontinued;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public List<BikeColor> getColors() {
        return colors;
    }

    public List<BikeVariant> getVariants() {
        return variants;
    }
}
