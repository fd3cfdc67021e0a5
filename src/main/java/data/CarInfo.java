/*
 * Plain mutable record whose public fields are set once by the constructor. Seven of the nine
 * parameters are Strings, so callers must keep exactly the parameter order.
 */
package data;

/**
 * One celebrity car: the grid shows name and imageResId, the detail screen the registration
 * fields.
 */
public class CarInfo {

    public String name;
    /**
     * Holds a drawable resource id such as R.drawable.car_tata, not an image; it is resolved only
     * when a view displays it.
     */
    public int imageResId;
    public String ownerName;
    public String model;
    public String fuel;
    public String registrationDate;
    public String authority;
    public String vehicleClass;
    public String vehicleNumber;

    /**
     * Swapping two String arguments still compiles. The order is name, image, owner, model, fuel,
     * date, authority, class, number.
     */
    public CarInfo(String name, int imageResId, String ownerName, String model, String fuel,
                   String registrationDate, String authority, String vehicleClass, String vehicleNumber) {
        this.name = name;
        this.imageResId = imageResId;
        this.ownerName = ownerName;
        this.model = model;
        this.fuel = fuel;
        this.registrationDate = registrationDate;
        this.authority = authority;
        this.vehicleClass = vehicleClass;
        this.vehicleNumber = vehicleNumber;
    }
}
