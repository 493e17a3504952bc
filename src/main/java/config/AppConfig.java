package config;

import com.tramini.plugin.a.c.d_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tracking config: the page actions to listen for and the packages to check.
 * JSON form: {"actions": ["..."], "packages": [{"name": "...", "value": "..."}]}.
 */
public class AppConfig {

    public final List<String> actions = new ArrayList<>();

    public final Set<d_2> packages = new HashSet<>();

    public static AppConfig fromJson(JSONObject json) {
        AppConfig config = new AppConfig();
        JSONArray actions = json.optJSONArray("actions");
        for (int i = 0; actions != null && i < actions.length(); i++) {
            config.actions.add(actions.optString(i));
        }
        JSONArray packages = json.optJSONArray("packages");
        for (int i = 0; packages != null && i < packages.length(); i++) {
            JSONObject item = packages.optJSONObject(i);
            if (item != null) {
                d_2 record = new d_2();
                record.a = item.optString("name");
                record.b = item.optString("value");
                config.packages.add(record);
            }
        }
        return config;
    }

    public List<String> getActions() {
        return actions;
    }

    public Set<d_2> getPackages() {
        return packages;
    }
}
