/*
 * Whether the brand and model screens show cars or bikes depends on the static
 * MainActivity.isCarInfo flag. A test sets that flag before building the screens, and
 * restoreCarFlag puts it back afterwards. Screens are built through open, and row views are taken
 * from each RecyclerView with QuizScreensTest.row. Expected texts come from the static model
 * arrays and from CarRepository.
 */
package com.garraria.easytofind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import data.CarInfo;
import data.CarRepository;

/** Car and bike info (brand grid, models, model details) and the celebrity cars. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoScreensTest {

    @After
    public void restoreCarFlag() {
        // The flag is static, so it outlives this test; resetting it to true keeps bike mode from
        // leaking into later tests.
        MainActivity.isCarInfo = true;
    }

    /**
     * Builds the screen through its full lifecycle, then runs anything it posted to the main
     * looper, so its lists are filled before assertions.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void carBrandOpensItsModelsAndAModelOpensItsDetails() {
        MainActivity.isCarInfo = true;
        vehicalinfoActivity brands = open(vehicalinfoActivity.class, new Intent());
        assertEquals("Car RTO Information", brands.header.getText().toString());
        // Car mode lists nine brands, with Ferrari at position 3.
        assertEquals(9, brands.brandAdapter.getItemCount());
        View ferrari = QuizScreensTest.row(brands.brandRecyclerView, 3);
        assertEquals("Ferrari", text(ferrari, R.id.signname));

        // Clicking a brand starts the model list; the started intent is then used to build that
        // screen, so whatever the brand screen put in it reaches the models screen.
        ferrari.performClick();
        Intent started = shadowOf(brands).getNextStartedActivity();
        assertEquals(VehicalAllActivity.class.getName(), started.getComponent().getClassName());
        VehicalAllActivity models = open(VehicalAllActivity.class, started);
        assertEquals("Ferrari", models.headerText.getText().toString());
        assertEquals(VehicalAllActivity.ferrariModels.length, models.numberAdapter.getItemCount());

        // Model index 2 is clicked, and its extras are checked against index 2 of each parallel
        // array: name, engine, price range and fuel.
        QuizScreensTest.row(models.recyclerView, 2).performClick();
        Intent details = shadowOf(models).getNextStartedActivity();
        assertEquals(VehicalAllActivity.ferrariModels[2], details.getStringExtra("vname"));
        assertEquals(models.carEngineCcList6[2], details.getStringExtra("vengine"));
        assertEquals(models.carPriceRangesF[2], details.getStringExtra("vprice"));
        assertEquals(models.carFuelList4[2], details.getStringExtra("vfuel"));
        // The row is looked up again after the click, and its text colour has changed to the wewe
        // colour.
        TextView tapped = QuizScreensTest.row(models.recyclerView, 2).findViewById(R.id.numtxt);
        assertEquals(ContextCompat.getColor(models, R.color.wewe), tapped.getCurrentTextColor());

        // The detail screen takes its texts from the four extras, showing the name both as header
        // and as model.
        VehicalDetailsActivity detail = open(VehicalDetailsActivity.class, details);
        assertEquals(VehicalAllActivity.ferrariModels[2], detail.header.getText().toString());
        assertEquals(VehicalAllActivity.ferrariModels[2], detail.model.getText().toString());
        assertEquals(models.carEngineCcList6[2], detail.engine.getText().toString());
        assertEquals(models.carPriceRangesF[2], detail.price.getText().toString());
        assertEquals(models.carFuelList4[2], detail.fuel.getText().toString());

        models.findViewById(R.id.back).performClick();
        assertTrue(models.isFinishing());
    }

    @Test
    public void bikeInfoShowsBikeBrandsAndBikeModels() {
        // Bike mode changes both the header and the brand list, whose first entry is Bajaj.
        MainActivity.isCarInfo = false;
        vehicalinfoActivity brands = open(vehicalinfoActivity.class, new Intent());
        assertEquals("Bike RTO Information", brands.header.getText().toString());
        assertEquals("Bajaj", text(QuizScreensTest.row(brands.brandRecyclerView, 0), R.id.signname));

        // Here the models screen is built directly with a pos extra of 8, which selects Mahindra,
        // without going through the brand grid.
        VehicalAllActivity models = open(VehicalAllActivity.class, new Intent().putExtra("pos", 8));
        assertEquals("Mahindra", models.headerText.getText().toString());
        assertEquals(VehicalAllActivity.mahindraModels.length, models.numberAdapter.getItemCount());
        assertEquals(VehicalAllActivity.mahindraModels[0],
                text(QuizScreensTest.row(models.recyclerView, 0), R.id.numtxt));
    }

    @Test
    public void celebrityCarGridAndHomeTilesOpenRegistrationDetails() {
        CarcelistActivity grid = open(CarcelistActivity.class, new Intent());
        // The grid shows one tile per CarRepository entry.
        assertEquals(CarRepository.getCars().size(), grid.adapter.getItemCount());
        View second = QuizScreensTest.row(grid.recyclerView, 1);
        assertEquals(CarRepository.getCars().get(1).name, text(second, R.id.name));

        second.performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(CcarDetailActivity.class.getName(), started.getComponent().getClassName());
        // The tapped tile's adapter position is passed as the pos extra, and the detail screen
        // fills every field from the car at that position.
        assertEquals(1, started.getIntExtra("pos", -1));
        CcarDetailActivity detail = open(CcarDetailActivity.class, started);
        CarInfo car = CarRepository.getCars().get(1);
        assertEquals(car.ownerName, detail.ownerNameText.getText().toString());
        assertEquals(car.model, detail.modelText.getText().toString());
        assertEquals(car.fuel, detail.fuelText.getText().toString());
        assertEquals(car.registrationDate, detail.registrationDateText.getText().toString());
        assertEquals(car.authority, detail.authorityText.getText().toString());
        assertEquals(car.vehicleClass, detail.vehicleClassText.getText().toString());
        assertEquals(car.vehicleNumber, detail.vehicleNumberText.getText().toString());

        // The home tiles open positions 0, 1, 2 and 4.
        CcarDetailActivity tile = open(CcarDetailActivity.class, new Intent().putExtra("pos", 4));
        // Position 4 opens the same way with only a pos extra.
        assertEquals(CarRepository.getCars().get(4).ownerName, tile.ownerNameText.getText().toString());
        tile.findViewById(R.id.back).performClick();
        assertTrue(tile.isFinishing());
    }
}
