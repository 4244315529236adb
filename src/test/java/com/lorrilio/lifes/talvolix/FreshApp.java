package com.lorrilio.lifes.talvolix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrilio.stub.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each test gets a fresh stand-in server, its app's own router, and its calls finished before the next starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class FreshApp {

    @Before
    public void serverUp() {
        AppHost.freshServer();
    }

    /** The user allows what the app asks for. */
    @Before
    public void permissionsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    /** ARouter keeps the Application it was first given for the whole JVM; each test's app gets its own, as on a device. */
    @Before
    public void routerOfThisApp() {
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** What a wait may take: each returns as soon as its condition holds, so this is room for a slow or busy machine. */
    static final long WAIT = 60000;

    @After
    public void routerDown() {
        // Answers still on their way land in this test's app, not in the next one's start (their callbacks read the preferences).
        AppHost.idleUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")), WAIT);
        AppHost.idleUntil(() -> false, 1000);
        ARouter.getInstance().destroy();
    }
}
