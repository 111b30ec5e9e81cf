package com.teldatec.smh.domain;

/**
 * One salon filter ("smart tag"): a product or service a salon may offer. A Java bean because
 * callers use both isSelected() and isSelected = ….
 */
public class SmartTagDetails {
    private int id;
    private String name;
    private String thumbUrl;
    private boolean selected;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getThumbUrl() { return thumbUrl; }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
