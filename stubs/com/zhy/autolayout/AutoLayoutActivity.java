// Stand-in for AutoLayout's AutoLayoutActivity: the app's base activity, a plain AppCompatActivity (layouts are not rescaled).
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
