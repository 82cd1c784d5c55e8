/*
 * Holds one list item: an image URL, a title and an int viewType that the caller picks per item.
 * All three are set by the constructor and there are no setters, so an item does not change after
 * it is built.
 */
package cn.cybevel.doctor.Activity.HomeModel.Recommend.Bean;

public class DataBean {
    private Integer imageRes;
    private String imageUrl;
    private String title;
    private int viewType;

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    public Integer getImageRes() {
        return imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }
}
