/*
 * Screen where the user types a vehicle registration number into two fields and starts a search,
 * with a list of recent searches below. onCreate wires the inputs, search button, clear-all dialog
 * and ads. onResume reloads up to 20 past searches from the SearchVehicleHistory table into a list
 * shared with the adapter. Both the button and the Enter key on the second field join the two
 * fields and go through searchVehicle, which strips the text and opens
 * SearchVehicleDetailsLoaderActivity. clearAllHistory empties the same table and the shared list.
 */
package com.garraria.easytofind.Rtomodule;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.SearchVehicleHistory;
import com.garraria.easytofind.adsworld.MyApplication;

import ads.AdManager;
import app.fenrenia.SearchHistoryAdapter;
import androidx.appcompat.app.AppCompatActivity;
import util.AdViewHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import listeners.KeyListeners;
import app.history.HistoryDbHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchVehicleActivity extends AppCompatActivity {
    /**
     * After onResume runs, its historyList is the same list object as searchHistories, so changes
     * to one show in the other.
     */
    public SearchHistoryAdapter historyAdapter;
    public List<SearchVehicleHistory> searchHistories;
    public TextView txvRecentHistory;
    public TextView txvClearAll;
    public CardView cardViewHistories;

    public EditText firstPartInput;
    public EditText forthPartInput;
    public FrameLayout bannerContainer;
    public AdView adView;
    /**
     * Compared with the history size in onResume to decide whether the history section is shown.
     */
    public static final int ZERO =0;
    public Button searchButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_vehicle);

        AdManager.showInterstitial(this);
        // ---------------------Ad----------------------------------------------
        TemplateView native_middle_single_adView = (TemplateView) findViewById(R.id.my_template);
        ImageView mybanner = (ImageView) findViewById(R.id.bannerimg);
        FrameLayout frameCustom = (FrameLayout) findViewById(R.id.framcustom);
        AdManager.showNativeAd(this, native_middle_single_adView, mybanner, frameCustom);
        // ---------------------Ad----------------------------------------------

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }

            TextView actionBarTitle = toolbar.findViewById(R.id.action_bar_title);
            actionBarTitle.setText(R.string.activity_search_vehicle);


        MyApplication.activityCount++;
        firstPartInput = (EditText)findViewById(R.id.first_part);
        forthPartInput = (EditText)findViewById(R.id.forth_part);


        // Convert all lowercase to uppercase
        firstPartInput.setFilters(new InputFilter[] {
                new InputFilter.AllCaps(),new InputFilter.LengthFilter(11)
        });
        firstPartInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus jumps to the second field when the first reaches exactly 6 characters;
                // pasted text that jumps past 6 in one edit does not trigger it.
                if(s.toString().length()==6){
                    forthPartInput.requestFocus();
                }
            }
        });
        firstPartInput.setOnKeyListener(KeyListeners.FIRST_PART_KEY_LISTENER);

        forthPartInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the second field is emptied, focus is requested on the second field again.
                if(s.toString().length() == 0) {
                    forthPartInput.requestFocus();
                }
            }
        });


        forthPartInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
               // Delegated so that Delete and Enter on this field share the logic in
               // handleEnterKey.
               return handleEnterKey(keyCode, keyEvent);
            }
        });

        searchButton = findViewById(R.id.btnSearchDetails);

        txvRecentHistory = findViewById(R.id.txvRecentSearchHistory);
        txvClearAll = findViewById(R.id.txvClearAll);
        cardViewHistories = findViewById(R.id.cardViewHistories);
        RecyclerView rvHistories = findViewById(R.id.recyclerViewSearchHistories);
        searchHistories = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(this);

        rvHistories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvHistories.setAdapter(historyAdapter);
        rvHistories.setNestedScrollingEnabled(false);
        searchButton.setOnClickListener(view -> {
            if (isInputEmpty()) {
                Toast.makeText(SearchVehicleActivity.this, "Please enter vehicle registration number", Toast.LENGTH_SHORT).show();
            } else {
                // The two parts are joined with nothing between them; searchVehicle later removes
                // any non-alphanumeric characters.
                searchVehicle(firstPartInput.getText().toString() + forthPartInput.getText().toString());
            }
        });
        txvClearAll.setOnClickListener(view -> {
            // Deletion happens only on the positive button; the negative button has no listener,
            // so it just closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.txt_delete_all_history)
                    .setMessage(R.string.txt_confirm_delete_all_history)
                    .setPositiveButton(R.string.txt_yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            clearAllHistory();
                        }}
                    )
                    .setNegativeButton(R.string.txt_no, null).show();
        });

        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);

        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS",Context.MODE_PRIVATE);
        // If no banner id has been stored under this key, the literal "ca" is used as the ad unit
        // id.
        String adUnitId = preferences.getString("admbannerid","ca");
        adView.setAdUnitId(adUnitId);

        bannerContainer.addView(adView);
        DisplayMetrics outMetrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive banner, e.g. 1080 px / 2.75
        // density = 392 dp.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Load the adView with the ad request.
        AdRequest.Builder adRequestBuilder = AdViewHelper.buildAdRequest(adView,adSize);
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new helper is created on each resume; the database is opened only if it is missing or
        // closed, and it is closed again after reading.
        HistoryDbHelper dbHelper = new HistoryDbHelper(this);
        if (dbHelper.database == null || !dbHelper.database.isOpen()) {
            dbHelper.open();
        }
        SQLiteDatabase database = dbHelper.database;
        ArrayList<SearchVehicleHistory> histories = new ArrayList<>();
        if (database != null) {
            // Newest entries come first by search_order, and at most 20 rows are read.
            Cursor cursor = database.rawQuery("SELECT * FROM SearchVehicleHistory ORDER BY search_order DESC LIMIT " + 20, null);
            // moveToFirst runs only when there are rows; the cursor is closed either way.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // readHistory turns the row under the cursor into one SearchVehicleHistory
                        // entry.
                        histories.add(dbHelper.readHistory(cursor));
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            database.close();
        }
        // The freshly built list replaces the previous one, so older entries and blank slots are
        // not kept across resumes.
        searchHistories = histories;
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Vehicle search histories loaded");
        bundle.putString("item_list", searchHistories == null ? "0" : String.valueOf(searchHistories.size()));
        bundle.putString("content_type", "BUTTON");
        if (searchHistories != null && searchHistories.size() > ZERO) {
            // Called before blank entries are inserted, so the count shown in the header is the
            // number of real searches read.
            setHistoryVisible(true);
            if (historyAdapter.historyList == null) {
                historyAdapter.historyList = new ArrayList<>();
            }
            // Assigns the same list object, so the inserts below also grow searchHistories.
            historyAdapter.historyList = searchHistories;
            if (searchHistories != null && searchHistories.size() > 0) {
                // An empty entry is inserted at every interval-th position of the list
                int interval = 4;
                if (historyAdapter.historyList.size() > 29) {
                    interval = 8;
                }
                // Example with 10 entries and interval 4: extraCount is 3 and the loop runs while
                // i < 13 and i is below the current size; blanks go in at i=4 (size becomes 11)
                // and i=8 (size 12), then i=12 stops because the size is not above 12.
                int extraCount = historyAdapter.historyList.size() / interval + 1;
                int size = historyAdapter.historyList.size();
                // The size check is against the growing list, so a blank can never be added at the
                // end; with 4 or fewer entries nothing is inserted.
                for (int i = 1; i < extraCount + size && historyAdapter.historyList.size() > i; i++) {
                    if (i % interval == 0) {
                        historyAdapter.historyList.add(i, new SearchVehicleHistory());
                    }
                }
            }
            // Skipped when no history was read, so the adapter keeps whatever list it held before.
            historyAdapter.notifyDataSetChanged();
        }

        if (adView != null) {
            // Restarts the banner that onPause paused.
            adView.resume();
        }
    }

    public void searchVehicle(String vehicleNo) {

        // The keyboard is hidden before the network check, so it closes even when the search is
        // refused.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
        }

        // Without a network connection only a toast is shown and nothing else happens.
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.app_internet_msg), Toast.LENGTH_SHORT).show();
            return ;
        }
        // Removes everything but ASCII letters and digits, e.g. "MH 12-AB 1234" becomes
        // "MH12AB1234"; null or empty input becomes "".
        String vNo = AppUtils.isEmpty(vehicleNo) ? "" : vehicleNo.replaceAll("[^A-Za-z0-9]", "");
        // At least 5 characters must remain after stripping, so "AB-12" (4 characters left) is
        // rejected with a toast.
        if (AppUtils.isEmpty(vNo) || vNo.length() < 5) {
            Toast.makeText(SearchVehicleActivity.this, "Please enter the correct vehicle no!", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("VEHICLE_NO", vNo);
            bundle.putString("content_type", "BUTTON");
            Intent intent = new Intent(this, SearchVehicleDetailsLoaderActivity.class);
            // The loader screen gets the cleaned number and the "SAVE" action under these extra
            // keys.
            intent.putExtra("REGISTRATION_NO", vNo);
            intent.putExtra("ACTION", "SAVE");
            startActivity(intent);
        }
    }

    public void clearAllHistory() {
        HistoryDbHelper dbHelper = new HistoryDbHelper(this);
        if(dbHelper.database == null || !dbHelper.database.isOpen()) {
            dbHelper.open();
        }
        if(dbHelper.database != null) {
            // Passing null for the where clause deletes every row in the table.
            dbHelper.database.delete("SearchVehicleHistory", null, null);
            dbHelper.database.close();
        }
        // Clearing this list also empties the adapter's list when onResume has made them the same
        // object, so the redraw shows nothing.
        searchHistories.clear();
        historyAdapter.notifyDataSetChanged();
        // Hides the header, clear-all link and card; the header text is set to the now-zero count.
        setHistoryVisible(false);
    }


    public final boolean isInputEmpty() {
        // True when either part is empty, so both fields must hold text before a search starts.
        return (AppUtils.isEmpty(firstPartInput.getText().toString())
                || AppUtils.isEmpty(forthPartInput.getText().toString()));
    }


    public boolean handleEnterKey(int keyCode, KeyEvent keyEvent) {
        // Only key-down events are handled; key-up and repeat actions pass through unconsumed.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                // Delete on an empty second field moves focus back to the first; returning false
                // lets the key still reach the field.
                if(forthPartInput.getText().length() == 0) {
                    firstPartInput.requestFocus();
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                // Enter runs the same check and search as the search button.
                if (isInputEmpty()) {
                    Toast.makeText(SearchVehicleActivity.this, "Please enter vehicle registration number", Toast.LENGTH_SHORT).show();
                } else {
                    searchVehicle(firstPartInput.getText().toString() + forthPartInput.getText().toString());
                }
                // Enter is consumed whether or not the search ran, so the field does not act on it
                // further.
                return true;
        }
        // Any other key is left to the default handling.
        return false;
    }


    public void setHistoryVisible(boolean isVisible) {
        txvClearAll.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        txvRecentHistory.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        cardViewHistories.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The header text uses the current size of searchHistories in the format string.
        txvRecentHistory.setText(getString(R.string.format_total_recent_searches, searchHistories.size()));
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this activity.
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Releases the banner created in onCreate.
            adView.destroy();
        }
    }


    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the activity's own pause handling runs.
            adView.pause();
        }
        super.onPause();
    }
}
