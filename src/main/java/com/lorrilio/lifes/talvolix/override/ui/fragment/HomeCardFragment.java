package com.lorrilio.lifes.talvolix.override.ui.fragment;

/**
 * Home tab of HUI card members (OldMainActivity picks it when a card id is stored). It shows the
 * home feed, whose top card list switches the stored card.
 */
public class HomeCardFragment extends HomeFragmentNew {
}
