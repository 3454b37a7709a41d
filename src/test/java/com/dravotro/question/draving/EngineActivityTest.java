/*
 * A Robolectric test that the engine screen builds with an action bar and shows nine non-empty
 * texts. All nine must use one shared typeface that differs from the default, and the first child
 * of the banner container must be a Facebook AdView.
 */
package com.dravotro.question.draving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineActivityTest {

    @Test
    public void showsNineTextsInTheFontAndTheBanner() {
        EngineActivity activity = Robolectric.buildActivity(EngineActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        Object font = activity.<TextView>findViewById(R.id.taitle).getTypeface();
        // A fresh TextView has the default typeface, so inequality shows that a custom font was
        // set. Each of the nine texts must then share exactly that typeface.
        assertNotEquals(new TextView(activity).getTypeface(), font);
        for (int id : new int[]{R.id.taitle, R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5,
                R.id.text6, R.id.text7, R.id.text8}) {
            TextView text = activity.findViewById(id);
            assertFalse(text.getText().toString().isEmpty());
            assertEquals(font, text.getTypeface());
        }
        assertTrue(activity.<LinearLayout>findViewById(R.id.banner_container).getChildAt(0) instanceof AdView);
    }
}
