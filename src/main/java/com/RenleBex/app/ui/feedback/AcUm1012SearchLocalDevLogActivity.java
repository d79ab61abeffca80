package com.RenleBex.app.ui.feedback;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * Searches the LAN devices' logs to send with a feedback.
 */
public class AcUm1012SearchLocalDevLogActivity extends Ac0723WithBackActivity {
}
