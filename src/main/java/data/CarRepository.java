/*
 * Builds the fixed list of celebrity car records in code. Each call creates a new ArrayList of
 * five new CarInfo objects, so one caller can change its list without affecting another.
 */
package data;

import com.garraria.easytofind.R;

import java.util.ArrayList;

/**
 * The celebrity cars the app ships. The home tiles open positions 0 (Tata), 1 (Mukesh),
 * 2 (Anand) and 4 (Acharya). Registration numbers and dates are not public, so they are masked.
 */
public class CarRepository {

    /**
     * Order matters because callers open entries by index. Inserting a car before position 4 would
     * shift what the home tiles open.
     */
    public static ArrayList<CarInfo> getCars() {
        ArrayList<CarInfo> cars = new ArrayList<>();
        // In every entry the first and third arguments are the same, so the grid label and the
        // owner field show one name.
        cars.add(new CarInfo("Ratan Tata", R.drawable.car_tata, "Ratan Tata", "Tata Nano",
                "Petrol", "Not disclosed", "RTO Mumbai (Central), Maharashtra", "Motor Car (LMV)", "MH-01-XX-XXXX"));
        cars.add(new CarInfo("Mukesh Ambani", R.drawable.car_mukesh, "Mukesh Ambani", "Rolls-Royce Cullinan",
                "Petrol", "Not disclosed", "RTO Mumbai (Central), Maharashtra", "Motor Car (LMV)", "MH-01-XX-XXXX"));
        cars.add(new CarInfo("Anand Mahindra", R.drawable.car_anand, "Anand Mahindra", "Mahindra Scorpio-N",
                "Diesel", "Not disclosed", "RTO Mumbai (West), Maharashtra", "Motor Car (LMV)", "MH-02-XX-XXXX"));
        cars.add(new CarInfo("Sachin Tendulkar", R.drawable.car_sachin, "Sachin Tendulkar", "BMW 7 Series",
                "Petrol", "Not disclosed", "RTO Mumbai (West), Maharashtra", "Motor Car (LMV)", "MH-02-XX-XXXX"));
        // The last entry is the only one with a different state prefix and authority; the four
        // entries above share the same two Mumbai authorities.
        cars.add(new CarInfo("Acharya Balkrishna", R.drawable.car_acharya, "Acharya Balkrishna", "Land Rover Defender",
                "Diesel", "Not disclosed", "ARTO Haridwar, Uttarakhand", "Motor Car (LMV)", "UK-08-XX-XXXX"));
        return cars;
    }
}
