package com.teldatec.smh.domain;

/**
 * The opening time of a salon for one day. dayOfWeek uses Calendar numbering (1 = Sunday);
 * start and end look like 2020-01-01T09:00:00Z. A Java bean because callers use both getStart()
 * and .dayOfWeek.
 */
public class OpeningHours {
    /**
     * Boxed, so it may be null, and unboxing a null throws. start and end are kept as strings and
     * not parsed here.
     */
    private Integer dayOfWeek;
    private String start;
    private String end;

    public OpeningHours(Integer dayOfWeek, String start, String end) {
        this.dayOfWeek = dayOfWeek;
        this.start = start;
        this.end = end;
    }

    public Integer getDayOfWeek() { return dayOfWeek; }
    public String getStart() { return start; }
    public String getEnd() { return end; }
}
