/*
 * Inflates the settings layout through its generated view binding and checks that the binding
 * exposes the yaw threshold field and the submit button.
 */
package com.welletro.smartmuster;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.welletro.smartmuster.databinding.ActivitySettingsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsLayoutTest {

    @Test
    public void bindingFindsEveryViewOfTheSettingsLayout() {
        // AppCompat views in the layout need an AppCompat theme, so the plain application context
        // is wrapped in the app's theme before inflating.
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_SmartMuster);

        ActivitySettingsBinding binding = ActivitySettingsBinding.inflate(LayoutInflater.from(themed));

        assertNotNull(binding.edtYawThreshold);
        assertNotNull(binding.btnSubmit);
    }
}
