package com.lorrilio.lifes.talvolix;

import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;

/** The start's screens, opened with the intents the app's navigation sends. */
public abstract class AgreedLoginFlow extends AppFlow {

    /** The login screen the start opens, with its first-run agreement accepted. */
    static LoginActivity agreed() {
        LoginActivity login = open(LoginActivity.class);
        agree(login);
        return login;
    }
}
