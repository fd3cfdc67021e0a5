/*
 * Shows one brand's vehicle models as a vertical list. The brand comes from the "pos" extra, and
 * the static flag MainActivity.isCarInfo chooses between car and bike mode. onCreate picks a
 * matching set of model, engine, price and fuel tables and stores them in public static fields
 * that any class can read. It then hands only the model names to NumberAdapter. Around the list it
 * asks AdManager for an interstitial and a native ad, and it builds an adaptive banner whose ad
 * unit id is read from shared preferences. The pause, resume and destroy callbacks pass each
 * lifecycle step on to that banner.
 */
package com.garraria.easytofind;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.ui.adapter.NumberAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.AdViewHelper;

/**
 * All data tables live here as fields. The static tables and the static selections are shared by
 * every instance and outlive any single one. The instance tables are built anew each time the
 * activity is created.
 */
public class VehicalAllActivity extends AppCompatActivity {
    /**
     * View references are filled by findViewById in onCreate after the layout is inflated, so they
     * are null until then.
     */
    public ImageView backButton;
    public TextView headerText;
    public RecyclerView recyclerView;
    public NumberAdapter numberAdapter;
    /**
     * Brand position read from the launching intent. It stays 0 when the extra is absent, so a
     * missing extra behaves like the first brand.
     */
    public int selectedIndex = 0;
    /**
     * Static, so the last brand opened remains visible to other classes after this activity is
     * gone. It stays null until some onCreate assigns it.
     */
    public static String[] selectedModels;

    /**
     * Kept as a field so onPause, onResume and onDestroy can reach the banner that onCreate
     * creates.
     */
    public AdView adView;
    public FrameLayout bannerContainer;

