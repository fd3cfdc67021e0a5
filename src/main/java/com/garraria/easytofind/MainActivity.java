/*
 * Home screen that links a grid of tiles to other screens, hosts a RecyclerView of HomeAdapter
 * widgets, and shows interstitial, native and banner ads. onCreate binds the views, builds the
 * adapter and then gives each tile its own click listener. Most listeners only start another
 * activity, some with a "state" or "pos" extra. Static flags pass choices to other screens: the
 * search tabs decide which search screen opens, and the car, bike and state tiles set a flag
 * before they start their target. onActivityResult passes a chosen fuel city back to the adapter,
 * and the lifecycle methods pause, resume and destroy the banner AdView along with the screen.
 */
package com.garraria.easytofind;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.garraria.easytofind.Rtomodule.SearchVehicleActivity;
import com.garraria.easytofind.Rtomodule.datamodels.FuelCity;

import ads.AdManager;
import app.fenrenia.HomeAdapter;
import app.util.NetworkUtils;
import util.AdViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is public and is bound or built in onCreate, so view fields are null until onCreate
 * has run.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Two-way search switch: rc_txt and dl_txt are the tabs, searchtxt is the label that names the
     * current choice, and search_ll is the tap area that opens the chosen search screen.
     */
    public TextView rc_txt, dl_txt,searchtxt;
    public LinearLayout search_ll;
    /**
     * Static, so these flags belong to the process, not to one instance of this screen, and keep
     * their value after it is left or recreated. The car and bike tiles set isCarInfo just before
     * starting the info screen.
     */
    public static boolean isCarInfo=true;
    /**
     * True opens SearchVehicleActivity and false opens SeachActivity when search_ll is tapped. Its
     * first value is true, so a tap on search_ll before either tab is touched opens the vehicle
     * search.
     */
    public static boolean isVehicleSearch=true;
    /**
     * The five state tiles set this to true before they open RtoOffice. The more-codes tile opens
     * the same screen without changing it and without a "state" extra.
     */
    public static boolean isStateSearch=false;

    /**
     * Home grid tiles, one for each destination. Each one gets a separate listener in onCreate.
     */
    public LinearLayout cardinfoll,bikeinfoll,lictestll,licinfoll,morecode,morecelibr,nocll,reassignll,certill,hpll,reneall,addresll,dulplicll,traficll,questionll
            ,numberll,telangll,gujarat,bihar,assam,keral;

    /**
     * Four image tiles that open CcarDetailActivity, each with its own "pos" extra.
     */
    public FrameLayout tata,mukes,anand,achary;
    /**
     * Kept as a field so onActivityResult can reach the adapter's fuel price holder and host. It
     * is null until onCreate builds it, and that method checks for this.
     */
    public HomeAdapter adapter;
    public List<Integer> dataList;



    /**
     * Banner slot and the AdView that is created in code and placed in it. adView stays null until
     * the end of onCreate, which is why the lifecycle methods test it before use.
     */
    public FrameLayout bannerContainer;
    public AdView adView;
    /**
     * Handles the fuel city pick. The city arrives as a Serializable FuelCity under the
     * "FUEL_CITY" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only when the request code is 121 and the result code is 100. Any other result, or
        // one that arrives while adapter is null, is ignored.
        if (adapter!=null && resultCode == 100 && requestCode == 121) {
            if (intent.hasExtra("FUEL_CITY")) {
                FuelCity fuelCity = (FuelCity) intent.getSerializableExtra("FUEL_CITY");
                // The city is only saved when the adapter holds a fuel price holder. Without one
                // an error toast is shown and the pick is dropped.
                if (adapter.fuelPriceHolder == null) {
                    Toast.makeText(adapter.host, adapter.host.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                } else {
                    // The city is saved first. Then the same holder is switched to the state given
                    // by these flags, and its prices are reloaded.
                    NetworkUtils.saveFuelCity(fuelCity);
                    adapter.showFuelState(adapter.fuelPriceHolder, true, false, true, "");
                    adapter.loadFuelPrices(adapter.fuelPriceHolder);
                }
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.activity_main);


        // The interstitial is requested first. Then two native ad slots are filled, each with a
        // template view, an image view and a frame from the layout.
        AdManager.showInterstitial(MainActivity.this);
        TemplateView template =  findViewById(R.id.my_template);

        ImageView bannerimg=(ImageView)findViewById(R.id.bannerimg);
        FrameLayout framcustom=(FrameLayout)findViewById(R.id.framcustom);

        AdManager.showNativeAd(MainActivity.this,template,bannerimg,framcustom);

        TemplateView template2 =  findViewById(R.id.my_template2);

        ImageView bannerimg2=(ImageView)findViewById(R.id.bannerimg2);
        FrameLayout framcustom2=(FrameLayout)findViewById(R.id.framcustom2);


        AdManager.showNativeAd(MainActivity.this,template2,bannerimg2,framcustom2);
        rc_txt = (TextView) findViewById(R.id.rc_txt);
        dl_txt = (TextView) findViewById(R.id.dl_txt);
        searchtxt = (TextView) findViewById(R.id.searchtxt);
        search_ll = (LinearLayout) findViewById(R.id.search_ll);


        traficll = (LinearLayout) findViewById(R.id.traficll);
        questionll = (LinearLayout) findViewById(R.id.questionll);
        numberll = (LinearLayout) findViewById(R.id.numberll);
        telangll = (LinearLayout) findViewById(R.id.telangll);
        gujarat = (LinearLayout) findViewById(R.id.gujarat);
        bihar = (LinearLayout) findViewById(R.id.bihar);
        assam = (LinearLayout) findViewById(R.id.assam);
        keral = (LinearLayout) findViewById(R.id.keral);

        tata = (FrameLayout) findViewById(R.id.tata);
        mukes = (FrameLayout) findViewById(R.id.mukes);
        anand = (FrameLayout) findViewById(R.id.anand);
        achary = (FrameLayout) findViewById(R.id.achary);


        cardinfoll = (LinearLayout) findViewById(R.id.cardinfoll);
        bikeinfoll = (LinearLayout) findViewById(R.id.bikeinfoll);
        lictestll = (LinearLayout) findViewById(R.id.lictestll);
        licinfoll = (LinearLayout) findViewById(R.id.licinfoll);
        morecode = (LinearLayout) findViewById(R.id.morecode);
        morecelibr = (LinearLayout) findViewById(R.id.morecelibr);
        nocll = (LinearLayout) findViewById(R.id.nocll);
        reassignll = (LinearLayout) findViewById(R.id.reassignll);
        certill = (LinearLayout) findViewById(R.id.certill);
        hpll = (LinearLayout) findViewById(R.id.hpll);
        reneall = (LinearLayout) findViewById(R.id.reneall);
        addresll = (LinearLayout) findViewById(R.id.addresll);
        dulplicll = (LinearLayout) findViewById(R.id.dulplicll);

        // HomeAdapter receives these four integers in this order, as they stand.
        dataList = new ArrayList<>();
        dataList.clear();
        dataList.add(1);
        dataList.add(2);
        dataList.add(4);
        dataList.add(6);

        RecyclerView widgetsRecyclerView =  findViewById(R.id.widgetsRecyclerView);
        // Vertical list, not reversed.
        widgetsRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter gets this activity as its context, together with the list above.
        adapter = new HomeAdapter(this, dataList);
        widgetsRecyclerView.setAdapter(adapter);


        rc_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab that is tapped gets the gcrlborder background and white text. The other
                // tab loses its background and gets black text, and the label text changes to
                // match.
                isVehicleSearch=true;
                rc_txt.setBackground(getResources().getDrawable(R.drawable.gcrlborder));
                rc_txt.setTextColor(getResources().getColor(R.color.white));
                dl_txt.setTextColor(getResources().getColor(R.color.black));
                dl_txt.setBackground(null);
                searchtxt.setText("Search Vehicle Details");
            }
        });
        dl_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isVehicleSearch=false;
                dl_txt.setBackground(getResources().getDrawable(R.drawable.gcrlborder));
                rc_txt.setTextColor(getResources().getColor(R.color.black));
                dl_txt.setTextColor(getResources().getColor(R.color.white));
                rc_txt.setBackground(null);
                searchtxt.setText("Search Driving Licence");
            }
        });

        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                // The destination is read from the static flag at tap time, so it follows the last
                // tab that was tapped.
                if(isVehicleSearch){
                    i = new Intent(MainActivity.this, SearchVehicleActivity.class);
                }
                else{
                    i = new Intent(MainActivity.this, SeachActivity.class);
                }

                startActivity(i);

            }
        });


        cardinfoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is static, so it is written before startActivity and
                // vehicalinfoActivity can read it once it starts.
                isCarInfo=true;
                Intent i = new Intent(MainActivity.this, vehicalinfoActivity.class);
                startActivity(i);
            }
        });
        bikeinfoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCarInfo=false;
                Intent i = new Intent(MainActivity.this, vehicalinfoActivity.class);
                startActivity(i);
            }
        });
        // Opens the office list with no "state" extra.
        morecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, RtoOffice.class);
                startActivity(i);
            }
        });
        morecelibr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, CarcelistActivity.class);
                startActivity(i);
            }
        });
        // Each state tile passes the state name in the "state" extra, spelled and cased exactly as
        // written here: "Telangana" and "Gujarat" are capitalised, while "bihar", "assam" and
        // "kerala" are not.
        telangll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStateSearch=true;
                Intent i = new Intent(MainActivity.this, RtoOffice.class);
                i.putExtra("state","Telangana");
                startActivity(i);
            }
        });
        gujarat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStateSearch=true;
                Intent i = new Intent(MainActivity.this, RtoOffice.class);
                i.putExtra("state","Gujarat");
                startActivity(i);
            }
        });
        bihar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStateSearch=true;
                Intent i = new Intent(MainActivity.this, RtoOffice.class);
                i.putExtra("state","bihar");
                startActivity(i);
            }
        });
        assam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStateSearch=true;
                Intent i = new Intent(MainActivity.this, RtoOffice.class);
                i.putExtra("state","assam");
                startActivity(i);
            }
        });
        keral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStateSearch=true;
                Intent i = new Intent(MainActivity.this, RtoOffice.class);
                i.putExtra("state","kerala");
                startActivity(i);
            }
        });
        // The four tiles send "pos" values 0, 1, 2 and 4, in that order. The receiver gets them as
        // they stand.
        tata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, CcarDetailActivity.class);
                i.putExtra("pos",0);
                startActivity(i);
            }
        });
        mukes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, CcarDetailActivity.class);
                i.putExtra("pos",1);
                startActivity(i);
            }
        });
        anand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, CcarDetailActivity.class);
                i.putExtra("pos",2);
                startActivity(i);
            }
        });

        achary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, CcarDetailActivity.class);
                i.putExtra("pos",4);
                startActivity(i);
            }
        });

        // The traffic sign screen is also sent a "pos" extra of 4.
        traficll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, TraficsignActivity.class);
                i.putExtra("pos",4);
                startActivity(i);
            }
        });

        questionll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, QuestionbankActivity.class);
                startActivity(i);
            }
        });
        numberll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, NumbergenActivity.class);
                startActivity(i);
            }
        });
        licinfoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, DlinformationActivity.class);
                startActivity(i);
            }
        });

        // These seven tiles open the same links screen with "pos" 0 to 6, in the order nocll,
        // reassignll, certill, hpll, reneall, addresll, dulplicll.
        nocll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, UsefullinksActivity.class);
                i.putExtra("pos",0);
                startActivity(i);
            }
        });
        reassignll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, UsefullinksActivity.class);
                i.putExtra("pos",1);
                startActivity(i);
            }
        });
        certill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, UsefullinksActivity.class);
                i.putExtra("pos",2);
                startActivity(i);
            }
        });
        hpll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, UsefullinksActivity.class);
                i.putExtra("pos",3);
                startActivity(i);
            }
        });
        reneall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, UsefullinksActivity.class);
                i.putExtra("pos",4);
                startActivity(i);
            }
        });
        addresll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, UsefullinksActivity.class);
                i.putExtra("pos",5);
                startActivity(i);
            }
        });
        dulplicll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, UsefullinksActivity.class);
                i.putExtra("pos",6);
                startActivity(i);
            }
        });
        lictestll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, QExamActivity.class);
                startActivity(i);
            }
        });


        // The banner is built in code, not taken from the layout, and is added to the container
        // before its ad is requested.
        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // The ad unit id is read from the "admbannerid" key in the "USER PREFS" file. The id must
        // be set before loadAd is called.
        adView.setAdUnitId(preferences.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);
        // Adaptive banner width in dp
        DisplayMetrics metrics = AdViewHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Pixels are divided by density to get dp. For example, a 1080-pixel-wide screen at
        // density 3.0 gives 360 dp. The cast drops any fraction.
        AdRequest adRequest = AdViewHelper.buildAdRequest(adView, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MainActivity.this, (int) (metrics.widthPixels / metrics.density))).build();
        adView.loadAd(adRequest);

    }

    /**
     * The null check covers the case where onCreate did not reach the banner setup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, so it stops while the activity is still fully
        // active.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed only after super.onResume has brought the activity back.
        if (adView != null) {
            adView.resume();
        }
    }
}
