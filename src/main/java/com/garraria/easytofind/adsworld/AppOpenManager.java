package com.garraria.easytofind.adsworld;

/**
 * The app-open ad manager that the remote config creates once the ids (pref "admappid") are
 * stored. On the ads stand-in there is no app-open ad to load or show, so it holds nothing.
 */
public class AppOpenManager {
}
