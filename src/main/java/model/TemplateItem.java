package model;

/**
 * One template: the image shown in the template strip and the frame that becomes the background.
 */
public class TemplateItem {
    private final int stripRes;
    private final int imageRes;

    public TemplateItem(int stripRes, int imageRes) {
        this.stripRes = stripRes;
        this.imageRes = imageRes;
    }

    public int getStripRes() {
        return stripRes;
    }

    public int getImageRes() {
        return imageRes;
    }
}
