/*
 * Shows the three intro slides in a pager with a dots indicator, keeps the title and body text in
 * step with the selected page, then hands off to the warning screen or the main screen. onCreate
 * loads parallel title and content arrays, attaches the adapter and indicator, and passes this
 * activity to the listeners of the two next controls. finishIntro reads "cameWarningScreen" from
 * the "data" preferences to choose where to go, and unlike Intro2Activity no starting page is set,
 * so the pager begins on the first slide.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.splash.WarningActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.intro.ui.IntroNextListener;
import app.intro.ui.IntroNextListenerAlt;
import app.intro.ui.IntroSlideAdapter;
import app.ui.ImmersiveActivity;
import app.util.AppHelpers;

public class IntroActivity extends ImmersiveActivity {

    public ViewPager viewPager;
    public ImageView nextButton;
    public TextView tvNext;
    public TextView titleView, contentView;
    /**
     * Parallel arrays indexed by pager position, three entries each; the adapter must not report
     * more than three pages or onPageSelected indexes past their end.
     */
    public String[] titles, contents;

    public void finishIntro()
    {


        // While cameWarningScreen is false, which is also the default when it was never stored,
        // WarningActivity opens; once it is true, MainActivity opens instead. finish() then takes
        // the intro off the back stack.
        startActivity(
                !getSharedPreferences("data", 0).getBoolean("cameWarningScreen", false) ?
                        new Intent(this, WarningActivity.class) :
                        new Intent(this, MainActivity.class)
        );
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        // This listener is added after setAdapter, so it reacts only to later page changes; no
        // selection is sent for the starting page here.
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
        // Attach the dots indicator to the pager
        dotsIndicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
            }
        });

        nextButton.setOnClickListener(new IntroNextListener(this));

        tvNext.setOnClickListener(new IntroNextListenerAlt(this));

    }

    @Override
    public void onBackPressed() {
        // Back closes every activity in this task instead of returning to an earlier screen.
        finishAffinity();
    }
}
