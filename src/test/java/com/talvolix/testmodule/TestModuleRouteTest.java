/*
 * Robolectric test that taps the test module's image view and checks that the next started
 * activity is the second module's main page.
 */
package com.talvolix.testmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorrilio.lifes.talvolix.AppFlow;
import com.talvolix.testmodule.activity.TestMainActivity;
import com.talvolix.testmodule2.ui.activity.Test2MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TestModuleRouteTest extends AppFlow {

    // The test module's page routes its tap through ARouter to the second module's page.
    @Test
    public void tapOpensSecondModulePage() {
        TestMainActivity page = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        // performClick runs the view's click listener synchronously, so the start is recorded
        // before the next line reads it.
        page.findViewById(R.id.iv_test).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Test2MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
