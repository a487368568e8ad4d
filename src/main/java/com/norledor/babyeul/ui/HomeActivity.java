/*
 * An activity with no behaviour beyond what AppCompatActivity provides.
 */
package com.norledor.babyeul.ui;

import androidx.appcompat.app.AppCompatActivity;

public class HomeActivity extends AppCompatActivity {
}