    /**
     * Both the system back key and the header back button end up here. With no callback registered
     * on the dispatcher, it falls back to the default behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // Back handling is delegated to the activity's back dispatcher. The
        // on-screen back button routes through here too.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Model name tables, one per brand, each a static array. onCreate pairs each one with an
     * engine, a price and a fuel table under the same brand position. The row count of the list
     * equals the length of the table chosen.
     */
    public static String[] audiModels = {
            "Audi A3",
            "Audi Q3",
            "Audi A4",
            "Audi Q7",
            "Audi A6",
            "Audi Q5",
            "Audi A8",
            "Audi RS5",
    };
    public static String[] bugattiModels = {
            "Chiron",
            "Chiron Sport 110 Ans Bugatti",
            "Chiron Super Sport 300+",
            "Bugatti Divo",
            "Bugatti Centodieci",
            "La Voiture Noire",
            "Bugatti Chiron Noire Sportive",
            "Veyron 16.4",
    };
    public static String[] bmwModels = {
            "BMW X1 Facelift",
            "BMW 3 Series",
            "BMW 5 Series",
            "BMW X1",
            "BMW 7 Series",
            "BMW X5",
            "BMW Z4",
            "BMW X7",
    };
    public static String[] hondaCarModels = {
            "Honda City",
            "Honda Amaze",
            "Honda Civic",
            "Honda WRV",
            "Honda Jazz",
            "Honda BRV",
            "Honda Accord",
            "Honda CR-V",
    };
    public static String[] lamborghiniModels = {
            "Lamborghini Urus",
            "Lamborghini Aventador",
            "Lamborghini Huracan",
            "Lamborghini Huracan EVO",
            "Miura",
            "Espada",
            "Jarama",
            "Urraco",
    };
    public static String[] mercedesModels = {
            "Mercedes-Benz GLS",
            "Mercedes-Benz GLE",
            "Mercedes-Benz CLS",
            "Mercedes-Benz AMG GT",
            "Mercedes-Benz E-Class",
            "Mercedes-Benz G-Class",
            "Mercedes-Benz C-Class",
            "Mercedes-Benz S-Class",
    };
    public static String[] toyotaModels = {
            "Toyota Glanza",
            "Toyota Fortuner",
            "Toyota Innova Crysta",
            "Toyota Yaris",
            "Toyota Etios Liva",
            "Toyota Corolla Altis",
            "Toyota Camry",
            "Toyota Prius",
    };
    public static String[] volkswagenModels = {
            "Volkswagen Ameo",
            "Volkswagen Tiguan",
            "Volkswagen Polo",
            "Volkswagen Vento",
            "Volkswagen T-Roc",
            "Volkswagen Tiguan Allspace",
            "Volkswagen Jetta",
            "Volkswagen Taigun",
    };
    public static String[] ferrariModels = {
            "Ferrari Portofino",
            "Ferrari 812 Superfast",
            "Ferrari 488",
            "Ferrari GTC4Lusso",
            "Ferrari F8 Tributo",
            "Ferrari GTC4 Lusso",
            "Ferrari GTC4 Lusso T",
            "Ferrari Portofino",
    };
    public static String[] bajajModels = {
            "Bajaj Pulsar 150",
            "Bajaj Pulsar NS200",
            "Bajaj Pulsar RS 200",
            "Bajaj CT 100",
            "Bajaj Dominar 400 ",
            "Bajaj Avenger Street 160",
            "Bajaj Platina 100",
            "Bajaj Chetak",
    };
    public static String[] heroModels = {
            "Hero HF Deluxe",
            "Hero Splendor Plus i3s",
            "Hero Splendor Plus",
            "Hero Passion PRO i3s",
            "Hero Glamour",
            "Hero Super Splendor",
            "Hero Xpulse 200",
            "Hero Xtreme 200S",
    };
    public static String[] hondaBikeModels = {
            "Honda Activa 6G",
            "Honda SP 125",
            "Honda CB Shine",
            "Honda Dio",
            "Honda CB Hornet 160R",
            "Honda CB Unicorn 150",
            "Honda CB Shine SP",
            "Honda CBR250R",
    };
    public static String[] royalEnfieldModels = {
            "Royal Enfield Bullet 350",
            "Royal Enfield Thunderbird 350X",
            "Royal Enfield Classic Signals",
            "Royal Enfield Classic Stealth Black",
            "Royal Enfield Himalayan",
            "Royal Enfield Classic Gunmetal Grey",
            "Royal Enfield Classic 500",
            "Royal Enfield Classic Chrome",
    };
    public static String[] tvsModels = {
            "TVS Apache RTR 160",
            "TVS Apache RR310",
            "TVS Apache RTR 160 4V",
            "TVS Ntorq 125",
            "TVS Sport",
            "TVS Star City Plus ",
            "TVS Scooty Pep Plus",
            "TVS Radeon",
    };
    public static String[] yamahaModels = {
            "Yamaha YZF R15 V3",
            "Yamaha MT 15 ",
            "Yamaha FZ S V3",
            "Yamaha FZ V3",
            "Yamaha FZ25",
            "Yamaha Ray ZR 125",
            "Yamaha Fascino",
            "Yamaha YZF R3",
    };
    public static String[] ktmModels = {
            "KTM 200 Duke",
            "KTM RC 200",
            "KTM 250 Duke",
            "KTM RC 125",
            "KTM 125 Duke",
            "KTM 390 Duke",
            "KTM RC 390",
            "KTM 790 Duke",
    };
    public static String[] suzukiModels = {
            "Suzuki Access 125",
            "Suzuki Gixxer SF",
            "Suzuki Gixxer SF 250",
            "Suzuki Burgman Street 125",
            "Suzuki Gixxer",
            "Suzuki Hayabusa",
            "Suzuki Gixxer 250",
            "Suzuki Intruder 150",
    };
    /**
     * This model table has five entries, the only one shorter than eight, so its brand's list
     * shows five rows.
     */
    public static String[] mahindraModels = {
            "Mahindra Mojo XT300",
            "Mahindra Mojo UT300",
            "Mahindra Centuro",
            "Mahindra Gusto",
            "Mahindra Gusto 125",
    };

