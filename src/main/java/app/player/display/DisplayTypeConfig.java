package app.player.display;

/**
 * How video frames are fitted (read by VideoTextureView.onMeasure): 0 fits against the parent,
 * 1 follows the parent's ratio, 2 keeps the raw video size, 3 takes the parent width.
 */
public class DisplayTypeConfig {
    private static volatile DisplayTypeConfig instance;
    private int displayType;

    public static DisplayTypeConfig getInstance() {
        if (instance == null) {
            synchronized (DisplayTypeConfig.class) {
                if (instance == null) {
                    instance = new DisplayTypeConfig();
                }
            }
        }
        return instance;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }
}
