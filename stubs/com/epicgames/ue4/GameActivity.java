package com.epicgames.ue4;

import android.app.Activity;

/** Stand-in for the engine's activity: a plain Activity that the bridges are handed. */
public class GameActivity extends Activity {
}
