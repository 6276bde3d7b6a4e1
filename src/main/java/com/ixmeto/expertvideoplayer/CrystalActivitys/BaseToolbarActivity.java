/*
 * Base activity that installs the layout's toolbar as the support action bar and shows a title
 * from a string resource in the toolbar's own tv_tital text view instead of the action bar's
 * built-in title.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixmeto.expertvideoplayer.R;

public class BaseToolbarActivity extends AppCompatActivity {
    public static final String PRODUCT_ID = "videoplayer1";
    private Toolbar toolbar;
    public TextView tvTital;
    Boolean flag = Boolean.valueOf(false);

    /**
     * titleRes is the string resource for the title; showHome passes one boolean to the three
     * home button settings alike.
     */
    public void setToolbarData1(int titleRes, boolean showHome) {
        // Call this only after setContentView, because the toolbar and its title view are looked
        // up in the current layout.
        this.toolbar = findViewById(R.id.toolbar);
        this.tvTital = this.toolbar.findViewById(R.id.tv_tital);
        this.tvTital.setText(getResources().getString(titleRes));
        // getSupportActionBar() returns the toolbar only after setSupportActionBar, so this call
        // has to come before the calls below.
        setSupportActionBar(this.toolbar);
        // The built-in title is switched off so that only tvTital shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.crystal_left_arrow);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A single flag drives all three home settings, so the up arrow set above shows either
        // fully or not at all.
        if (showHome) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            return;
        }
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
}
