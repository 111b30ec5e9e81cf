package com.teldatec.smh.domain;

/**
 * One salon filter ("smart tag"): a product or service a salon may offer. A Java bean because
 * callers use both isSelected() and isSelected = …. Two objects for the same tag are equal, as the
 * salon filter lists remove and find tags by equality across reloads.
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

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the id, so a reloaded tag with another name or selection
        // still matches and replaces the old one in sets.
        return o instanceof SmartTagDetails && ((SmartTagDetails) o).id == id;
    }

    @Override
    public int hashCode() { return id; }
}