    /**
     * Price tables are display strings and are never parsed. Unlike the model tables they are
     * instance fields, so the static selectedPrices ends up pointing at the array of whichever
     * instance ran onCreate last.
     */
    public String[] carPricesLakhs = {
            "₹ 29.21 Lakhs",
            "₹ 34.97 Lakhs",
            "₹ 41.5 Lakhs",
            "₹ 54.43 Lakhs",
            "₹ 69.26 Lakhs",
            "₹ 50.26 Lakhs",
            "₹ 1.56 Crores",
            "₹ 1.11 Cr*",
    };
    public String[] carPriceRangesA = {
            "Rs.35.2 - 45.7 Lakh*",
            "Rs.41.4 - 48.5 Lakh*",
            "Rs.55.4 - 66.8 Lakh*",
            "Rs.66.0 - 80.5 Lakh*",
            "Rs.1.02 - 1.06 Cr*",
            "Rs.73.3 - 84.4 Lakh*",
            "Rs.83.4 Lakh*",
            "Rs.1.35 - 1.54 Cr*",
    };
    public String[] carPriceRangesB = {
            "Rs.9.91 - 14.31 Lakh*",
            "Rs.6.09 - 9.95 Lakh*",
            "Rs.17.93 - 22.34 Lakh*",
            "Rs.8.08 - 10.48 Lakh*",
            "Rs.7.45 - 9.4 Lakh*",
            "Rs.9.52 - 13.82 Lakh*",
            "Rs.43.21 Lakh*",
            "Rs.28.27 - 32.77 Lakh*",
    };
    public String[] carPriceRangesC = {
            "Rs.87.76 - 88.2 Lakh*",
            "Rs.73.7 Lakh - 1.25 Cr*",
            "Rs.84.7 Lakh*",
            "Rs.2.27 - 2.32 Cr*",
            "Rs.59.08 Lakh - 1.5 Cr*",
            "Rs.1.5 - 2.19 Cr*",
            "Rs.40.9 - 75.0 Lakh*",
            "Rs.1.35 - 2.73 Cr*",
    };
    public String[] carPriceRangesD = {
            "Rs.6.97 - 8.9 Lakh*",
            "Rs.28.18 - 33.95 Lakh*",
            "Rs.15.36 - 23.02 Lakh*",
            "Rs.8.76 - 14.18 Lakh*",
            "Rs.5.34 - 7.77 Lakh*",
            "Rs.16.45 - 20.19 Lakh*",
            "Rs.37.88 Lakh*",
            "Rs.45.09 Lakh*",
    };
    public String[] carPriceRangesE = {
            "Rs.5.95 - 9.9 Lakh*",
            "Rs.28.07 - 31.46 Lakh*",
            "Rs.5.84 - 9.88 Lakh*",
            "Rs.8.78 - 14.49 Lakh*",
            "Rs18.0 Lakh*",
            "Rs36.0 Lakh*",
            "Rs17.0 Lakh*",
            "Rs10.0 Lakh*",
    };
    public String[] carPriceCroresA = {
            "Rs.19.21 Cr",
            "Rs.5.10 Cr",
            "Rs.7.9 Cr",
            "Rs.25.21 Cr",
            "Rs.1.10 Cr",
            "Rs.90.42 Lakhs",
            "Rs.25.20 Cr",
            "Rs.5.2 Cr",
    };
    public String[] carPriceRangesF = {
            "Rs.3.5 Cr*",
            "Rs.5.2 Cr*",
            "Rs.4.4 Cr*",
            "Rs.4.26 - 4.97 Cr*",
            "Rs.3.5 Cr*",
            "Rs.1.02 - 1.06 Cr*",
            "Rs.7.9 Cr",
            "Rs.66.0 - 80.5 Lakh*",
    };
    public String[] carPriceRangesG = {
            "Rs.3.1 Cr*",
            "Rs.5.01 - 6.25 Cr*",
            "Rs.2.99 - 3.97 Cr*",
            "Rs.3.22 - 4.1 Cr*",
            "Rs.4.4 Cr*",
            "Rs.73.3 - 84.4 Lakh*",
            "Rs.3.5 Cr*",
            "Rs.11.50 Cr*",
    };
    /**
     * Engine-size tables hold display text, with the formatting exactly as typed. Some entries
     * carry a thousands comma, such as "8,000 cc", and nothing here normalises them.
     */
    public String[] carEngineCcList1 = {
            "2996 cc",      // Mercedes-Benz GLS
            "2925 cc",      // Mercedes-Benz GLE
            "1950 cc",      // Mercedes-Benz CLS
            "3982 cc",      // Mercedes-Benz AMG GT
            "3982 cc",      // Mercedes-Benz E-Class
            "3998 cc",      // Mercedes-Benz G-Class
            "2996 cc",      // Mercedes-Benz C-Class
            "5980 cc"       // Mercedes-Benz S-Class
    };
    public String[] carEngineCcList2 = {
            "1197 cc",      // Toyota Glanza
            "2755 cc",      // Toyota Fortuner
            "2694 cc",      // Toyota Innova Crysta
            "1496 cc",      // Toyota Yaris
            "1364 cc",      // Toyota Etios Liva
            "1798 cc",      // Toyota Corolla Altis
            "2487 cc",      // Toyota Camry
            "1798 cc",      // Toyota Prius
    };
    public String[] carEngineCcList3 = {
            "1968 cc",      // Audi A3
            "1968 cc",      // Audi Q3
            "1968 cc",      // Audi A4
            "2967 cc",      // Audi Q7
            "1984 cc",      // Audi A6
            "1984 cc",      // Audi Q5
            "2995 cc",      // Audi A8
            "2894 cc"       // Audi RS5
    };
    public String carEngineCcA = "1968 cc";
    public String[] carEngineCcList4 = {
            "7993 cc",      // Chiron
            "7993 cc",      // Chiron Sport 110 Ans Bugatti
            "8000 cc",      // Chiron Super Sport 300+
            "7993 cc",      // Bugatti Divo
            "8,000 cc",     // Bugatti Centodieci
            "8,000 cc",     // La Voiture Noire
            "8,000 cc",     // Bugatti Chiron Noire Sportive
            "7993"          // Veyron 16.4

    };
    public String carEngineCcB = "7993 cc";
    public String carEngineCcC = "8,000 cc";
    public String[] carEngineCcList5 = {
            "1500 cc",      // BMW X1 Facelift
            "1998 cc",      // BMW 3 Series
            "2993 cc",      // BMW 5 Series
            "1998 cc",      // BMW X1
            "6592 cc",      // BMW 7 Series
            "2998 cc",      // BMW X5
            "2998 cc",      // BMW Z4
            "2998 cc"       // BMW X7
    };
    public String[] carEngineCcList6 = {
            "3855 cc",      // Ferrari Portofino
            "6496 cc",      // Ferrari 812 Superfast
            "3902 cc",      // Ferrari 488
            "6262 cc",      // Ferrari GTC4Lusso
            "3900 cc",      // Ferrari F8 Tributo
            "3,855 cc",     // Ferrari GTC4 Lusso
            "3,855 cc",     // Ferrari GTC4 Lusso T
            "3855 cc",      // Ferrari Portofino
    };
    public String carEngineCcD = "2998 cc";
    public String carEngineCcE = "3900 cc";
    public String[] carEngineCcList7 = {
            "1498 cc",      // Volkswagen Ameo
            "1498 cc",      // Volkswagen Tiguan
            "1799 cc",      // Volkswagen Polo
            "1498 cc",      // Volkswagen Vento
            "1498 cc",      // Volkswagen T-Roc
            "1498 cc",      // Volkswagen Tiguan Allspace
            "1993 cc",      // Volkswagen Jetta
            "1997 cc"       // Volkswagen Taigun
    };
    public String[] carEngineCcList8 = {
            "3996 cc",      // Lamborghini Urus
            "6498 cc",      // Lamborghini Aventador
            "5204 cc",      // Lamborghini Huracan
            "5204 cc",      // Lamborghini Huracan EVO
            "3929 cc",      // Miura
            "3900 cc",      // Espada
            "3900 cc",      // Jarama
            "2000 cc"       // Urraco
    };
    public String carEngineCcF = "1498 cc";
    public String[] carEngineCcList9 = {
            "1498 cc",      // Honda City
            "1968 cc",      // Honda Amaze
            "1498 cc",      // Honda Civic
            "1598 cc",      // Honda WRV
            "1600 cc",      // Honda Jazz
            "1968 cc",      // Honda BRV
            "1390 cc",      // Honda Accord
            "1498 cc"       // Honda CR-V
    };


