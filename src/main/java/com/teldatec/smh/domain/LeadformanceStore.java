/*
 * A salon with its address, coordinates, contact details, opening hours, thumbnails, offers,
 * hairdressers, tags and booking data. Every field is set by the constructor and exposed
 * read-only, except the favourite flag, which setFavori can change. Identity rests on id alone:
 * equals and hashCode both use only that field.
 */
package com.teldatec.smh.domain;

import java.util.List;

/**
 * A salon, parsed by Gson straight from the store list (field names are the wire keys) and saved
 * as JSON with a favourite. A Java bean because callers use both isFavori = … and setFavori(…).
 * Two stores are equal when they have the same id.
 */
public class LeadformanceStore {
    private int id;
    private String address;
    private String name;
    /**
     * Boxed Double, so a missing coordinate is null rather than 0.0; callers must check for null
     * before unboxing.
     */
    private Double latitude;
    private Double longitude;
    private String postalCode;
    private String city;
    private String phone;
    private List<OpeningHours> openingHours;
    private String customId;
    private List<String> firstThumbnails;
    private List<LatestOffers> latestOffers;
    private List<Hairdressers> hairdressers;
    /**
     * The only field with a setter, so a store's favourite state can change after construction
     * while everything else stays fixed.
     */
    private boolean isFavori;
    private List<String> tags;
    private boolean isBookable;
    private String slickId;
    private String bookingUrl;

    /**
     * The lists are stored as the references passed in, so later changes a caller makes to them
     * show through the getters.
     */
    public LeadformanceStore(int id, String address, String name, Double latitude, Double longitude, String postalCode,
                             String city, String phone, List<OpeningHours> openingHours, String customId,
                             List<String> firstThumbnails, List<LatestOffers> latestOffers, List<Hairdressers> hairdressers,
                             boolean isFavori, List<String> tags, boolean isBookable, String slickId, String bookingUrl) {
        this.id = id;
        this.address = address;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.postalCode = postalCode;
        this.city = city;
        this.phone = phone;
        this.openingHours = openingHours;
        this.customId = customId;
        this.firstThumbnails = firstThumbnails;
        this.latestOffers = latestOffers;
        this.hairdressers = hairdressers;
        this.isFavori = isFavori;
        this.tags = tags;
        this.isBookable = isBookable;
        this.slickId = slickId;
        this.bookingUrl = bookingUrl;
    }

    public int getId() { return id; }
    public String getAddress() { return address; }
    public String getName() { return name; }
    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }
    public String getPostalCode() { return postalCode; }
    public String getCity() { return city; }
    public String getPhone() { return phone; }
    public List<OpeningHours> getOpeningHours() { return openingHours; }
    public List<String> getFirstThumbnails() { return firstThumbnails; }
    public List<LatestOffers> getLatestOffers() { return latestOffers; }
    public List<Hairdressers> getHairdressers() { return hairdressers; }
    public List<String> getTags() { return tags; }
    public boolean isBookable() { return isBookable; }
    public String getBookingUrl() { return bookingUrl; }

    public boolean isFavori() { return isFavori; }
    public void setFavori(boolean favori) { isFavori = favori; }

    @Override
    public boolean equals(Object o) {
        // Only id is compared, so two copies of the same salon that differ in isFavori or any
        // other field are equal. For example, contains on a list holding a store with id 42 finds
        // a fresh copy that also has id 42.
        return o instanceof LeadformanceStore && ((LeadformanceStore) o).id == id;
    }

    @Override
    public int hashCode() { return id; }
}
