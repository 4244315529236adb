package com.lorrilio.lifes.talvolix;

import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;

import org.junit.Test;

public class P9MineJobsTest extends P9Support {

    @Test
    public void j60MineTab() {
        OldMainActivity main = login(PHONE);
        tap(main, R.id.bot_rel_fou);
        shows(main, "个人中心");
        shows(main, "C100");
        System.out.println(texts(main));
    }
}