    /**
     * Shared fuel labels. They must stay declared above the fuel tables, because a field
     * initializer cannot read a field declared later by its simple name, and moving them below
     * would stop the tables from compiling.
     */
    public String fuelPetrolAndDiesel = "Petrol and Diesel";
    public String fuelPetrol = "Petrol";
    public String fuelDiesel = "Diesel";
    public String fuelDisel = "Disel";

    /**
     * Fuel tables store references to the label strings above rather than copies of the text. A
     * label therefore only needs changing in one place.
     */
    public String[] carFuelList1 = {
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrol,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrol,
            fuelPetrol
    };
    public String[] carFuelList2 = {
            fuelPetrol,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelDiesel,
            fuelPetrolAndDiesel,
            fuelDiesel,
            fuelPetrol,
            fuelPetrolAndDiesel,
    };
    public String[] carFuelList3 = {
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrol,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelDisel,
            fuelPetrolAndDiesel,
    };
    public String[] carFuelList4 = {
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelDisel,
            fuelDisel,
    };
    public String[] carFuelList5 = {
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
    };
    public String[] carFuelList6 = {
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
    };
    public String[] carFuelList7 = {
            fuelPetrolAndDiesel,
            fuelDiesel,
            fuelDiesel,
            fuelPetrol,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
    };
    public String[] carFuelList8 = {
            fuelPetrol,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrol,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrol,
            fuelPetrol,
    };
    public String[] carFuelList9 = {
            fuelPetrolAndDiesel,
            fuelDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
            fuelPetrolAndDiesel,
    };

