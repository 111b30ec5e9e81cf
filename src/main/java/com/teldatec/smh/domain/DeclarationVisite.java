/*
 * A mutable record of one salon visit: date, title, salon id, price, a set of boolean service
 * flags, notes, tags, the pictures taken for each side, and the products used. Every field has a
 * plain getter and setter except hairfies, which has only a getter and is filled through the map
 * it returns.
 */
package com.teldatec.smh.domain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One declared salon visit, saved as a JSON file named by idDecla. A Java bean because callers use
 * both getIdDecla() and the isHairColor / isHairColor = … property forms.
 */
public class DeclarationVisite {
    private long idDecla;
    /**
     * Stays null until setDate is called.
     */
    private Date date;
    private String title;
    private int idStore;
    private int price;
    /**
     * These seven flags are independent booleans, all false on a new visit, so any combination of
     * them can be set.
     */
    private boolean isHairColor;
    private boolean isHairCare;
    private boolean isHairStyling;
    private boolean isInoa;
    private boolean isBlondStudio;
    private boolean isMajirel;
    private boolean isDia;
    private String notes;
    /**
     * Starts as an empty list, so getTagList returns a non-null value unless setTagList(null) is
     * called.
     */
    private List<TagWebedia> tagList = new ArrayList<>();
    /**
     * Keyed by HairfySide, so the map holds at most one entry per side, four in all; storing a
     * second value for the same side replaces the first.
     */
    private Map<HairfySide, String> hairfies = new HashMap<>();
    /**
     * Unlike tagList, this starts as null and stays null until setProductUsed is called.
     */
    private List<Product> productUsed;

    public long getIdDecla() { return idDecla; }
    public void setIdDecla(long idDecla) { this.idDecla = idDecla; }

    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public int getIdStore() { return idStore; }
    public void setIdStore(int idStore) { this.idStore = idStore; }

    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }

    public boolean isHairColor() { return isHairColor; }
    public void setHairColor(boolean hairColor) { isHairColor = hairColor; }

    public boolean isHairCare() { return isHairCare; }
    public void setHairCare(boolean hairCare) { isHairCare = hairCare; }

    public boolean isHairStyling() { return isHairStyling; }
    public void setHairStyling(boolean hairStyling) { isHairStyling = hairStyling; }

    public boolean isInoa() { return isInoa; }
    public void setInoa(boolean inoa) { isInoa = inoa; }

    public boolean isBlondStudio() { return isBlondStudio; }
    public void setBlondStudio(boolean blondStudio) { isBlondStudio = blondStudio; }

    public boolean isMajirel() { return isMajirel; }
    public void setMajirel(boolean majirel) { isMajirel = majirel; }

    public boolean isDia() { return isDia; }
    public void setDia(boolean dia) { isDia = dia; }

    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }

    public List<TagWebedia> getTagList() { return tagList; }
    public void setTagList(List<TagWebedia> tagList) { this.tagList = tagList; }

    /**
     * Returns the field itself, so a put on the result changes this visit directly; there is no
     * setter for this field.
     */
    public Map<HairfySide, String> getHairfies() { return hairfies; }

    public List<Product> getProductUsed() { return productUsed; }
    public void setProductUsed(List<Product> productUsed) { this.productUsed = productUsed; }
}
