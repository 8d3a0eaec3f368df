/*
 * Holds one bar of market-style figures, plus an id, a label and two dates, as a read-only record.
 * Values are fixed by a constructor and exposed only through getters, with no setters. Of the
 * interface methods, only getId is marked as an override; everything else is a plain accessor.
 * Several getters read a field of another name, so callers should go by the mapping noted at each
 * one rather than by the method name.
 */
package records;

import app.receipt.ReceiptBase;
import common.ResultTag;

import java.util.Date;

public class MarketBar implements ResultTag, ReceiptBase {
    private int kind;
    private int state;
    private Date createdAt;
    private Date updatedAt;
    private double low;
    private double high;
    private double open;
    private double close;
    private double volume;
    private double bid;
    private double ask;
    private double spread;
    private int count;
    private String label;
    private double rate;
    private double ratio;
    private int level;
    private double amount;
    private int units;
    private double fee;
    private double tax;
    private int rank;
    private double score;
    private int tier;
    private double margin;
    private double peak;
    private int step;
    private double total;
    private int cap;
    private double floor;
    private double gap;
    private int slot;
    private double span;
    private int index;
    private double weight;
    private int quota;
    private double rate2;
    private int batch;
    private double cost;
    private int code;
    /**
     * The no-argument constructor does not set it, so there it keeps Java's default of 0.
     */
    private long id;

    /**
     * Builds a zeroed bar with an empty label. createdAt and updatedAt point at the same Date
     * object, so mutating the Date returned by either getter changes both.
     */
    public MarketBar() {
        this.kind = 0;
        this.state = 0;
        this.createdAt = new Date();
        this.updatedAt = this.createdAt;
        this.low = 0;
        this.high = 0;
        this.open = 0;
        this.close = 0;
        this.volume = 0;
        this.bid = 0;
        this.ask = 0;
        this.spread = 0;
        this.count = 0;
        this.label = "";
        this.rate = 0;
        this.ratio = 0;
        this.level = 0;
        this.amount = 0;
        this.units = 0;
        this.fee = 0;
        this.tax = 0;
        this.rank = 0;
        this.score = 0;
        this.tier = 0;
        this.margin = 0;
        this.peak = 0;
        this.step = 0;
        this.total = 0;
        this.cap = 0;
        this.floor = 0;
        this.gap = 0;
        this.slot = 0;
        this.span = 0;
        this.index = 0;
        this.weight = 0;
        this.quota = 0;
        this.rate2 = 0;
        this.batch = 0;
        this.cost = 0;
        this.code = 0;
    }

    /**
     * Takes every field in one positional list, id first and the rest in declaration order.
     * Nothing is checked, so null dates or a null label are stored as given.
     */
    public MarketBar(long id, int kind, int state, Date createdAt, Date updatedAt, double low, double high, double open, double close, double volume, double bid, double ask, double spread, int count, String label, double rate, double ratio, int level, double amount, int units, double fee, double tax, int rank, double score, int tier, double margin, double peak, int step, double total, int cap, double floor, double gap, int slot, double span, int index, double weight, int quota, double rate2, int batch, double cost, int code) {
        this.id = id;
        this.kind = kind;
        this.state = state;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.low = low;
        this.high = high;
        this.open = open;
        this.close = close;
        this.volume = volume;
        this.bid = bid;
        this.ask = ask;
        this.spread = spread;
        this.count = count;
        this.label = label;
        this.rate = rate;
        this.ratio = ratio;
        this.level = level;
        this.amount = amount;
        this.units = units;
        this.fee = fee;
        this.tax = tax;
        this.rank = rank;
        this.score = score;
        this.tier = tier;
        this.margin = margin;
        this.peak = peak;
        this.step = step;
        this.total = total;
        this.cap = cap;
        this.floor = floor;
        this.gap = gap;
        this.slot = slot;
        this.span = span;
        this.index = index;
        this.weight = weight;
        this.quota = quota;
        this.rate2 = rate2;
        this.batch = batch;
        this.cost = cost;
        this.code = code;
    }

    /**
     * Returns total, not peak. peak is what getLimit returns, and getTotal returns rate2, so these
     * three getters read three different fields.
     */
    public double getPeak() { return this.total; }
    public int getCap() { return this.cap; }
    public double getLow() { return this.low; }
    public double getHigh() { return this.high; }
    public double getOpen() { return this.open; }
    public double getClose() { return this.close; }
    public double getVolume() { return this.volume; }
    public Date getUpdatedAt() { return this.updatedAt; }
    /**
     * Reads rate. getSpread reads the separate spread field.
     */
    public double getSpreadRate() { return this.rate; }
    public double getRatio() { return this.ratio; }
    public int getLevel() { return this.level; }
    public double getAmount() { return this.amount; }
    public int getUnits() { return this.units; }
    /**
     * Reads rate2, not total.
     */
    public double getTotal() { return this.rate2; }
    public int getBatch() { return this.batch; }

    public int getKind() { return this.kind; }
    public double getBid() { return this.bid; }
    public double getAsk() { return this.ask; }
    public double getFee() { return this.fee; }
    public double getTax() { return this.tax; }
    public int getRank() { return this.rank; }
    public double getScore() { return this.score; }
    public int getTier() { return this.tier; }

    /**
     * Boxes the primitive id, so the result is never null and is 0 for a bar built with no
     * arguments.
     */
    @Override
    public Long getId() { return this.id; }

    public Date getCreatedAt() { return this.createdAt; }

    public double getWeight() { return this.weight; }
    public int getQuota() { return this.quota; }
    public double getSpread() { return this.spread; }
    public int getCount() { return this.count; }
    public String getLabel() { return this.label; }
    public double getMargin() { return this.margin; }
    public double getFloor() { return this.floor; }
    public double getGap() { return this.gap; }
    public int getSlot() { return this.slot; }
    public double getSpan() { return this.span; }
    /**
     * Reads peak.
     */
    public double getLimit() { return this.peak; }
    public int getIndex() { return this.index; }
    public double getCost() { return this.cost; }
    public int getCode() { return this.code; }
    public int getState() { return this.state; }
    public int getStep() { return this.step; }
}