    /**
     * One petrol-only table, nine entries long, that every bike branch in onCreate selects
     * whatever the brand.
     */
    public String[] bikeFuelList = {
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
            fuelPetrol,
    };
    /**
     * Single engine strings declared in one statement. They come before the bike tables because
     * bikeEngineCcList1 reads two of them in its initializer. Trailing spaces and leading tab
     * characters are part of the text as stored.
     */
    public String bikeEngineCc1 = "199.5 cc ",
            bikeEngineCc2 = "160 cc ",
            bikeEngineCc3 = "97.2 cc ",
            bikeEngineCc4 = "124.7 cc ",
            bikeEngineCc5 = "109 cc ",
            bikeEngineCc6 = "346 cc ",
            bikeEngineCc7 = "499 cc "   ,
            bikeEngineCc8 = "124 cc "   ,
            bikeEngineCc9 = "155 cc "   ,
            bikeEngineCc10="\t149 cc "  ,
            bikeEngineCc11="249 cc "    ,
            bikeEngineCc12="373.2 cc "  ;

    /**
     * Bike engine tables mix literals with the single strings above. Entries are shown as written,
     * including any leading tab.
     */
    public String bikeEngineCcList1[]={
            "149.5 cc ",
            bikeEngineCc1,
            bikeEngineCc1,
            "99.27 cc ",
            "373.27 cc ",
            bikeEngineCc2,
            "99 cc ",
            "85-95 Km ",
    };
    public String bikeEngineCcList2[]={
            "97 cc ",
            "97.2 cc",
            "97.2 cc ",
            "1968 cc",
            "124.7 cc ",
            "124.7 cc ",
            "199.6 cc ",
            "199.6 cc",
    };
    public String bikeEngineCcList3[]={
            "160 cc ",
            "312.2 cc ",
            "159.7 cc ",
            "124.79 cc ",
            "100 cc ",
            "109 cc ",
            "88 cc ",
            "109.7 cc ",
    };
    public String bikeEngineCcList4[]={
            "346 cc ",
            "346 cc ",
            "346 cc ",
            "499 cc ",
            "411 cc ",
            "346 cc ",
            "499 cc ",
            "499 cc ",
    };
    public String bikeEngineCcList5[]={
            "\t155 cc ",
            "155 cc ",
            "\t149 cc ",
            "\t149 cc ",
            "249 cc ",
            "\t125 cc",
            "\t113 cc ",
            "321 cc",

    };
    public String bikeEngineCcList6[]={
            "199.5 cc ",
            "199.5 cc ",
            "248.76 cc",
            "124.7 cc ",
            "124.7 cc ",
            "373.2 cc ",
            "373.2 cc ",
            "799 cc ",
    };
    /**
     * The next table, bikeEngineCcList8, starts on the same line as this one's closing brace. Like
     * the five-entry model table, it has five entries.
     */
    public String bikeEngineCcList7[]={
            "124 cc ",
            " 154.9 cc ",
            "249 cc ",
            "124 cc ",
            "155 cc ",
            "1,340 cc ",
            "249 cc ",
            "154.9 cc ",
    };public String bikeEngineCcList8[]={
            "295 cc ",
            "294.72 cc ",
            "106.7 cc ",
            "109 cc ",
            "124.6 cc ",
    };
    /**
     * Bike price tables are static display strings that use Indian digit grouping. For example, "
     * ₹ 1,88,800 " reads as 188,800 rupees, grouped as 1,88,800 rather than 188,800. Leading and
     * trailing spaces are kept as typed.
     */
    public static String[] sellingPrices1 ={
            " ₹ 1,88,800 ",
            " ₹ 1,53,010 ",
            " ₹ 50,285 ",
            " ₹ 52,325 ",
            " ₹ 59,384 ",
    };
    public static String[] sellingPrices2 ={
            " ₹ 66,351 ",
            " ₹ 1,09,870 ",
            " ₹ 1,70,655 ",
            " ₹ 72,672 ",
            " ₹ 1,00,212 ",
            " ₹ 13,74,941 ",
            " ₹ 1,59,800 ",
            " ₹ 1,03,440 ",
    };
    public static String[] sellingPrices3 ={
            " ₹ 1,61,421 ",
            " ₹ 1,89,990 ",
            " ₹ 1,96,672 ",
            " ₹ 1,47,917 ",
            " ₹ 1,31,667 ",
            " ₹ 2,47,819 ",
            " ₹ 2,43,490 ",
            " ₹ 8,63,945 ",
    };
    public static String[] sellingPrices4 ={
            " ₹ 1,45,900 ",
            " ₹ 1,36,000 ",
            " ₹ 1,01,200 ",
            " ₹ 99,200 ",
            " ₹ 1,33,680 ",
            " ₹ 67,350 ",
            " ₹ 57,512 ",
            " ₹ 3,51,680 ",
    };
    public static String[] sellingPrices5 ={
            " ₹ 87,156 ",
            " ₹ 2,24,000 ",
            " ₹ 1,00,950 ",
            " ₹ 63,077 ",
            " ₹ 41,957 ",
            " ₹ 53,313 ",
            " ₹ 43,007 ",
            " ₹ 54,160",
    };
    public static String[] sellingPrices6 ={
            "₹ 39,990",
            " ₹55,600",
            "₹ 49,210",
            " ₹ 53,475",
            "₹ 61,600",
            " ₹ 61,600 ",
            " ₹ 99,500 ",
            " ₹ 1,02,400 ",
    };
    public static String[] sellingPrices7 ={
            " ₹ 85,920 ",
            " ₹ 1,13,331 ",
            " ₹ 1,40,717",
            " ₹ 33,786 ",
            "₹ 1,90,002",
            "₹ 82,035",
            " ₹47,648",
            "₹ 1,00,000",
    };

