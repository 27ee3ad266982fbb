/*
 * Declares an AppCompatActivity subclass that adds no behavior of its own.
 */
package com.renvetia.sdk.activity;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity {
}
