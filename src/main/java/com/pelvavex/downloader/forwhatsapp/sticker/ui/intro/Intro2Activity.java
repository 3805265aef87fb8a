/*
 * Shows three intro slides in a pager with a dots indicator, updates the title and body text as
 * pages are selected, then leaves for the main screen or the permission screen. onCreate fills
 * parallel title and content arrays, registers the page listener, opens on the last slide and
 * passes this activity to the listeners of the two next controls. finishIntro picks the
 * destination from the "grantPer" flag that MainActivity.setupListeners writes.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.permission.PermissionActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.intro.ui.Intro2NextListener;
import app.intro.ui.Intro2NextListenerAlt;
import app.intro.ui.IntroSlideAdapter;
import app.ui.ImmersiveActivity;
import app.util.AppHelpers;

public class Intro2Activity extends ImmersiveActivity {

    public ViewPager viewPager;
    public ImageView nextButton;
    public TextView tvNext;
    public TextView titleView, contentView;
    /**
     * Parallel arrays indexed by pager position, each holding three entries; if the adapter
     * reported more than three pages, onPageSelected would throw ArrayIndexOutOfBoundsException.
     */
    public String[] titles, contents;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout and the string resources below are loaded.
        AppHelpers.applySavedLanguage(this);
        setContentView(R.layout.activity_intro);
        viewPager = findViewById(R.id.view_pager2);
        nextButton = findViewById(R.id.btnNext);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        tvNext = findViewById(R.id.tv_next);


        titles = new String[]{
                getResources().getString(R.string.title1),
                        getResources().getString(R.string.title2),
                        getResources().getString(R.string.title3)
        };
        contents = new String[]{
                getResources().getString(R.string.content1),
                        getResources().getString(R.string.content2),
                        getResources().getString(R.string.content3)
        };
        IntroSlideAdapter adapter = new IntroSlideAdapter(this);
        viewPager.setAdapter(adapter);

        DotsIndicator dotsIndicator = findViewById(R.id.dots_indicator);

        // Registered before setCurrentItem(2), so that selection also reaches onPageSelected and
        // fills in the text for the third slide.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int position) {
                titleView.setText(titles[position]);
                contentView.setText(contents[position]);
            }
        });
        // Opens on index 2, the third and last title and content pair.
        viewPager.setCurrentItem(2);
        // Attach the dots indicator to the pager
        dotsIndicator.setViewPager(viewPager);
        nextButton.setOnClickListener(new Intro2NextListenerAlt(this));

        tvNext.setOnClickListener(new Intro2NextListener(this));


    }


    public void finishIntro()
    {


        // grantPer true leads to MainActivity, while absent or false leads to PermissionActivity;
        // finish() then takes the intro off the back stack.
        SharedPreferences sharedPreferences = getSharedPreferences("MY_PRE", Context.MODE_PRIVATE);
        boolean flag = sharedPreferences.getBoolean("grantPer", false);
        if (flag) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, PermissionActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes every activity in this task instead of returning to an earlier screen.
        finishAffinity();
    }
}
