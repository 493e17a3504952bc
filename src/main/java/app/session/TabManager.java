/*
 * Singleton that turns a server-given list of Tabs into the fragments for them and lazily loads a
 * Strings object from a JSON asset. buildFragments reports its result through TabCallback on the
 * calling thread, and passes two lists that stay parallel, since each kept tab and its fragment
 * are added together. getStrings caches its parse in the strings field, which setStrings can
 * replace.
 */
package app.session;

import androidx.fragment.app.Fragment;

import com.android.media.App;
import com.android.movie.entity.Strings;
import com.android.movie.entity.Tabs;
import com.android.movie.main.fragment.MineFragment;
import com.android.movie.movie.ui.fragment.VideoFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

public class TabManager {

    public interface TabCallback {
        void onTabsReady(List<Fragment> fragments, List<Tabs> tabs);
    }

    public static TabManager getInstance() {
        if (sharedInstance == null) {
            synchronized (TabManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new TabManager();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * getTarget_id must be non-null, because hashCode is called on it. A null callback does
     * nothing at all.
     */
    public void buildFragments(List<Tabs> tabs, TabCallback callback) {
        if (callback == null) {
            return;
        }

        if (tabs != null && tabs.size() > 0) {
            List<Fragment> fragments = new ArrayList<>();
            List<Tabs> targetTabs = new ArrayList<>();
            for (int index = 0; index < tabs.size(); index++) {
                Tabs tabItem = tabs.get(index);
                String targetId = tabItem.getTarget_id();
                int tabType = -1;
                // Compares the hash first and then confirms with equals against a decoded id,
                // giving tabType 0 to 4, or -1 when nothing matches.
                switch (targetId.hashCode()) {
                    case 49:
                        if (targetId.equals(StringDecoder.decode("Qg"))) {
                            tabType = 0;
                        }
                        break;
                    case 50:
                        if (targetId.equals(StringDecoder.decode("QQ"))) {
                            tabType = 1;
                        }
                        break;
                    case 51:
                        if (targetId.equals(StringDecoder.decode("QA"))) {
                            tabType = 2;
                        }
                        break;
                    case 52:
                        if (targetId.equals(StringDecoder.decode("Rw"))) {
                            tabType = 3;
                        }
                        break;
                    case 53:
                        if (targetId.equals(StringDecoder.decode("Rg"))) {
                            tabType = 4;
                        }
                        break;
                    default:
                        break;
                }

                // 根据target_id的值, 在fragment列表中添加对应的Fragment
                switch (tabType) {
                    case 2: {
                        VideoFragment videoFragment = new VideoFragment(index, tabItem.getTarget_id());
                        fragments.add(videoFragment);
                        targetTabs.add(tabItem);
                        break;
                    }
                    case 3:
                        MineFragment mineFragment = new MineFragment();
                        fragments.add(mineFragment);
                        targetTabs.add(tabItem);
                        break;
                    default:
                        break;
                }
            }

            callback.onTabsReady(fragments, targetTabs);

        } else {
            // An empty or null tab list yields nulls, not empty lists, so callers must check for
            // null.
            callback.onTabsReady(null, null);
        }
    }

    public Strings getStrings() {
        if (strings == null) {
            // Reads the asset text on the first call or after strings has been set to null.
            String text = AppHelper.getInstance().readAssetText(App.getInstance().getContext(), StringDecoder.decode("AAcBGh0UAF0ZABwd"));

            Gson gson = new Gson();
            Type type = new TypeToken<Strings>() {
            }.getType();
            strings = gson.fromJson(text, type);
        }
        // Falls back to an empty Strings when the asset parses to null, so this method never
        // returns null.
        if (strings == null) {
            strings = new Strings();
        }
        return strings;
    }

    /**
     * Passing null here makes the next getStrings call reload the asset.
     */
    public void setStrings(Strings strings) {
        this.strings = strings;
    }

    public static volatile TabManager sharedInstance = null;
    public Strings strings;
}
