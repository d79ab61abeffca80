/*
 * Opens one screen for two legal texts. Each launch helper puts a ProtocolType under the extra
 * "type", and initData reads it back to pick both the title string and the body string.
 */
package com.RenleBex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ts.tseye.R;

/**
 * Shows the privacy policy or the user agreement.
 */
public class Ac0723PrivacyPolicyActivity extends Ac0723WithBackActivity {

    public enum ProtocolType {
        PrivacyPolicy, UserAgreement
    }

    public static void start(Activity activity) {
        showPrivacyPolicy(activity);
    }

    public static void showPrivacyPolicy(Activity activity) {
        showProtocol(activity, ProtocolType.PrivacyPolicy);
    }

    public static void showProtocol(Activity activity, ProtocolType type) {
        activity.startActivity(new Intent(activity, Ac0723PrivacyPolicyActivity.class).putExtra("type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_privacy_policy;
    }

    @Override
    public void initData() {
        super.initData();
        // An enum read back from a Serializable extra is the same constant, so == is enough here.
        // A missing extra gives null and shows the privacy policy, which is also what start and
        // showPrivacyPolicy ask for.
        boolean agreement = getIntent().getSerializableExtra("type") == ProtocolType.UserAgreement;
        TextView title = findViewById(R.id.ts0723_title);
        TextView content = findViewById(R.id.ts0723_content);
        title.setText(agreement ? R.string.ts0723_user_agreement : R.string.ts0723_privacy_policy);
        content.setText(agreement ? R.string.ts0723_user_agreement_text : R.string.ts0723_privacy_policy_text);
    }
}
