/*
 * Hosts the main tabbed screen. Once the tab manager delivers the fragments and tab descriptions
 * built from the loaded config, it builds one custom tab view per entry, binds the fragments to a
 * ViewPager through FragmentAdapter, and keeps pager and tabs in step in both directions. onCreate
 * starts ad preloading and a config reload, and registers a TaskReceiver that onDestroy
 * unregisters. Startup then depends on the user session: if its remaining allowance is exhausted,
 * a delayed interstitial is scheduled; otherwise the super-user dialog is shown, and its dismissal
 * may set a close count or launch an ad.
 */
package com.android.movie.main.activity;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ads.gdt.AdConfigManager;
import ads.gdt.AdvLauncher;
import ads.gdt.InterstitialAdManager;
import app.config.ConfigManager;
import app.session.PrefsHelper;
import app.session.TabManager;
import app.session.ToastUtils;
import app.session.UserSession;

import app.ad.constant.AdConstants;

import strings.codec.StringDecoder;

import com.android.media.task.service.TaskReceiver;
import com.android.movie.base.BaseActivity;
import com.android.movie.entity.Tabs;
import com.android.movie.main.adapter.FragmentAdapter;
import com.android.movie.movie.ui.dialog.SuperUserDialog;
import com.brooch.disproof.criticism.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Assigned only inside the tab callback, so it stays null until tabs are ready; the tab
     * listener checks for null before paging.
     */
    public ViewPager viewPager;
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    public TaskReceiver taskReceiver;

    @Override
    public void initViews() {
        // Tab building reports back through a callback, so everything that needs the fragment list
        // runs inside onTabsReady.
        TabManager.getInstance().buildFragments(ConfigManager.getInstance().getConfig().getTabs(), new TabManager.TabCallback() {
            @Override
            public void onTabsReady(List<Fragment> fragments, List<Tabs> tabsList) {
                TabLayout tabLayout = findViewById(R.id.main_tab);
                viewPager = findViewById(R.id.main_pager);
                addTabs(tabLayout, getLayoutInflater(), tabsList);
                FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(fragmentAdapter);
                // Pager swipes update the selected tab; the tab listener added below handles the
                // reverse direction.
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                // Keeping every page alive (for example, 3 fragments gives a limit of 3) means no
                // page is destroyed and recreated when switching tabs.
                viewPager.setOffscreenPageLimit(fragments.size());
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        int position = tab.getPosition();
                        if (viewPager != null) {
                            // Passing false turns off the smooth scroll, so the page jumps
                            // straight to the chosen tab.
                            viewPager.setCurrentItem(position, false);
                        }
                        // Each tab selection seen by this listener asks for an interstitial two
                        // seconds later; tabs added in addTabs before the listener existed trigger
                        // no call.
                        InterstitialAdManager.getInstance().showAfterSeconds(2.0);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        });

        // Runs outside the tab callback and passes no callback, so the reward-task request neither
        // waits for tabs nor reports back here.
        ConfigManager.getInstance().fetchRewardTasks(StringDecoder.decode("Qw"), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setUseTranslucentStatus(true);
        super.onCreate(savedInstanceState);
        AdConfigManager.getInstance().preloadAd();
        //重新加载配置
        requestConfig();
        setContentView(R.layout.liao_activity_main);
        //启动广播
        IntentFilter filter = new IntentFilter();
        // For this receiver to fire, a broadcast must match both the action and the data scheme.
        filter.addAction(StringDecoder.decode("Eh0XARwaF10aHQcWHQddEhAHGhwdXSMyMDgyNDYsMjc3Njc"));
        filter.addDataScheme(StringDecoder.decode("AxIQGBIUFg"));
        taskReceiver = new TaskReceiver(1);
        registerReceiver(taskReceiver, filter);
        // An exhausted allowance goes straight to a delayed interstitial; otherwise the super-user
        // dialog is offered first.
        if(UserSession.getInstance().isRemainExhausted()){
            InterstitialAdManager.getInstance().showAfterDelay(2L);
        }else{
            showSuperVip();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // taskReceiver is set only in onCreate, so this check covers an activity that never
        // reached registration.
        if (taskReceiver != null) {
            unregisterReceiver(taskReceiver);
        }
    }

    /**
     * Shows the dialog and decides on dismissal what follows: nothing if the allowance is
     * exhausted, the close-count setup if the stored count is 0, and otherwise a toast plus a
     * high-level ad.
     */
    public void showSuperVip(){
        SuperUserDialog superVip = new SuperUserDialog(this);
        superVip.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                PrefsHelper.getInstance().getInt(AdConstants.KEY_CLOSE_COUNT, 0);
                if(UserSession.getInstance().isRemainExhausted()){
                    return;
                }
                // A count of 0 means no ad on this dismissal; if close_reward matches, the count
                // becomes 10, and if not it stays 0, so the next dismissal takes this branch
                // again.
                if(PrefsHelper.getInstance().getInt(AdConstants.KEY_CLOSE_COUNT, 0) == 0){
                    String reward = ConfigManager.getInstance().getConfig().getClose_reward();
                    if(StringDecoder.decode("Qg").equals(reward)){
                        PrefsHelper.getInstance().putInt(AdConstants.KEY_CLOSE_COUNT, 10);
                    }
                    return;
                }
                ToastUtils.show(TabManager.getInstance().getStrings().getMain_enter());
                // The result is not used, since the callback body is empty.
                AdvLauncher.getInstance().launchAdSimple(AdConstants.LEVEL_HIGH, StringDecoder.decode("Qw"), new AdvLauncher.AdvCallback() {
                    @Override
                    public void onResult(boolean success) {
                    }
                });
            }
        });
        superVip.show();
    }

    /**
     * Picks a selector drawable from the tab's target id, which must be non-null because equals is
     * called on it.
     */
    public final int getTabIcon(Tabs tabs) {
        int result;
        String targetId = tabs.getTarget_id();
        // only the "mine" tab has its own icon, every other tab uses the video one
        if (targetId.equals(StringDecoder.decode("Rw"))) {
            result = R.drawable.liao_tab_mine_selector;
        } else {
            result = R.drawable.liao_tab_video_selector;
        }
        return result;
    }

    /**
     * Adds one tab per entry in list order, so tab i lines up with fragment i in the pager; null
     * or empty data adds no tabs.
     */
    public final void addTabs(TabLayout tabLayout, LayoutInflater layoutInflater, List<Tabs> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                // Inflated with no parent because the tab takes the view as its custom view.
                View view = layoutInflater.inflate(R.layout.liao_view_main_tab, null);
                ImageView ivTab = view.findViewById(R.id.tab_iv);
                ivTab.setImageResource(getTabIcon(data.get(i)));
                TextView tvTab = view.findViewById(R.id.tab_tv);
                tvTab.setText(data.get(i).getText());
                tab.setCustomView(view);
                tabLayout.addTab(tab);
            }
        }
    }

}
