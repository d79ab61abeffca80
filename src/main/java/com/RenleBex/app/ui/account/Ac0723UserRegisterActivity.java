/*
 * Hosts registration as a two-page ViewPager, with page 0 registering by phone and page 1 by
 * account, plus a pair of tab labels and a server picker button. Only the label for the other page
 * is shown, and both tab taps and swipes keep the labels in step. Choosing a server starts
 * SelectCountryActivity with request code 1. onActivityResult then saves the choice, updates the
 * button and fetches server info to set the payment address. If the account server is disabled,
 * initData moves to page 1 and hides both labels.
 */
package com.RenleBex.app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.ResponseServer;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.cretin.tools.select.model.SelectModel;
import com.ts.tseye.R;

import lib.common.config.AudioConstants;
import lib.common.util.DebugLog;
import lib.common.util.SdCardUtils;
import lib.util.helper.ServerConfig;

public class Ac0723UserRegisterActivity extends Ac0723WithBackActivity {
	@BindView(R.id.ts0723_viewPager)
	public ViewPager ts0723mViewPager;
	@BindView(R.id.ts0723_tv_phone)
	public TextView ts0723tv_phone;
	@BindView(R.id.ts0723_tv_email)
	public TextView ts0723tv_email;
	@BindView(R.id.ts0723_server_btn)
	public Button ts0723_server_btn;
	/**
	 * Created in initView and attached to the pager; its page count equals the number of titles.
	 */
	private RegisterPagerAdapter pagerAdapter;

	public static void launch(Context context) {
		context.startActivity(new Intent(context, Ac0723UserRegisterActivity.class));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1 is the request code that onViewClicked passes to
		// SelectCountryActivity.launchForResult; other codes and non-OK results are ignored.
		if (requestCode == 1){
			if (resultCode == Activity.RESULT_OK){
				SelectModel model =(SelectModel) data.getSerializableExtra("model");
				if (model!=null){
					// The model's name is saved together with its extra, cast to String, and is
					// also shown on the button before the server info request is sent.
					AudioConstants.saveServer(this,model.getName(),(String) model.getExtra());
					ts0723_server_btn.setText(model.getName());

					// The anonymous Handler belongs to the UI thread that created it, so showToast
					// in the reply runs on that thread.
					AudioConstants.requestServerInfo(this, new Handler(){
						@Override
						public void handleMessage(@NonNull Message msg) {
							super.handleMessage(msg);
							ResponseServer response = (ResponseServer) msg.obj;
							if (response != null){
								if (response.h != null) {
									if (response.h.e==200) {
										// Only a 200 header updates the payment address, joining
										// ip and port with a colon; for example, pay_ip "host" and
										// pay_port 9000 give "host:9000". In every other case the
										// old value stays and a toast reports the code or
										// msg.what.
										ServerConfig.payAddress =response.b.pay_ip +":"+ response.b.pay_port;
									}else {
										DebugLog.error("获取服务器失败! code=" + response.h.e);
										showToast(getString(R.string.ts0723_con_server_fail) + " code:" + response.h.e);
									}
								}else {
									DebugLog.error("获取服务器失败! error=" + msg.what);
									showToast(getString(R.string.ts0723_con_server_fail) + " e:" + msg.what);
								}
							}else {
								DebugLog.error("获取服务器失败! error=" + msg.what);
								showToast(getString(R.string.ts0723_con_server_fail) + " e:" + msg.what);
							}

						}
					});
				}
			}
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.lay_ts0723activity_register;
	}

	@OnClick({R.id.ts0723_tv_phone, R.id.ts0723_tv_email,R.id.ts0723_server_btn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ts0723_tv_phone:
				// Tapping the phone label opens page 0 and swaps the labels, leaving only the
				// email label, which leads to page 1, visible; the email branch mirrors this.
				ts0723tv_email.setVisibility(View.VISIBLE);
				ts0723tv_phone.setVisibility(View.GONE);
				ts0723mViewPager.setCurrentItem(0, true);
				break;
			case R.id.ts0723_tv_email:
				ts0723tv_email.setVisibility(View.GONE);
				ts0723tv_phone.setVisibility(View.VISIBLE);
				ts0723mViewPager.setCurrentItem(1, true);
				break;
			case R.id.ts0723_server_btn:
				SelectCountryActivity.launchForResult(this,1);
				break;
			default:
				break;
		}
	}

	@Override
	public void initData() {
		super.initData();
		// When the account server is disabled, the pager jumps to page 1 without animation and
		// both labels are hidden, so neither tab label can be tapped.
		boolean hasAccountServer = SdCardUtils.isAccountServerEnabled(getActivity());
		if (!hasAccountServer) {
			ts0723mViewPager.setCurrentItem(1);
			ts0723tv_email.setVisibility(View.GONE);
			ts0723tv_phone.setVisibility(View.GONE);
			return;
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();
	}

	@Override
	public void initView(Bundle bundle) {
		super.initView(bundle);
		ts0723_server_btn.setText(AudioConstants.serverName);
		// Two titles make the adapter report two pages, so getItem needs a case for every index
		// below this length.
		CharSequence[] titles = {"Phone", "Account"};

		pagerAdapter = new RegisterPagerAdapter(getSupportFragmentManager(), titles);
		ts0723mViewPager.setAdapter(pagerAdapter);
		// Keeps the labels matched to the page after a swipe, using the same rule as the tap
		// handlers; positions other than 0 and 1 change nothing.
		ts0723mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					ts0723tv_email.setVisibility(View.VISIBLE);
					ts0723tv_phone.setVisibility(View.GONE);
				} else if (position == 1) {
					ts0723tv_email.setVisibility(View.GONE);
					ts0723tv_phone.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * A non-static inner class, so each instance holds a reference to the enclosing activity.
	 */
	public class RegisterPagerAdapter extends FragmentPagerAdapter {
		//TitlesArray
		private CharSequence[] titles;

		public RegisterPagerAdapter(FragmentManager fm, CharSequence[] titles) {
			super(fm);
			this.titles = titles;
		}

		@Override
		public int getCount() {
			return this.titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only to create a page it has not yet instantiated,
			// so a new fragment is built each time; an index other than 0 or 1 returns null.
			Fragment fragment = null;
			switch (position) {
				case 0:
					fragment = new Ac0723RegisterByPhoneFragment();
					break;
				case 1:
					fragment = new Ac0723RegisterByAccountFragment();
					break;
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}
}
