package com.lorrilio.lifes.talvolix.override.ui.activity;

/**
 * The wallet (balance of the mine page): balance, WeChat binding and cash-out.
 */
public class WalletActivity extends CashOutActivity {
}
