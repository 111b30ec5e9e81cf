package com.selverel.hairtracker.cms.model;

import com.selverel.hairtracker.api.HairColoringLook;

import java.util.Collections;
import java.util.List;

/**
 * One product of the colour catalogue: its barcode, names, swatch image, the colour group it is
 * listed under, its chroma colour type (for gloss products) and the looks that render it.
 */
public class UPCSwatch {
    /**
     * Gson fills these fields from the catalogue JSON by field name; renaming a field changes
     * which key it reads.
     */
    private String upc;
    private String productName;
    private String colorName;
    private String swatchName;
    private String swatchImageUrl;
    private String groupId;
    private String colorType;
    /**
     * false when the key is absent.
     */
    private boolean smoky;
    private List<HairColoringLook> looks;

    public String getUpc() {
        return upc;
    }

    public String getProductName() {
        return productName;
    }

    public String getColorName() {
        return colorName;
    }

    public String getSwatchName() {
        return swatchName;
    }

    public String getSwatchImageUrl() {
        return swatchImageUrl;
    }

    /** The colour group, as the try-on's search keys name it (e.g. "searchbar.blonde"). */
    public String getGroupId() {
        return groupId;
    }

    /** For a chroma gloss product, its colour type's name; null otherwise. */
    public String getColorType() {
        return colorType;
    }

    public boolean isSmoky() {
        return smoky;
    }

    /** One look for a uniform colour, several (roots, middles, tips) for a multi-tone product. */
    public List<HairColoringLook> getLooks() {
        // A product with no looks in the JSON gives an empty list, never null.
        return looks == null ? Collections.emptyList() : looks;
    }
}
