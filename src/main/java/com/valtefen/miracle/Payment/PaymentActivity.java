/*
 * Hosts the two payment tabs, Pay Now and Pay on Arrival, over a ViewPager whose two pages are
 * both HomeFragment. Tapping a tab moves the pager, and swiping the pager moves the tab. Either
 * way the selected position is written to the static tabFlg, which HomeFragment reads to pick the
 * discount amount. The back image simply finishes the activity.
 */
package com.valtefen.miracle.Payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.valtefen.miracle.R;

public class PaymentActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private Context context = this;
    private ImageView image_back;
    /**
     * Position of the selected tab: 0 for Pay Now and 1 for Pay on Arrival. It is static, and each
     * new screen opens on Pay Now, so onCreate sets it back to 0.
     */
    public static int tabFlg;

    SharedPreferences.Editor editor;
    /**
     * PaySuccessStatusActivity opens the same preference file name, so both screens share it.
     */
    String MY_PREFS_NAME = "payment_page";

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

        image_back = findViewById(R.id.img_back);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // Both tabs must be added before the adapter is built, because getTabCount() sizes it;
        // adding them afterwards would give MyAdapter a count of 0.
        tabLayout.addTab(tabLayout.newTab().setText("Pay Now"));
        tabLayout.addTab(tabLayout.newTab().setText("Pay on Arrival"));
        tabFlg = 0;
        tabLayout.setTabTextColors(ColorStateList.valueOf(context.getResources().getColor(R.color.app_background)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final MyAdapter adapter = new MyAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping to a page selects the matching tab, which fires onTabSelected below, so tabFlg
        // stays in step with swipes as well as taps.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabFlg = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
}
