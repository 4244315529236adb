/*
 * Logs a member in once, then opens each screen in SCREENS from the same main screen, in array
 * order, and checks that it stays open. Every screen shares that one session and main screen, so a
 * screen that changes the session affects each one after it. Each screen is finished before the
 * next is opened, so only one of them sits above the home at a time.
 */
package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.AppointmentSuccessfulAddedActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.BusinessDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CarHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CardRedActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CashOutActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.ConfirmOrderActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CouponActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CouponDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.ExchangeCenterActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.FreshActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.HuiTakeoutActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.InviteFriendsActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.InviteFriendsDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleCartActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.OneBuyActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.RefundActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.RefundDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.SearchNearbyActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.SuperMarketActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.TakeoutActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.TalvoLixActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.WashCarSpeedActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressSearchActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLHomeActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.FavorPayActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MessageDetailsActivity;
import com.lorrilio.lifes.talvolix.ui.home.food.GoodFoodActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.MessageHtmlActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.PayFinishActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomeMyCarActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestTodayOrderActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestTodayPayActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestVipCenterActivity;
import com.lorrilio.lifes.talvolix.ui.ip.ChangeCityActivity;
import com.lorrilio.lifes.talvolix.ui.ip.RegisterSuccessActivity;
import com.lorrilio.lifes.talvolix.ui.mine.ConFirm_Order_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.EvaluationActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Order_details_succ_Activity;
import com.lorrilio.lifes.talvolix.ui.pack.IncomeDetaActivity;
import com.lorrilio.lifes.talvolix.ui.pack.IncomeDetailsActivity;
import com.lorrilio.lifes.talvolix.ui.pack.SerWeatPackActivity;
import com.lorrilio.lifes.talvolix.ui.pack.WithDrawActivity;
import org.junit.Test;

/** Screens that only the server's navigation opens: each has a home entry that a member reaches from the launcher. */
public class HomeEntriesTest extends AppFlow {

    /** Each a job's first screen that no other screen opens (the legacy login and city picker last: they change the session). */
    private static final Class<?>[] SCREENS = {
            TalvoLixActivity.class, JDHomeActivity.class, HLHomeActivity.class, CardRedActivity.class, HuiTakeoutActivity.class,
            CarHomeActivity.class, com.lorrilio.lifes.talvolix.override.ui.activity.car.CarHomeActivity.class,
            WashCarSpeedActivity.class, AppointmentSuccessfulAddedActivity.class, FavorPayActivity.class,
            MessageDetailsActivity.class, MessageHtmlActivity.class, GoodFoodActivity.class, TestTodayOrderActivity.class,
            TestTodayPayActivity.class, TakeoutActivity.class, FreshActivity.class, SuperMarketActivity.class,
            SearchNearbyActivity.class, BusinessDetailActivity.class, OneBuyActivity.class, CouponActivity.class,
            CouponDetailActivity.class, ExchangeCenterActivity.class, InviteFriendsActivity.class,
            InviteFriendsDetailActivity.class, MultipleCartActivity.class, RefundActivity.class, RefundDetailActivity.class,
            ConfirmOrderActivity.class, ConFirm_Order_Activity.class, Order_details_succ_Activity.class,
            EvaluationActivity.class, PayFinishActivity.class, TestHomeMyCarActivity.class, TestVipCenterActivity.class,
            CashOutActivity.class, IncomeDetailsActivity.class, IncomeDetaActivity.class, WithDrawActivity.class,
            SerWeatPackActivity.class, AddressSearchActivity.class, RegisterSuccessActivity.class, ChangeCityActivity.class,
            com.lorrilio.lifes.talvolix.ui.ip.LoginActivity.class};

    /**
     * One test walks every screen rather than one test per screen, so a failure names the screen
     * that closed itself, and the screens after it are not reached.
     */
    @Test
    public void orphanScreensOpenFromHome() throws Exception {
        // The login happens once for the whole loop; each entry below is opened from this main
        // screen and its session.
        OldMainActivity main = login(toLogin(), PHONE, null);
        // The iteration order is the array's order, which is why entries that change the session
        // must stay at its end.
        for (Class<?> screen : SCREENS) {
            // asSubclass throws ClassCastException if an entry is not an Activity, so a wrong
            // entry fails here, at that screen, before anything is opened.
            Activity a = fromHome(main, screen.asSubclass(Activity.class));
            // The pause comes before the check so that a screen which closes itself only after its
            // start-up work has run is still caught, not passed by checking at once.
            idle(1500);
            // The failure message adds the latest toast, which shows what the screen said as it
            // closed, for example a missing-data or login notice.
            assertFalse(screen.getSimpleName() + " closed itself: " + toast(), a.isFinishing());
            // Finishing the screen before the loop moves on keeps the next screen's entry opening
            // from the home rather than from on top of this one.
            a.finish();
        }
    }
}