    public static String[] sellingPrices8 ={
            " ₹ 1,14,755 ",
            " ₹ 1,64,004 ",
            " ₹ 1,64,095 ",
            " ₹ 2,04,977 ",
            " ₹ 1,80,951 ",
            " ₹ 1,55,740 ",
            " ₹ 2,02,046 ",
            " ₹ 2,12,479 ",
    };
    /**
     * The price, engine and fuel selections are public static, set in onCreate next to
     * selectedModels. They keep the last brand's values after the activity ends.
     */
    public static String[] selectedPrices;

    public static String[] selectedEngines;
    public static String[] selectedFuels;

    /**
     * Runs the setup in a fixed order. It inflates the layout, requests the ads, binds views,
     * reads the brand position, sets the header, chooses the tables, attaches the adapter, wires
     * the back button, and finally builds and loads the banner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any findViewById call, since the views below only exist once this
        // layout has been inflated.
        setContentView(R.layout.activity_vehical_all);

        // AdManager receives this activity, and then three views from the layout for the native
        // ad. These calls sit after setContentView because the views must already exist.
        AdManager.showInterstitial(this);
        AdManager.showNativeAd(this,

                findViewById(R.id.my_template),
                findViewById(R.id.bannerimg),
                findViewById(R.id.framcustom)
        );
        backButton = findViewById(R.id.back);
        headerText = findViewById(R.id.headertxt);
        recyclerView = findViewById(R.id.recycler);

        // "pos" chooses both the header text and the branch below. A missing extra gives 0.
        selectedIndex = getIntent().getIntExtra("pos", 0);

        // The same position indexes the brand name arrays in vehicalinfoActivity and picks the
        // branch below. The header and the list therefore agree only while both follow one brand
        // order.
        if (MainActivity.isCarInfo) {
            headerText.setText(vehicalinfoActivity.carBrandNames[selectedIndex]);

        } else {
            headerText.setText(vehicalinfoActivity.bikeBrandNames[selectedIndex]);

        }

        // Set LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(VehicalAllActivity.this,
                RecyclerView.VERTICAL, false));

        // Pick the model, engine, price and fuel lists for the chosen brand
        if (selectedIndex == 0) {
            // Each branch assigns all four selections, and isCarInfo decides between the car and
            // bike tables. For pos 8 in bike mode, the five-entry model table is chosen, so the
            // list has five rows. If pos is outside 0 to 8, no branch runs and the static fields
            // keep whatever an earlier visit stored, or stay null on the first visit.
            if (MainActivity.isCarInfo) {
                selectedModels = audiModels;
                selectedEngines = carEngineCcList3;
                selectedPrices = carPricesLakhs;
                selectedFuels = carFuelList1;
            } else {
                selectedModels = bajajModels;
                selectedEngines = bikeEngineCcList1;
                selectedPrices = sellingPrices7;
                selectedFuels = bikeFuelList;
            }
        } else if (selectedIndex == 1) {
            if (MainActivity.isCarInfo) {
                selectedModels = bugattiModels;
                selectedEngines = carEngineCcList4;
                selectedPrices = carPriceCroresA;
                selectedFuels = carFuelList2;
            } else {
                selectedModels = heroModels;
                selectedEngines = bikeEngineCcList2;
                selectedPrices = sellingPrices6;
                selectedFuels = bikeFuelList;
            }
        } else if (selectedIndex == 2) {
            if (MainActivity.isCarInfo) {
                selectedModels = bmwModels;
                selectedEngines = carEngineCcList5;
                selectedPrices = carPriceRangesA;
                selectedFuels = carFuelList3;
            } else {
                selectedModels = tvsModels;
                selectedEngines = bikeEngineCcList3;
                selectedPrices = sellingPrices5;
                selectedFuels = bikeFuelList;
            }
        } else if (selectedIndex == 3) {
            if (MainActivity.isCarInfo) {
                selectedModels = ferrariModels;
                selectedEngines = carEngineCcList6;
                selectedPrices = carPriceRangesF;
                selectedFuels = carFuelList4;
            } else {
                selectedModels = royalEnfieldModels;
                selectedEngines = bikeEngineCcList4;
                selectedPrices = sellingPrices8;
                selectedFuels = bikeFuelList;
            }
        } else if (selectedIndex == 4) {
            if (MainActivity.isCarInfo) {
                selectedModels = hondaCarModels;
                selectedEngines = carEngineCcList9;
                selectedPrices = carPriceRangesB;
                selectedFuels = carFuelList5;
            } else {
                selectedModels = hondaBikeModels;
                selectedEngines = carEngineCcList9;
                selectedPrices = carPriceRangesB;
                selectedFuels = bikeFuelList;
            }
        } else if (selectedIndex == 5) {
            if (MainActivity.isCarInfo) {
                selectedModels = lamborghiniModels;
                selectedEngines = carEngineCcList8;
                selectedPrices = carPriceRangesG;
                selectedFuels = carFuelList6;
            } else {
                selectedModels = yamahaModels;
                selectedEngines = bikeEngineCcList5;
                selectedPrices = sellingPrices4;
                selectedFuels = bikeFuelList;
            }
        } else if (selectedIndex == 6) {
            if (MainActivity.isCarInfo) {
                selectedModels = mercedesModels;
                selectedEngines = carEngineCcList1;
                selectedPrices = carPriceRangesC;
                selectedFuels = carFuelList7;
            } else {
                selectedModels = ktmModels;
                selectedEngines = bikeEngineCcList6;
                selectedPrices = sellingPrices3;
                selectedFuels = bikeFuelList;
            }
        } else if (selectedIndex == 7) {
            if (MainActivity.isCarInfo) {
                selectedModels = toyotaModels;
                selectedEngines = carEngineCcList2;
                selectedPrices = carPriceRangesD;
                selectedFuels = carFuelList8;
            } else {
                selectedModels = suzukiModels;
                selectedEngines = bikeEngineCcList7;
                selectedPrices = sellingPrices2;
                selectedFuels = bikeFuelList;
            }
        } else if (selectedIndex == 8) {
            if (MainActivity.isCarInfo) {
                selectedModels = volkswagenModels;
                selectedEngines = carEngineCcList7;
                selectedPrices = carPriceRangesE;
                selectedFuels = carFuelList9;
            } else {
                selectedModels = mahindraModels;
                selectedEngines = bikeEngineCcList8;
                selectedPrices = sellingPrices1;
                selectedFuels = bikeFuelList;
            }
        }

        // Set Adapter
        numberAdapter = new NumberAdapter(VehicalAllActivity.this, selectedModels);
        // Only the model names reach the adapter. The engine, price and fuel selections are left
        // in the static fields for other code to read.
        recyclerView.setAdapter(numberAdapter);

        // The header back button takes the same path as the system back key, through onBackPressed
        // and the dispatcher.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Container in the layout that receives the banner, which is created in code rather than
        // inflated.
        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);

        // The banner is stored in adView before loading, so the lifecycle callbacks can pause,
        // resume and destroy it.
        AdView bannerAdView = new AdView(this);
        adView = bannerAdView;


        // Preferences file opened in private mode. It supplies the banner's ad unit id under the
        // key "admbannerid".
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);

        // If that key is absent, the literal default is used instead. The unit id has to be set
        // before loadAd is called.
        bannerAdView.setAdUnitId(preferences.getString("admbannerid", "ca"));

        // The banner joins the view tree before it is sized and loaded, so it has a parent to
        // display in.
        bannerContainer.addView(bannerAdView);

        // Width is derived from the current screen each time onCreate runs, so a rotation that
        // recreates the activity gives a new size.
        AdSize adSize = getAdSize();

        // AdViewHelper receives the banner and the chosen size and returns a builder, from which
        // the request is built.
        AdRequest.Builder builder = AdViewHelper.buildAdRequest(bannerAdView, adSize);
        AdRequest adRequest = builder.build();


        // Starts an asynchronous load. onCreate returns without waiting for the ad to arrive.
        bannerAdView.loadAd(adRequest);
    }


    /**
     * Converts the screen width from pixels to dp and asks for an anchored adaptive banner of that
     * width in the current orientation.
     */
    private AdSize getAdSize() {
        // The ad width is the screen width in dp.
        Display display = getWindowManager().getDefaultDisplay();
        // Display metrics come from AdViewHelper for the default display of the window manager.
        DisplayMetrics outMetrics = AdViewHelper.getDisplayMetrics(display);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast drops any fraction. For example, 1080 pixels at density 2.75 gives 392.7, which
        // becomes an ad width of 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Adaptive banner size for that width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Releases the banner after the activity's own teardown. The null check covers an onCreate
     * that stopped before adView was assigned.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * The banner is paused before super.onPause, so it stops before the activity leaves the
     * foreground.
     */
    @Override
    public void onPause()
    {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    };

    /**
     * Mirrors onPause: super.onResume runs first, then the banner resumes once the activity is
     * back in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }
}
