package com.RenleBex.app.ui;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scan screen of the device setup, started through zxing's IntentIntegrator.
 */
public class Ac0723CustomCaptureActivity extends CaptureActivity {
}
